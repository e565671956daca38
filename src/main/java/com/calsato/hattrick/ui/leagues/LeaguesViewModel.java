/*
 * Fetches the league list from the football API with Retrofit and splits the outcome into two
 * LiveData streams, one for the list and one for an error message. Each getListMutableLeagues call
 * enqueues a new request and returns the same list LiveData. Retrofit runs the callback on the
 * main thread, where it calls this view model's own CallbackLeaguesListener methods, which set the
 * matching LiveData with setValue.
 */
package com.calsato.hattrick.ui.leagues;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.calsato.hattrick.api.IFootballAPI;
import com.calsato.hattrick.callback.CallbackLeaguesListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Leagues;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaguesViewModel extends ViewModel implements CallbackLeaguesListener {

    private final static String TAG = LeaguesViewModel.class.getSimpleName();

    private CallbackLeaguesListener leaguesListener;

    private IFootballAPI sApi;
    private CompositeDisposable sDisposable;

    private MutableLiveData<List<Leagues>> listMutableLeagues;
    private MutableLiveData<String> mutableMessageError;

    public LeaguesViewModel() {
        if (listMutableLeagues == null) {
            listMutableLeagues = new MutableLiveData<>();
            mutableMessageError = new MutableLiveData<>();
        }

        // leaguesListener points at this instance, so every callback below ends in
        // onLoadLeaguesSuccess or onLoadLeaguesFailed here.
        leaguesListener = this;
        sApi = Common.getFootballAPI();
        sDisposable = new CompositeDisposable();
    }

    public MutableLiveData<String> getMutableMessageError() {
        return mutableMessageError;
    }

    public MutableLiveData<List<Leagues>> getListMutableLeagues(String apiKey) {
        loadLeagues(apiKey);
        return listMutableLeagues;
    }

    private void loadLeagues(String apiKey) {
        sApi.getLeagues(Common.KEY_ACTION_LEAGUES, apiKey).enqueue(new Callback<List<Leagues>>() {
            @Override
            public void onResponse(Call<List<Leagues>> call, Response<List<Leagues>> response) {
                Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                // A non-2xx reply reports only the HTTP status message; a body that Gson cannot
                // read as a list goes to onFailure instead.
                if (response.isSuccessful()) {
                    Log.d(TAG, "onSuccess: " + new Gson().toJson(response.body()));
                    leaguesListener.onLoadLeaguesSuccess(response.body());
                } else {
                    leaguesListener.onLoadLeaguesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Leagues>> call, Throwable t) {
                // Network errors, timeouts and parse errors all arrive here, and only their
                // message text reaches the fragment, which tells them apart by that text alone.
                leaguesListener.onLoadLeaguesFailed(t.getMessage());
            }
        });
    }

    @Override
    public void onLoadLeaguesSuccess(List<Leagues> leaguesList) {
        // setValue is allowed here because Retrofit delivers callbacks on the main thread; every
        // active observer receives the new list.
        listMutableLeagues.setValue(leaguesList);
    }

    @Override
    public void onLoadLeaguesFailed(String message) {
        mutableMessageError.setValue(message);
    }

    public void onDestroy() {
        sDisposable.clear();
    }
}
