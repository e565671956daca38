/*
 * Fetches the standings for the current league over the football API with RxJava and publishes the
 * result through two LiveData objects: one for the list and one for the failure message. Each
 * request subscribes on the IO scheduler and is observed on the main thread. Results come back
 * through the CallbackStandingsListener methods this class implements itself, and each sets its
 * matching LiveData. All subscriptions are kept in one CompositeDisposable that onDestroy clears.
 */
package com.calsato.hattrick.ui.standings;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.calsato.hattrick.api.IFootballAPI;
import com.calsato.hattrick.callback.CallbackStandingsListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Standings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StandingsViewModel extends ViewModel implements CallbackStandingsListener {
    private static final String TAG = "StandingsViewModel";
    private MutableLiveData<List<Standings>> listMutableLiveData;
    private CallbackStandingsListener standingsListener;

    private MutableLiveData<String> errorMessage;
    private IFootballAPI sApi;
    private CompositeDisposable sDisposable;

    public StandingsViewModel() {

        // Both LiveData objects are created here, before any getter can return them.
        if (listMutableLiveData == null) {
            listMutableLiveData = new MutableLiveData<>();

            errorMessage = new MutableLiveData<>();
        }
        sApi = Common.getFootballAPI();
        sDisposable = new CompositeDisposable();
        // The listener is this object, so success and failure both end in the two callback methods
        // below.
        standingsListener = this;
    }

    /**
     * Every call starts a new request and returns the same LiveData, so observers see each newer
     * result.
     */
    public MutableLiveData<List<Standings>> getListMutableLiveData(String apiKey) {
        loadStandings(apiKey);

        return listMutableLiveData;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    private void loadStandings(String apiKey) {
        // Reads the league id from Common.currentLeagues at call time. If that is null, the call
        // throws here, before any subscription is made.
        sDisposable.add(sApi.getStandings(Common.KEY_ACTION_STANDINGS, apiKey, Common.currentLeagues.getLeague_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(standings -> {
                            Log.d(TAG, "loadStandings: " + new Gson().toJson(standings));

                            standingsListener.onLoadTableSuccess(standings);
                        },
                        throwable -> standingsListener.onLoadTableFailed(throwable.getMessage())));
    }

    @Override
    public void onLoadTableSuccess(List<Standings> standings) {
        listMutableLiveData.setValue(standings);
    }

    @Override
    public void onLoadTableFailed(String message) {
        errorMessage.setValue(message);
    }

    /**
     * clear disposes pending requests but, unlike dispose, leaves the container able to accept new
     * ones.
     */
    public void onDestroy() {
        sDisposable.clear();
    }
}
