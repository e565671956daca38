/*
 * Passes each call straight to the DAO it is given; only clearFavorite also chooses threads.
 */
package com.calsato.hattrick.favoriteDB;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The favourites kept in the local database.
 */
public class LocalFavoriteDataSource implements FavoriteDataSource {

    private final FavoriteDAO favoriteDAO;

    public LocalFavoriteDataSource(FavoriteDAO favoriteDAO) {
        this.favoriteDAO = favoriteDAO;
    }

    /**
     * getAllLeagues, checkItemInFavrote, addToFavorite and deleteItemFromFavorite add no
     * schedulers here, so each caller picks the threads.
     */
    @Override
    public Flowable<List<Favorite>> getAllLeagues() {
        return favoriteDAO.getAllLeagues();
    }

    @Override
    public Single<Favorite> checkItemInFavrote(String leagueId) {
        // An unsaved league arrives through onError, so a caller must tell that case apart from a
        // real failure.
        return favoriteDAO.checkItemInFavrote(leagueId);
    }

    @Override
    public Completable addToFavorite(Favorite favorite) {
        return favoriteDAO.addToFavorite(favorite);
    }

    @Override
    public Single<Integer> deleteItemFromFavorite(Favorite favorite) {
        return favoriteDAO.deleteItemFromFavorite(favorite);
    }

    /**
     * Emits on the main thread: SettingsFragment subscribes without schedulers and shows a dialog
     * from its callback.
     */
    @Override
    public Single<Integer> clearFavorite() {
        // subscribeOn(io) runs the DELETE off the main thread, since the builder in DatabaseSource
        // does not allow main-thread queries; observeOn brings the count back.
        return favoriteDAO.clearFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
