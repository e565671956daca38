/*
 * Fetches today's matches from the football API through Retrofit and exposes the result as two
 * LiveData streams, one for the list and one for an error message. Every call to
 * getListMutableMatches starts a new request and returns the same list LiveData. The Retrofit
 * callback sends a successful result to onLoadMatchesSuccess and any failure to
 * onLoadMatchesFailed, through the listener field, which points at this object.
 */
package com.calsato.hattrick.ui.matchToday.today;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.calsato.hattrick.api.IFootballAPI;
import com.calsato.hattrick.callback.CallbackMatchesListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.matche.Matche;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayViewModel extends ViewModel implements CallbackMatchesListener {

    private static final String TAG = "TodayViewModel";
    private IFootballAPI sApi;

    private CallbackMatchesListener matchesListener;
    private MutableLiveData<List<Matche>> listMutableMatches;
    private MutableLiveData<String> messageError;

    public TodayViewModel() {

        // Both LiveData objects are created together, so getMessageError does not return null once
        // the constructor has run.
        if (listMutableMatches == null){
            listMutableMatches = new MutableLiveData<>();
            messageError = new MutableLiveData<>();
        }
        matchesListener = this;
        sApi = Common.getFootballAPI();
    }

    public MutableLiveData<String> getMessageError() {
        return messageError;
    }

    public MutableLiveData<List<Matche>> getListMutableMatches(String apikey) {
        loadMatchesToday(apikey);
        return listMutableMatches;
    }

    private void loadMatchesToday(String apiKey) {
        // Common.getDate(0) is passed twice, as both date arguments of the request.
        sApi.getMatches(Common.KEY_ACTION_MATCHES,apiKey,Common.getDate(0),Common.getDate(0)).enqueue(new Callback<List<Matche>>() {
            @Override
            public void onResponse(Call<List<Matche>> call, Response<List<Matche>> response) {

                Log.d(TAG, "onResponse: "+response.message());
                // A non-successful response is published as an error with its status message.
                if (response.isSuccessful()){
                    Log.d(TAG, "onSuccess: "+response.message());
                    Log.d(TAG, "loadMatchesToday: "+new Gson().toJson(response.body()));
                    // On Android, Retrofit runs its callbacks on the main thread, which is what
                    // allows setValue to be used in the listener methods.
                    matchesListener.onLoadMatchesSuccess(response.body());

                } else {
                    matchesListener.onLoadMatchesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Matche>> call, Throwable t) {
                Log.e(TAG, "loadMatchesTodayFailed: "+t.getMessage());
                // A network or parsing failure passes on its exception message, which the fragment
                // compares against fixed strings to choose the error display.
                matchesListener.onLoadMatchesFailed(t.getMessage());
            }
        });

    }

    @Override
    public void onLoadMatchesSuccess(List<Matche> matches) {
        listMutableMatches.setValue(matches);
    }

    @Override
    public void onLoadMatchesFailed(String message) {
        messageError.setValue(message);
    }
}
