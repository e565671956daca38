/*
 * Mirrors FavoriteDAO's five operations, so screens call this interface rather than the DAO
 * itself.
 */
package com.calsato.hattrick.favoriteDB;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * The favourite leagues as the screens see them.
 */
public interface FavoriteDataSource {

    Flowable<List<Favorite>> getAllLeagues();

    Single<Favorite> checkItemInFavrote(String leagueId);

    Completable addToFavorite(Favorite favorite);

    Single<Integer> deleteItemFromFavorite(Favorite favorite);

    Single<Integer> clearFavorite();
}
