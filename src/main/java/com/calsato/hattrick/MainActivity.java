/*
 * Reads night mode and language from saved settings to set the theme and locale before the
 * activity is created. It then shows a spinner while a delayed Runnable on the main thread fetches
 * the API key from Firestore. getApikey reads one document whose collection id, document id and
 * field name are all Common.KEY_APIKEY. The splash moves on when that read completes, whether or
 * not it succeeded.
 */
package com.calsato.hattrick;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.syd.oden.circleprogressdialog.view.RotateLoading;

/**
 * Splash screen: spins for 3000 ms, requests the API key, then, once the request has completed,
 * opens HomeActivity and closes itself.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    private SaveSettings mSaveSettings;
    @BindView(R.id.progress_loading)
    RotateLoading rotateLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Check night mode
        mSaveSettings = new SaveSettings(this);
        if (mSaveSettings.getNightModeState()) {
            setTheme(R.style.DarkThemeNoActionBar);

        } else {
            setTheme(R.style.AppThemeNoActionBar);

        }

        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(this, "en");
        } else
            Common.setLanguage(this, "ar");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
            rotateLoading.start();
            // Handler() binds to this thread's looper, so run and the completion listener both
            // execute on the main thread, where the spinner can be touched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The Firestore read is asynchronous; HomeActivity starts once it has completed,
                    // so the key is saved before HomeActivity reads it.
                    getApikey().addOnCompleteListener(task -> {
                        rotateLoading.stop();
                        Intent startActivty = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(startActivty);
                        // finish removes the splash from the back stack, so pressing Back in
                        // HomeActivity does not return here.
                        finish();
                    });

                }
            }, 3000);
    }

    private Task<DocumentSnapshot> getApikey() {
        return FirebaseFirestore.getInstance()
                .collection(Common.KEY_APIKEY)
                .document(Common.KEY_APIKEY).get().addOnCompleteListener(task -> {
                    // On failure nothing is saved and any key stored earlier is kept. A document
                    // without the field yields null, which is passed to saveApiKey.
                    if (task.isSuccessful()){
                        String apiKey = task.getResult().getString(Common.KEY_APIKEY);
                        mSaveSettings.saveApiKey(apiKey);
                        Log.d(TAG, "getApikey: saved");}
        });
    }

}
