/*
 * Static helpers and process-wide state shared by the app: the current league, match and channel
 * selections, API settings, and constants used as keys and image addresses. Network access goes
 * through getFootballAPI, which builds the IFootballAPI service against BASE_URL. The date helpers
 * turn epoch seconds or day offsets into Date values or year-month-day strings. The UI helpers
 * swap fragments, apply a locale, check connectivity and show snackbars built from a custom
 * layout. Nothing here needs a call order except that on API 26 and above the notification channel
 * must exist before notifications are posted to KEY_NOTIFICATION_CHANNEL.
 */
package com.calsato.hattrick.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.calsato.hattrick.R;
import com.calsato.hattrick.api.IFootballAPI;
import com.calsato.hattrick.api.RetrofitApi;
import com.calsato.hattrick.model.Channel;
import com.calsato.hattrick.model.Leagues;
import com.calsato.hattrick.model.matche.Matche;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Common {

    /**
     * Mutable static selections shared across screens; they stay null until something assigns
     * them, so readers must check for null.
     */
    public static Leagues currentLeagues;
    public static Matche currentMatches;

    public static final String BASE_URL = "https://apiv2.apifootball.com/";
    public static final String API_KEY_DEFAULT = "YOUR_API_KEY";

    public static final int KEY_NOTIFICATION_ID = 88;
    public static final String KEY_APIKEY = "ApiKey";
    public static final String KEY_MATHES_URL = "MatchesUrl";

    public static final String KEY_JUPILER = "https://i.postimg.cc/d15T1hrT/download-1.jpg";
    public static final String KEY_PRIMIERA_LIGA = "https://i.postimg.cc/x1FfcL4Q/Past-Winners-of-The-Portuguese-Primeira-Liga-1934-2019-1.jpg";
    public static final String KEY_SUPER_LIGA = "https://i.postimg.cc/05Jwxyrr/images.jpg";
    public static final String KEY_EUROPA = "https://i.postimg.cc/Pr9r2Wdq/download.jpg";
    public static final String KEY_CHAMPIONS = "https://i.postimg.cc/43hcWfDD/henderson-lifts-ucl-trophy.jpg";
    public static final String KEY_MESSI_IMAGE = "https://i.postimg.cc/8z52tDxP/Lionel-Messi.jpg";
    public static final String KEY_RONALDO_IMAGE = "https://i.postimg.cc/QCgDGbq8/ronaldo.jpg";
    public static final String KEY_ASRAF_IMAGE = "https://i.postimg.cc/hjTWTr6L/ashraf-hakimi.jpg";
    public static final String KEY_SALAH_IMAGE = "https://i.postimg.cc/yNBcJWYj/mohamed-salah.jpg";
    public static final String KEY_NYMAR_IMAGE = "https://i.postimg.cc/yYvqmWQb/neymar.jpg";
    public static final String KEY_ACTION_TOPSCORERS = "get_topscorers";
    public static final String KEY_ACTION_LEAGUES = "get_leagues";
    public static final String KEY_ACTION_MATCHES = "get_events";
    public static final String KEY_ACTION_COUNTRIES = "get_countries";
    public static final String KEY_ACTION_STANDINGS = "get_standings";
    public static final String KEY_ACTION_TEAM = "get_teams";
    public static final String KEY_FINISHED = "Finished";
    public static final String KEY_NOTIFICATION_CHANNEL = "HATTRICKAPP";


    /**
     * Unlike API_KEY_DEFAULT this is not final; it is null until assigned at run time.
     */
    public static String API_KEY;
    public static String league = "";

    public static Channel channel;

    public static final String KEY_Matche = "Matche";
    public static final String KEY_M3UItem = "M3UItem";
    public static final String KEY_CHANNELS = "Channels";


    /**
     * Each call asks RetrofitApi for the Retrofit built on BASE_URL and creates a new IFootballAPI
     * proxy from it.
     */
    public static IFootballAPI getFootballAPI(){
        return RetrofitApi.getRetrofit(BASE_URL).create(IFootballAPI.class);

    }


    /**
     * Removes every literal occurrence of countryName, not just a prefix; for example remove("AB
     * CD", "AB ") gives "CD". A null argument throws NullPointerException.
     */
    public static String remove(String leagues, String countryName) {
        return leagues.replace(countryName,"");
    }

    /**
     * Takes epoch seconds, formats them to minute precision in the default time zone and parses
     * the text back, so seconds and milliseconds are dropped.
     */
    public static Date getDate(long epoch){

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone =calendar.getTimeZone();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        // The API value is in seconds while format expects milliseconds; epoch 90 becomes 90000
        // ms, which after the round trip is the minute starting at 60 s.
        String date = simpleFormat.format(epoch * 1000L);
        // If parsing fails, the method returns this instance, which holds the time of the call
        // rather than the given epoch.
        Date dateFormat = new Date();
        try {
            dateFormat = simpleFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateFormat;
    }


    /**
     * Replaces whatever is in the container with the given fragment using fade animations; commit
     * only schedules the change, and it throws if the activity state has already been saved.
     */
    public static void setFragment(Fragment fragment, int frameLayout, FragmentManager fragmentManager){

        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out)
                .replace(frameLayout, fragment)
                .commit();
    }

    /**
     * Today's date as yyyy-MM-dd, formatted in the default locale, which setLanguage can change.
     */
    public static String getCurrentDate(){


        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(calendar.getTime());
        Log.d(TAG, "getCurrentDate: "+date);
        return date;

    }

    /**
     * Initialised when the class loads, before any static method runs, so getCurrentDate can use
     * it even though it is declared later.
     */
    private static final String TAG = Common.class.getSimpleName();

    public static void createNotificationChannel(Context context){

        // Channels exist from API 26; below it nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            CharSequence name = "HattrickChannel";
            String description = "Hattrick app football matches";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id must match the one used when posting notifications, or they have no channel
            // on API 26 and above.
            NotificationChannel channel = new NotificationChannel(Common.KEY_NOTIFICATION_CHANNEL,name,importance);
            channel.setDescription(description);
            NotificationManager notificationManager= context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Formats today shifted by plus days, e.g. -1 for yesterday and 1 for tomorrow; the fixed
     * English locale keeps the output independent of the default locale set by setLanguage.
     */
    public static String getDate(int plus){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateFormat.format(getDayDate(plus));
    }

    private static Date getDayDate(int id){
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so adding 1 on the last day of a month
        // gives the first day of the next one.
        calendar.add(Calendar.DATE, id);
        return calendar.getTime();
    }

    /**
     * Changes both the JVM default locale and the context's resources; the new Configuration
     * carries only the locale, and screens already shown keep their old text until recreated.
     */
    public static void setLanguage(Context context, String localeLanguage){

        Locale mLocale = new Locale(localeLanguage);
        Locale.setDefault(mLocale);
        Configuration configuration = new Configuration();
        configuration.locale = mLocale;
        context.getResources().updateConfiguration(configuration,context.getResources().getDisplayMetrics());

            }
    public enum ControlMode{
        LOCK,
        FULLCONTORLS
    }

    /**
     * True only when a ConnectivityManager exists and it reports an active network that is
     * connected; in every other case it returns false.
     */
    public static boolean isConnectInternet(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


            if (networkInfo != null && networkInfo.isConnected()){
                return true;
            }else {

                return false;
            }
        }
        return false;
    }

    /**
     * Shows a long snackbar whose visible content is the inflated custom layout; that layout must
     * contain a TextView with id tv_message.
     */
    public static void showSnackBar(Context context,int resLayout,View NoInternetConnect, String message) {

        // The text is empty because the message is shown by the custom view that is added below.
        Snackbar snackbar = Snackbar.make(NoInternetConnect,"",Snackbar.LENGTH_LONG);
        View custom_snackbar = LayoutInflater.from(context).inflate(resLayout,null);
        //Changs color snackbar
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //Change position snackbar
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0,0,0,0);
        // The cast assumes the parent chosen by Snackbar.make gives FrameLayout layout params; any
        // other params type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        snackbar.getView().setLayoutParams(params);

        //get control in custom snackbar
        TextView txtMessage = custom_snackbar.findViewById(R.id.tv_message);
        txtMessage.setText(message);

        //add custom view to snackbar
        snackbarLayout.addView(custom_snackbar,0);

        // The custom view was inserted at index 0 and the default view is transparent with no
        // padding, so the custom layout is what the user sees.
        snackbar.show();
    }
    /**
     * Same as the other overload but with a caller-chosen duration and a retry handler, so the
     * layout must also contain a TextView with id tv_click_retry.
     */
    public static void showSnackBar(Context context,int resLayout,View NoInternetConnect, String message,int length,View.OnClickListener clickListener) {

        Snackbar snackbar = Snackbar.make(NoInternetConnect,"",length);
        View custom_snackbar = LayoutInflater.from(context).inflate(resLayout,null);
        //Changs color snackbar
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //Change position snackbar
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setPadding(0,0,0,0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        snackbar.getView().setLayoutParams(params);

        //get control in custom snackbar
        TextView txtMessage = custom_snackbar.findViewById(R.id.tv_message);
        TextView txtRetry = custom_snackbar.findViewById(R.id.tv_click_retry);
        txtMessage.setText(message);
        // Only the retry text responds to the handler; the snackbar does not dismiss itself when
        // it is tapped.
        txtRetry.setOnClickListener(clickListener);

        //add custom view to snackbar
        snackbarLayout.addView(custom_snackbar,0);

        snackbar.show();
    }

}
