/*
 * Room queries on the favorite table, each returned as an RxJava type that does its work only when
 * subscribed.
 */
package com.calsato.hattrick.favoriteDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface FavoriteDAO {

    /**
     * The Flowable emits the whole list again whenever the favorite table changes.
     */
    @Query("SELECT * FROM favorite")
    Flowable<List<Favorite>> getAllLeagues();

    /**
     * Fails with Room's EmptyResultSetException ("Query returned empty result set") when the league
     * is not saved.
     */
    @Query("SELECT * FROM favorite WHERE leagueId = :leagueId")
    Single<Favorite> checkItemInFavrote(String leagueId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addToFavorite(Favorite favorite);

    /**
     * Matches by primary key only and emits the number of rows removed, 0 when the league was not
     * saved.
     */
    @Delete
    Single<Integer> deleteItemFromFavorite(Favorite favorite);

    /**
     * Emits how many rows were deleted.
     */
    @Query("DELETE FROM favorite")
    Single<Integer> clearFavorite();
}
