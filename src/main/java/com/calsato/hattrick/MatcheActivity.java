/*
 * Match screen: applies the theme and locale from saved settings and starts a Firestore read of
 * stream addresses for the current match's league. It sets up two tabs (details and statistics) in
 * a ViewPager and shows a banner only when online. The read finishes asynchronously after onCreate
 * returns and publishes its result through the shared Common.channel. Common.currentMatches has to
 * be set before this activity starts, since its league name picks the document.
 */
package com.calsato.hattrick;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calsato.hattrick.adapter.FragmentsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.Channel;
import com.calsato.hattrick.ui.match.matchDetail.MatchDetailsFragment;
import com.calsato.hattrick.ui.match.statistics.StatisticsFragment;

public class MatcheActivity extends AppCompatActivity {

    private static final String TAG = MatcheActivity.class.getSimpleName();
    @BindView(R.id.tab_layout_match)
    TabLayout sTabLayout;
    @BindView(R.id.view_pager_match)
    ViewPager sViewPager;
    @BindView(R.id.adView_matche)
    AdView mAdView;
    private SaveSettings mSaveSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Check night mode
        mSaveSettings = new SaveSettings(this);
        if (mSaveSettings.getNightModeState()) {
            setTheme(R.style.DarkTheme);

        } else {
            setTheme(R.style.AppTheme);

        }

        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(this, "en");
        } else
            Common.setLanguage(this, "ar");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matche);
//Init view
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.app_name);
        initUI();
        initViewPager();
        // Offline, the banner is hidden with GONE; online it is shown and loaded.
        if (Common.isConnectInternet(this)) {
            mAdView.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        // Linking the tab layout before the adapter exists works because setupWithViewPager
        // watches for adapter changes and rebuilds the tabs from the page titles once setAdapter
        // runs.
        sTabLayout.setupWithViewPager(sViewPager);

        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), 0);
        // Tab order follows the addFragment calls: details first, statistics second.
        adapter.addFragment(MatchDetailsFragment.getInstance(), getString(R.string.details));
        adapter.addFragment(StatisticsFragment.getInstance(), getString(R.string.statistics));

        sViewPager.setAdapter(adapter);
    }

    private void initUI() {
        getMatchesQly(Common.currentMatches.getLeague_name());

    }

    /**
     * Reads the document named by the league name in collection Common.KEY_MATHES_URL. On success
     * a new Channel replaces Common.channel, with null for any of the three quality fields that
     * the document lacks, including when the document does not exist. On failure Common.channel
     * keeps its previous value.
     */
    private void getMatchesQly(String leagueName) {

        FirebaseFirestore.getInstance()
                .collection(Common.KEY_MATHES_URL)
                .document(leagueName).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Channel channel = new Channel();
                channel.setQlyLow(task.getResult().getString("qlyLow"));
                channel.setQlyMedium(task.getResult().getString("qlyMedium"));
                channel.setQlyHigh(task.getResult().getString("qlyHigh"));
                Common.channel = channel;

                Log.d(TAG, "getMatchesQly: " + channel.getQlyHigh()
                        + " : "
                        + channel.getQlyMedium()
                        + " : "
                         + channel.getQlyLow());

            }
        });
    }
}
