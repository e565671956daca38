/*
 * Loads the current league's matches for a date range and publishes the result on a list LiveData
 * and an error-message LiveData. getListMutableMatche starts an asynchronous request built from
 * the API key, Common.currentLeagues and the two dates, and returns the list LiveData before the
 * answer arrives. The Retrofit callback sends success to onLoadMatchesSuccess and failures or
 * non-2xx answers to onLoadMatchesFailed. Those methods set the values MatchesFragment observes.
 */
package com.calsato.hattrick.ui.match;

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

public class MatcheViewModel extends ViewModel implements CallbackMatchesListener {

    private static final String TAG = MatcheViewModel.class.getSimpleName();

    private MutableLiveData<List<Matche>> listMutableMatche;
    private MutableLiveData<String> mutableMessageError;
    private IFootballAPI sApi;

    private CallbackMatchesListener callbackMatchesListener;

    /**
     * The field is always null when the constructor runs, so both LiveData are created here;
     * callbackMatchesListener is this object.
     */
    public MatcheViewModel() {
        if (listMutableMatche == null) {
            listMutableMatche = new MutableLiveData<>();
            mutableMessageError = new MutableLiveData<>();
        }
        sApi = Common.getFootballAPI();
        callbackMatchesListener = this;
    }

    public MutableLiveData<String> getMutableMessageError() {
        return mutableMessageError;
    }

    /**
     * Returns the same LiveData on every call; a new observer receives the last stored list
     * immediately, before the new request completes.
     */
    public MutableLiveData<List<Matche>> getListMutableMatche(String mApiKey, String dateStart, String dateEnd) {
        loadMatches(mApiKey, dateStart, dateEnd);
        return listMutableMatche;
    }

    private void loadMatches(String mApiKey, String dateStart, String dateEnd) {

        Log.d(TAG, "APIKEY: " + (mApiKey == null || mApiKey.isEmpty() ? "missing" : "set"));
        // Common.currentLeagues must be non-null here or getLeague_id throws. The dates pass
        // through as given; for a picked day, MatchesFragment sends the same yyyy-MM-dd string as
        // both start and end.
        sApi.getMatches(Common.KEY_ACTION_MATCHES,mApiKey, Common.currentLeagues.getLeague_id(), dateStart, dateEnd)
                .enqueue(new Callback<List<Matche>>() {
                    @Override
                    public void onResponse(Call<List<Matche>> call, Response<List<Matche>> response) {
                        Log.d(TAG, "onResponse: "+ response.message());
                        // A non-2xx response is reported as a failure with its status message.
                        if (response.isSuccessful()){
                            Log.d(TAG, "onSuccess: " + response.message());
                            Log.d(TAG, "loadMatchesToday: " + new Gson().toJson(response.body()));

                            // Runs on the main thread, so setValue is allowed; a null body is
                            // passed on unchanged.
                            callbackMatchesListener.onLoadMatchesSuccess(response.body());
                        } else {
                            callbackMatchesListener.onLoadMatchesFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Matche>> call, Throwable t) {
                        Log.e(TAG, "loadMatchesFailed: " + t.getMessage());
                        // Network and conversion errors arrive here; the message, possibly null,
                        // is the text MatchesFragment compares.
                        callbackMatchesListener.onLoadMatchesFailed(t.getMessage());
                    }
                });
    }

    @Override
    public void onLoadMatchesSuccess(List<Matche> matches) {
        listMutableMatche.setValue(matches);
    }

    @Override
    public void onLoadMatchesFailed(String message) {
        mutableMessageError.setValue(message);
    }
}
