/*
 * Fetches today's live matches through the football API and publishes the outcome on two LiveData
 * objects, one for the match list and one for an error message. getListMutableMatches starts an
 * asynchronous request with the given API key and returns the list LiveData at once. The Retrofit
 * callback sends success and failure to this object's CallbackMatchesListener methods, which set
 * the LiveData values.
 */
package com.calsato.hattrick.ui.live;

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

public class LiveViewModel extends ViewModel implements CallbackMatchesListener {

    private static final String TAG = LiveViewModel.class.getSimpleName() ;

    private MutableLiveData<List<Matche>> listMutableMatches;
    private MutableLiveData<String> messageError;
    private IFootballAPI sApi;
    private CallbackMatchesListener matchesListener;

    /**
     * listMutableMatches is always null when the constructor runs, so both LiveData are created
     * here; matchesListener points back at this object.
     */
    public LiveViewModel() {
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

    /**
     * The same LiveData object is returned on every call, so it still holds the previous list
     * until the new response arrives; a newly added observer receives that old value first.
     */
    public MutableLiveData<List<Matche>> getListMutableMatches(String mApiKey) {
        loadMatchesToday(mApiKey);
        return  listMutableMatches;
    }

    private void loadMatchesToday(String mApiKey) {
        // Logs only whether a key is present, never the key itself.
        Log.d(TAG, "APIKEY: " + (mApiKey == null || mApiKey.isEmpty() ? "missing" : "set"));
        // Both date arguments are Common.getDate(0), so the query covers a single day.
        sApi.getMatchesLive(Common.KEY_ACTION_MATCHES,mApiKey, Common.getDate(0), Common.getDate(0),"1")
                .enqueue(new Callback<List<Matche>>() {
                    @Override
                    public void onResponse(Call<List<Matche>> call, Response<List<Matche>> response) {
                        Log.d(TAG, "onResponse: "+ response.message());
                        // A non-2xx response is reported as a failure with its status message.
                        if (response.isSuccessful()){
                            Log.d(TAG, "onSuccess: " + response.message());
                            Log.d(TAG, "loadMatchesToday: " + new Gson().toJson(response.body()));

                            // On Android, Retrofit runs onResponse on the main thread, which
                            // setValue in onLoadMatchesSuccess requires; a null body is passed on
                            // unchanged.
                            matchesListener.onLoadMatchesSuccess(response.body());
                        } else {
                            matchesListener.onLoadMatchesFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Matche>> call, Throwable t) {
                        Log.e(TAG, "loadMatchesTodayFailed: " + t.getMessage());
                        // The throwable's message, which may be null, becomes the error value that
                        // LiveFragment compares as text.
                        matchesListener.onLoadMatchesFailed(t.getMessage());

                    }
                });
    }

    @Override
    public void onLoadMatchesSuccess(List<Matche> list) {
        listMutableMatches.setValue(list);
    }

    @Override
    public void onLoadMatchesFailed(String message) {
        messageError.setValue(message);
    }
}
