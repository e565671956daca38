/*
 * Fetches matches for a date range from the football API through Retrofit and publishes the
 * outcome on two LiveData objects, one for the match list and one for an error message. The
 * fragment calls getListMutableMatches, which enqueues a request and returns the list LiveData at
 * once. The Retrofit callback later goes through matchesListener, which is this object, to
 * onLoadMatchesSuccess or onLoadMatchesFailed.
 */
package com.calsato.hattrick.ui.matchToday.tomorrow;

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

public class TomorrowViewModel extends ViewModel implements CallbackMatchesListener {
    private static final String TAG = TomorrowViewModel.class.getSimpleName();
    private CallbackMatchesListener matchesListener;
    private MutableLiveData<String> messageError;
    private IFootballAPI sApi;
    private MutableLiveData<List<Matche>> listMutableMatches;

    /**
     * Both LiveData objects start with no value, so observers receive nothing until the first
     * response or failure.
     */
    public TomorrowViewModel() {
        if(listMutableMatches==null){
            listMutableMatches = new MutableLiveData<>();
            messageError = new MutableLiveData<>();
        }
        matchesListener = this;
        sApi = Common.getFootballAPI();
    }

    public MutableLiveData<String> getMessageError(){
        return messageError;
    }

    /**
     * Returns the same LiveData on every call. Data arrives asynchronously and overwrites the
     * previous value.
     */
    public MutableLiveData<List<Matche>> getListMutableMatches(String mApiKey,String dateMin,String dateMax) {
        loadMatchesTomorrow(mApiKey,dateMin,dateMax);
        return listMutableMatches;
    }
    private void loadMatchesTomorrow(String mApiKey,String dateMin,String dateMax) {
        // On Android, Retrofit runs these callbacks on the main thread, which the setValue calls
        // in the two listener methods require.
        sApi.getMatches(Common.KEY_ACTION_MATCHES,mApiKey,dateMin,dateMax).enqueue(new Callback<List<Matche>>() {
            @Override
            public void onResponse(Call<List<Matche>> call, Response<List<Matche>> response) {
                Log.d(TAG, "onResponse: "+response.message());
                if (response.isSuccessful()) {
                    Log.d(TAG, "onSuccess: " + response.message());
                    List<Matche> body = response.body();
                    Log.d(TAG, "loadMatchesTomorrow: "+new Gson().toJson(body));
                    matchesListener.onLoadMatchesSuccess(body);
                } else {
                    // A non-2xx response passes its HTTP reason phrase, which the fragment shows
                    // as a connection error unless it equals one of the strings the fragment
                    // checks for.
                    matchesListener.onLoadMatchesFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Matche>> call, Throwable t) {
                Log.e(TAG, "loadMatchesTomorrowFailed: "+t.getMessage() );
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
