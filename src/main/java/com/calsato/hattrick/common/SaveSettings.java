/*
 * Stores and reads the user's settings (dark mode, language and API key), each in its own private
 * SharedPreferences file. Every setter writes with commit, so the value is on disk when it
 * returns. Getters fall back to false, "English" and Common.API_KEY_DEFAULT when nothing has been
 * saved.
 */
package com.calsato.hattrick.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSettings {

    private SharedPreferences mPreferencesLanguage;
    private SharedPreferences mPreferencesDarkMode;
    private SharedPreferences mPreferencesApiKey;

    public SaveSettings(Context context) {

        mPreferencesDarkMode = context.getSharedPreferences("darkMode",Context.MODE_PRIVATE);
        mPreferencesLanguage = context.getSharedPreferences("language",Context.MODE_PRIVATE);
        mPreferencesApiKey = context.getSharedPreferences("apikey",Context.MODE_PRIVATE);
    }

    // save state of dark mode activation

    public void setNightModeState(Boolean state){
        SharedPreferences.Editor editor = mPreferencesDarkMode.edit();
        editor.putBoolean("NightMode", state);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is ignored here.
        editor.commit();
    }
    // load saved state of dark activation

    public Boolean getNightModeState(){
        return mPreferencesDarkMode.getBoolean("NightMode", false);
    }


   //save language aplication

    public void setLanguageState(String language){
        SharedPreferences.Editor editor = mPreferencesLanguage.edit();
        editor.putString("Language",language);
        editor.commit();

    }
// load saved state of language activation

    public String getLanguageState(){
        // The default is the literal "English" unless a language has been saved.
        return mPreferencesLanguage.getString("Language","English");
    }

    //save api_key

    public void saveApiKey(String apiKey){

        SharedPreferences.Editor editor = mPreferencesApiKey.edit();
        editor.putString(Common.KEY_APIKEY,apiKey);
        editor.commit();
    }


    public String getApiKey(){
        // Uses the same key as saveApiKey, so Common.API_KEY_DEFAULT comes back until a key has
        // been saved.
        return mPreferencesApiKey.getString(Common.KEY_APIKEY,Common.API_KEY_DEFAULT);
    }


}
