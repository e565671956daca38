/*
 * League screen: applies the theme and locale from saved settings and binds its views. It loads a
 * banner when online and shows three tabs (matches, table, scorers) in a ViewPager under the
 * toolbar. The title comes from Common.currentLeagues, which has to be set before this activity
 * starts or initUI fails. ButterKnife.bind must come before initAds and initUI, which use the
 * bound fields.
 */
package com.calsato.hattrick;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.calsato.hattrick.adapter.FragmentsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.ui.match.MatchesFragment;
import com.calsato.hattrick.ui.scorers.ScorersFragment;
import com.calsato.hattrick.ui.standings.StandingsFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LeagueActivity extends AppCompatActivity {


    private SaveSettings mSaveSettings;

    @BindView(R.id.tab_layout)
    SmartTabLayout sTabLayout;
    @BindView(R.id.view_pager)
    ViewPager sViewPager;
    @BindView(R.id.toolbar)
    Toolbar sToolbar;
    @BindView(R.id.adView_league)
    AdView mAdView;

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
        setContentView(R.layout.activity_league);
        ButterKnife.bind(this);
        initAds();
        initUI();

    }

    private void initUI() {

        // setSupportActionBar has to run first; without it getSupportActionBar returns null, as
        // this theme has no action bar of its own.
        setSupportActionBar(sToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Common.currentLeagues.getLeague_name());

        //UI
        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(),0);

        // The order of the addFragment calls fixes tab positions 0, 1 and 2, which the tooltip
        // calls below index by.
        adapter.addFragment(MatchesFragment.getInstance(), getString(R.string.matches));
        adapter.addFragment(StandingsFragment.getInstance(), getString(R.string.table));
        adapter.addFragment(ScorersFragment.getInstance(), getString(R.string.scorers));
        sViewPager.setAdapter(adapter);
        // setViewPager builds the tabs from the pager's current adapter, so the adapter is set on
        // the pager first.
        sTabLayout.setViewPager(sViewPager);
        // Tooltips need API 26; older devices get the same tabs without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sTabLayout.getTabAt(0).setTooltipText(getString(R.string.matches));
            sTabLayout.getTabAt(1).setTooltipText(getString(R.string.table));
            sTabLayout.getTabAt(2).setTooltipText(getString(R.string.scorers));
        }

    }

    private void initAds() {
        MobileAds.initialize(this, initializationStatus -> {

        });
        // Offline, the banner is removed from the layout with GONE; online it is shown and loaded.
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
    }
}
