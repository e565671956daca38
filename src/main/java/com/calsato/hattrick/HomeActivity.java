/*
 * Main screen: reads the night-mode and language settings to pick a theme and locale before the
 * activity is created. It then inflates the layout, binds the bottom navigation and banner views,
 * prepares three kinds of ads and hands bottom-bar and menu taps to a NavController. The
 * interstitial and rewarded ads are loaded once in initAds and shown later from the navigation
 * listener and the options menu, each time only if already loaded. Navigation goes ahead whether
 * or not an ad appears. ButterKnife.bind has to run before initAds and initBottomNav, which both
 * dereference the bound fields.
 */
package com.calsato.hattrick;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calsato.hattrick.adapter.PlaylistAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.M3UParser;
import com.calsato.hattrick.common.M3UPlaylist;
import com.calsato.hattrick.common.SaveSettings;

import java.io.InputStream;
import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    private static final String TAG = HomeActivity.class.getName();

    private SaveSettings mSaveSettings;
    private AppBarConfiguration sAppBarConfiguration;
    private NavController sNavController;

    @BindView(R.id.btn_navigation_view)
    BottomNavigationView sBtnNavView;
    @BindView(R.id.adView)
    AdView mAdView;

    /**
     * Created and loaded in initAds and read by the navigation listener, so initAds must run
     * before any tab can be tapped.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Builds a channel with id Common.KEY_NOTIFICATION_CHANNEL at default importance and registers
     * it; below API 29 nothing happens. Registering an id that already exists does not create a
     * second channel.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, only on API 29+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String name = "ControlPanelChannel";
            String description = "Channel Control Panel";
            String id = Common.KEY_NOTIFICATION_CHANNEL;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Check night mode
        mSaveSettings = new SaveSettings(this);
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        if (mSaveSettings.getNightModeState()) {
            setTheme(R.style.DarkTheme);

        } else {
            setTheme(R.style.AppTheme);

        }

        // Any stored language other than the localized English label, including an unexpected
        // value, falls back to Arabic.
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(this, "en");
        } else
            Common.setLanguage(this, "ar");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initUI();
        Common.createNotificationChannel(this);
        // Must come before initAds and initBottomNav, because mAdView and sBtnNavView stay null
        // until bind runs.
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme supplies no action bar, so DarkTheme and
        // AppTheme are relied on to provide one.
        getSupportActionBar().setTitle(R.string.app_name);
        initAds();
        initBottomNav();

    }

    private void initBottomNav() {
        // The five destinations are treated as top level, so the action bar shows no Up arrow on
        // any of them.
        sAppBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_today, R.id.nav_leagues, R.id.nav_settings, R.id.nav_live, R.id.nav_favorite).build();
        sNavController = Navigation.findNavController(this, R.id.nav_fragments);
        NavigationUI.setupActionBarWithNavController(this, sNavController, sAppBarConfiguration);
        NavigationUI.setupWithNavController(sBtnNavView, sNavController);

        // Replaces the listener installed by setupWithNavController, so each tab navigates only
        // through the cases below. Returning false tells the view not to select the item itself,
        // which is why the item is checked by hand first. An id with no case below, such as
        // nav_live, is only checked.
        sBtnNavView.setOnNavigationItemSelectedListener(menuItem -> {
            menuItem.setChecked(true);
            switch (menuItem.getItemId()){
                case R.id.nav_today:
                    sNavController.navigate(R.id.nav_today);
                    break;

                case R.id.nav_leagues:

                    // Shown only if the load started in initAds has already finished; otherwise
                    // the tap navigates without an ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    sNavController.navigate(R.id.nav_leagues);
                    break;

                case R.id.nav_favorite:

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    sNavController.navigate(R.id.nav_favorite);

                    break;

                case R.id.nav_settings:
                    // Navigation follows even when no rewarded ad is ready, since showRewardAds
                    // only logs in that case.
                    showRewardAds();
                    sNavController.navigate(R.id.nav_settings);
                    break;
            }
            return false;
        });
        sBtnNavView.bringToFront();
    }

    /**
     * MobileAds is initialized with an empty completion callback, so the load requests below do
     * not wait for it.
     */
    private void initAds() {
        MobileAds.initialize(this, initializationStatus -> {

        });
        // Offline, the banner is hidden with GONE so it takes no layout space; online it is shown
        // and loaded into the view bound from the layout.
        if (Common.isConnectInternet(this)){
        mAdView.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // The interstitial is requested only when online. Offline it never loads, so every later
        // isLoaded check fails and no interstitial is shown.
        if (Common.isConnectInternet(this)) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // Both load callbacks are empty, so a failed load is not retried and showRewardAds just
        // finds the ad not loaded.
        rewardedAd = new RewardedAd(this, "ca-app-pub-0000000000000000/2222222222");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Shows the rewarded ad if its load has completed, otherwise logs and returns. The callbacks
     * take no action, so whether the user watches, closes or earns the reward changes nothing
     * here.
     */
    private void showRewardAds() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                }
            };
            rewardedAd.show(this, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only action_live is handled here: it offers the rewarded ad and then navigates to nav_live.
     * Every item, handled or not, is still passed to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_live) {
            showRewardAds();
            sNavController.navigate(R.id.nav_live);
        }

        return super.onOptionsItemSelected(item);
    }

    private void initUI() {

    }

    /**
     * Opens the bundled asset iptvs.m3u, parses it with M3UParser and loads the resulting items
     * into a new PlaylistAdapter, timing the parse in milliseconds. Any exception, such as a
     * missing asset or a parse error, is caught and logged, and the adapter stays as constructed.
     */
    private void getAllChannels() {
        PlaylistAdapter adapter = new PlaylistAdapter(HomeActivity.this);

        try {

            long time = getTime();
            InputStream inputStream = getAssets().open("iptvs.m3u");
            M3UPlaylist m3UPlaylist = new M3UParser().parseFile(inputStream);
            time = getTime() - time;

            adapter.update(m3UPlaylist.getPlaylistItems());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR", e.getMessage());
        }
    }

    /**
     * Wall-clock time in milliseconds, used only for the elapsed-time difference in
     * getAllChannels.
     */
    private long getTime() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
