/*
 * Room database over the favorite table, built once on first request and then shared.
 */
package com.calsato.hattrick.favoriteDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one database, holding the favourite leagues.
 */
@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class DatabaseSource extends RoomDatabase {

    // Tests reset this field to null by reflection to get a fresh database.
    private static DatabaseSource instance;

    public abstract FavoriteDAO favoriteDAO();

    // synchronized keeps two first callers from building two databases; the application context
    // keeps the database from holding an activity.
    public static synchronized DatabaseSource getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseSource.class, "favorite_db")
                    .build();
        }
        return instance;
    }
}
