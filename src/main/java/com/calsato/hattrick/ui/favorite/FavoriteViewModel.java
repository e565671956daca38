/*
 * Loads every stored favorite from the local database and publishes it through LiveData. All of
 * its state is static, so every instance, in any fragment, shares one data source, one disposable
 * bag and the same list and error LiveData, and the latest initFavoriteDB call decides which
 * source is used. Each getListMutableLiveData call starts a new query on the io scheduler and
 * delivers either the list or the error message on the main thread.
 */
package com.calsato.hattrick.ui.favorite;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.favoriteDB.FavoriteDataSource;
import com.calsato.hattrick.favoriteDB.LocalFavoriteDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteViewModel extends ViewModel {
    private static final String TAG = FavoriteViewModel.class.getName();
    private static FavoriteDataSource sFavoriteSource;
    private static MutableLiveData<List<Favorite>> listMutableLiveData;
    private static MutableLiveData<String> errorMessage;
    private static CompositeDisposable sDisposable;


    public FavoriteViewModel() {
        // The LiveData pair is created once per process, so later instances hand out the same
        // objects and a new observer gets the last posted list straight away.
        if (listMutableLiveData == null) {
            listMutableLiveData = new MutableLiveData<>();
            errorMessage = new MutableLiveData<>();
        }

    }

    /**
     * Must run before loadFavorites or getListMutableLiveData, or sDisposable and sFavoriteSource
     * are still null. Each call clears the old bag before replacing it.
     */
    public void initFavoriteDB(Context context) {
        if (sDisposable != null) sDisposable.clear();
        sDisposable = new CompositeDisposable();
        sFavoriteSource = new LocalFavoriteDataSource(DatabaseSource.getInstance(context).favoriteDAO());
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<List<Favorite>> getListMutableLiveData() {
        loadFavorites();
        return listMutableLiveData;
    }

    /**
     * Each call adds another subscription to the shared bag, so repeated calls stack queries until
     * clear runs.
     */
    public static void loadFavorites() {
        sDisposable.add(sFavoriteSource.getAllLeagues()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> {
                            Log.d(TAG, "loadFavorites: " + new Gson().toJson(favorites));
                            listMutableLiveData.setValue(favorites);
                        },
                        throwable -> {
                            // Only the message text is kept, and Throwable.getMessage may be null.
                            errorMessage.setValue(throwable.getMessage());
                        }));
    }

    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the bag usable for later adds,
        // unlike dispose.
        sDisposable.clear();
    }
}
