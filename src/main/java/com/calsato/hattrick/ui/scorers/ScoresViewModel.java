/*
 * Fetches the top scorers of the current league through the football API and publishes the outcome
 * as LiveData. Each getListMutableLiveData call starts one asynchronous request. A successful
 * reply is posted to the list LiveData; a failure or a non-2xx reply posts its message to the
 * error LiveData. Both paths run through the CallbackScorerListener methods this class implements.
 * The same two LiveData objects are returned every time, so observers keep receiving later
 * results.
 */
package com.calsato.hattrick.ui.scorers;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.calsato.hattrick.api.IFootballAPI;
import com.calsato.hattrick.callback.CallbackScorerListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Scorers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoresViewModel extends ViewModel implements CallbackScorerListener {

    private static final String TAG = "ScoresViewModel";

    private MutableLiveData<List<Scorers>> listMutableLiveData;
    private MutableLiveData<String> errorMessage;

    private CallbackScorerListener scorerListener;
    private IFootballAPI sApi;

    public ScoresViewModel() {
        // Always true in the constructor, so both LiveData objects are created together and never
        // replaced.
        if (listMutableLiveData == null) {
            listMutableLiveData = new MutableLiveData<>();
            errorMessage = new MutableLiveData<>();
        }
        // Sends the callbacks to this instance's own listener methods.
        scorerListener = this;
        sApi = Common.getFootballAPI();
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Starts a new request on every call before returning the shared LiveData; the value arrives
     * later.
     */
    public MutableLiveData<List<Scorers>> getListMutableLiveData(final String apiKey) {
        loadScores(apiKey);
        return listMutableLiveData;
    }

    private void loadScores(final String apiKey) {

        // Common.currentLeagues must be set before this runs.
        sApi.getTopScorers(Common.KEY_ACTION_TOPSCORERS, apiKey, Common.currentLeagues.getLeague_id())
                .enqueue(new Callback<List<Scorers>>() {
                    @Override
                    public void onResponse(Call<List<Scorers>> call, Response<List<Scorers>> response) {
                        Log.d(TAG, "onResponse: " + response.message());
                        // A non-2xx response is reported as a failure with its status message.
                        if (response.isSuccessful()) {
                            Log.d(TAG, "onSuccess: " + response.message() + " : " + new Gson().toJson(response.body()));
                            scorerListener.onLoadScorerSuccess(response.body());
                        } else {
                            scorerListener.onLoadScorerFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Scorers>> call, Throwable t) {
                        // Network and parsing errors land here. Their message text is what the
                        // fragment compares to choose an error view.
                        scorerListener.onLoadScorerFailed(t.getMessage());
                    }
                });
    }

    @Override
    public void onLoadScorerSuccess(List<Scorers> scorerList) {
        // Retrofit delivers callbacks on the Android main thread, which setValue requires.
        listMutableLiveData.setValue(scorerList);
    }

    @Override
    public void onLoadScorerFailed(String message) {
        errorMessage.setValue(message);
    }
}
