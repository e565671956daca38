/*
 * Shows the match held in Common.currentMatches and lets the user pick a channel and quality to
 * watch it. onCreateView sets the app language from the saved settings, binds views through
 * ButterKnife, and then calls initUI, initAds, loadMatchInfo, loadChannelQulity and
 * loadChannels("Low") in that order. Binding has to come first because every other step touches
 * the bound views. Quality labels and per-quality channel lists come from the Firestore collection
 * Common.KEY_CHANNELS, and each list is a JSON string that Gson decodes into a ChannelsAdapter.
 * Watch now opens PlayerActivity with the URL of the adapter's selected channel, and a rewarded ad
 * enables the 1M and 2M quality buttons.
 */
package com.calsato.hattrick.ui.match.matchDetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.calsato.hattrick.PlayerActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.ChannelsAdapter;
import com.calsato.hattrick.adapter.GoalScorerAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.Channel;
import com.calsato.hattrick.model.matche.Matche;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MatchDetailsFragment extends Fragment {
    private static final String TAG = "MatchDetailsFragment";
    private static MatchDetailsFragment instance;
    @BindView(R.id.btn_open_quality)
    Button openQly;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.img_home_team_matche)
    ImageView mImageHometeam;
    @BindView(R.id.img_away_team_matche)
    ImageView mImageAwayteam;
    @BindView(R.id.txt_home_team_matche)
    TextView mTxtHomeTeam;
    @BindView(R.id.txt_away_team_matche)
    TextView mTxtAwayTeam;
    @BindView(R.id.txt_score_matche)
    TextView mTxtResultMatche;
    @BindView(R.id.txt_live_matche)
    TextView mTxtLiveMatche;
    @BindView(R.id.txt_show_time)
    TextView mTxtTime;
    @BindView(R.id.txt_stadium)
    TextView mTxtStadium;
    @BindView(R.id.rv_highlight)
    RecyclerView sRecyclerHighlight;
    @BindView(R.id.view_start0)
    View viewStart;
    @BindView(R.id.view_end0)
    View viewEnd;
    @BindView(R.id.txt_highlight)
    TextView textHighlight;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_512k)
    RadioButton mRadio512K;
    @BindView(R.id.radio_1m)
    RadioButton mRadio1M;
    @BindView(R.id.radio_2m)
    RadioButton mRadio2M;
    @BindView(R.id.txt_matche_qulity)
    TextView textMatcheQly;
    @BindView(R.id.view_start1)
    View viewStart1;
    @BindView(R.id.view_end1)
    View viewEnd1;
    @BindView(R.id.card_matche_qulity)
    CardView cardMatchQly;
    @BindView(R.id.btn_watch_now)
    Button mBtnWatchNow;
    @BindView(R.id.rv_match_channel)
    RecyclerView recyclerChannels;
    @BindView(R.id.pb_load_channels)
    ProgressBar progressBar;
    @BindView(R.id.spinner_quality)
    MaterialSpinner spinnerQulity;
    private String mAmPm;
    private ChannelsAdapter channelsAdapter;
    private RewardedAd rewardedAd;
    private SaveSettings mSaveSettings;
    private InterstitialAd mInterstitialAd;
    /**
     * Set by the radio group listener in initUI to one of Common.channel's low, medium or high
     * quality URLs.
     */
    private String matcheUrl;
    /**
     * The quality whose channels were asked for last; a reply for an earlier one is dropped.
     */
    private String qualityType;

    /**
     * Returns the stored instance when it is non-null and otherwise builds a new fragment.
     */
    public static MatchDetailsFragment getInstance() {
        return instance == null ? new MatchDetailsFragment() : instance;
    }

    /**
     * Shows the rewarded ad only if it has finished loading. Closing the ad or earning the reward
     * enables the 1M and 2M buttons that initUI disabled. If the ad has not loaded, the method
     * only logs and both buttons stay disabled.
     */
    @OnClick(R.id.btn_open_quality)
    void onOpenQulity() {
        if (rewardedAd.isLoaded()) {
            FragmentActivity activityContext = getActivity();
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    mRadio1M.setEnabled(true);
                    mRadio2M.setEnabled(true);
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    mRadio1M.setEnabled(true);
                    mRadio2M.setEnabled(true);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                }
            };
            rewardedAd.show(activityContext, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }

    }

    /**
     * Shows the interstitial ad if it is loaded, but playback goes ahead either way.
     * channelsAdapter stays null until the first channel reply succeeds, and getChannel can return
     * null when no channel is chosen; in both cases a snackbar asks the user to pick a quality
     * instead of starting the player.
     */
    @OnClick(R.id.btn_watch_now)
    void watchNow() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (channelsAdapter != null && channelsAdapter.getChannel() != null) {
            watchMatcheNow(channelsAdapter.getChannel().getUrl(), Common.currentMatches);
        } else {
            Snackbar.make(mScrollView, getString(R.string.please_select_qulity), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Any saved language other than the English string, including an unset one, switches the
        // locale to "ar". The locale is applied before inflation so the layout uses the chosen
        // language's resources.
        mSaveSettings = new SaveSettings(getActivity());
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(getActivity(), "en");

        } else {
            Common.setLanguage(getActivity(), "ar");
        }
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);
        ButterKnife.bind(this, view);
        initUI();
        initAds();
        loadMatchInfo();
        loadChannelQulity();
        // Requests the "Low" list up front so the channel grid has content before the user touches
        // the spinner.
        loadChannels("Low");

        return view;
    }

    /**
     * initUI installs layout managers and listeners before loadMatchInfo and loadChannels set
     * adapters. The highlights section appears when the match is live ("1") or finished. The
     * quality and watch controls are hidden when live is "0".
     */
    private void initUI() {
        progressBar.setVisibility(View.GONE);
        // Higher qualities stay locked until the rewarded ad callbacks in onOpenQulity enable
        // them.
        mRadio1M.setEnabled(false);
        mRadio2M.setEnabled(false);
        if (Common.currentMatches.getMatch_live().equals("1")) {
            sRecyclerHighlight.setVisibility(View.VISIBLE);
            viewEnd.setVisibility(View.VISIBLE);
            viewStart.setVisibility(View.VISIBLE);
            textHighlight.setVisibility(View.VISIBLE);

        }
        if (Common.currentMatches.getMatch_status().equals(Common.KEY_FINISHED)) {
            sRecyclerHighlight.setVisibility(View.VISIBLE);
            viewEnd.setVisibility(View.VISIBLE);
            viewStart.setVisibility(View.VISIBLE);
            textHighlight.setVisibility(View.VISIBLE);
        }

        if (Common.currentMatches.getMatch_live().equals("0")) {

            textMatcheQly.setVisibility(View.GONE);
            viewStart1.setVisibility(View.GONE);
            viewEnd1.setVisibility(View.GONE);
            cardMatchQly.setVisibility(View.GONE);
            mBtnWatchNow.setVisibility(View.GONE);
            openQly.setVisibility(View.GONE);

        }

        // goal scorer recycler view
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        sRecyclerHighlight.setHasFixedSize(true);
        sRecyclerHighlight.setLayoutManager(lLayout);

        GridLayoutManager glLayout = new GridLayoutManager(getActivity(), 3);
        recyclerChannels.setHasFixedSize(true);
        recyclerChannels.setLayoutManager(glLayout);

        // Maps the localized spinner label back to a Firestore document id. Any label other than
        // the low or medium string loads "High".
        spinnerQulity.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {

            if (item.toString().equals(getString(R.string.low))) {
                loadChannels("Low");
            } else if (item.toString().equals(getString(R.string.medium))) {
                loadChannels("Medium");
            } else {
                loadChannels("High");
            }

        });
        // play quality
        mRadioGroup.setOnCheckedChangeListener((radioGroup, chechedId) -> {
            switch (chechedId) {
                case R.id.radio_512k:
                    matcheUrl = Common.channel.getQlyLow();
                    Log.d(TAG, "matcheUrl: " + matcheUrl);
                    break;
                case R.id.radio_1m:
                    matcheUrl = Common.channel.getQlyMedium();
                    Log.d(TAG, "matcheUrl: " + matcheUrl);
                    break;
                case R.id.radio_2m:
                    matcheUrl = Common.channel.getQlyHigh();
                    Log.d(TAG, "matcheUrl: " + matcheUrl);
                    break;

            }
        });


        Calendar calendar = Calendar.getInstance();
        Timestamp currentTime = new Timestamp(calendar.getTime());


    }

    /**
     * The rewarded ad is requested once, when the view is created. Its load callbacks are empty,
     * so if the load fails rewardedAd.isLoaded() stays false and onOpenQulity only logs. The
     * interstitial is requested only when Common.isConnectInternet reports a connection; watchNow
     * shows it later if it has loaded by then.
     */
    private void initAds() {
        rewardedAd = new RewardedAd(getActivity(),
                "YOUR_REWARDED_AD_UNIT_ID");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // interstitial Ad
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        MobileAds.initialize(getActivity(), initializationStatus -> {
        });
        if (Common.isConnectInternet(getActivity())) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        }

    }

    /**
     * Runs from onCreateView and again from onResume, so the header is rebuilt from
     * Common.currentMatches each time the fragment resumes.
     */
    private void loadMatchInfo() {

        if (Common.currentMatches.getMatch_live().equals("1")) {
            mTxtLiveMatche.setVisibility(View.VISIBLE);
            //change color score
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTxtResultMatche.setTextColor(getActivity().getColor(R.color.colorRed));
            }
        } else {
            mTxtLiveMatche.setVisibility(View.GONE);
        }
        mTxtHomeTeam.setText(Common.currentMatches.getMatch_hometeam_name());
        mTxtAwayTeam.setText(Common.currentMatches.getMatch_awayteam_name());

        // Home score 2 and away score 1 give "2 : 1".
        mTxtResultMatche.setText(new StringBuilder().append(Common.currentMatches.getMatch_hometeam_score())
                .append(" : ")
                .append(Common.currentMatches.getMatch_awayteam_score()));
        mTxtStadium.setText(Common.currentMatches.getMatch_stadium());

        // A match that is neither finished nor live has its score replaced by "- : -".
        if (!Common.currentMatches.getMatch_status().equals(Common.KEY_FINISHED)) {
            if (Common.currentMatches.getMatch_live().equals("0")) {
                mTxtResultMatche.setText(new StringBuilder("- : -"));
                mTxtStadium.setText(Common.currentMatches.getMatch_stadium());
            }

        }

        // Common.getDate is called with the offsets 0, 1 and -1 and matched against the match date
        // to pick the today, tomorrow or yesterday label. For example, a match on the date
        // returned by getDate(1) at "20:00" shows "<tomorrow>, 20:00 PM". A date matching none of
        // the three is shown as stored.
        if (Common.getDate(0).equals(Common.currentMatches.getMatch_date())) {
            mTxtTime.setText(getString(R.string.today_time) + ", " + Common.currentMatches.getMatch_time() + " PM");
        } else if (Common.getDate(1).equals(Common.currentMatches.getMatch_date())) {
            mTxtTime.setText(getString(R.string.tomorrow) + ", " + Common.currentMatches.getMatch_time() + " PM");
        } else if (Common.getDate(-1).equals(Common.currentMatches.getMatch_date())) {
            mTxtTime.setText(getString(R.string.yesterday) + ", " + Common.currentMatches.getMatch_time() + " PM");
        } else {

            mTxtTime.setText(Common.currentMatches.getMatch_date() + ", " + Common.currentMatches.getMatch_time() + "PM");
        }

        Picasso.get().load(Common.currentMatches.getTeam_home_badge()).into(mImageHometeam);
        Picasso.get().load(Common.currentMatches.getTeam_away_badge()).into(mImageAwayteam);

        GoalScorerAdapter mGoalScorerAdapter = new GoalScorerAdapter(getActivity(), Common.currentMatches.getGoalscorer());
        sRecyclerHighlight.setAdapter(mGoalScorerAdapter);


    }

    /**
     * The URL goes under Common.KEY_M3UItem and the match under Common.KEY_Matche. Passing a
     * Matche through putExtra needs it to be Serializable or Parcelable.
     */
    private void watchMatcheNow(String channelUrl, Matche model) {

        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra(Common.KEY_M3UItem, channelUrl);
        intent.putExtra(Common.KEY_Matche, model);
        startActivity(intent);


    }

    /**
     * Fills the spinner with one label per document in Common.KEY_CHANNELS, after a leading
     * "select quality" entry. A document id of "Low" or "Medium" maps to its localized label, and
     * any other id maps to the high label. setItems runs once per document, so the last call holds
     * the full list. An empty collection never calls setItems, and an unsuccessful task is
     * ignored.
     */
    private void loadChannelQulity() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection(Common.KEY_CHANNELS)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        try {
                            List<String> strings = new ArrayList<>();
                            strings.add(getString(R.string.select_quality));
                            List<Channel> list = new ArrayList<>();
                            Channel channel = new Channel(getString(R.string.select_quality));
                            list.add(channel);

                            for (DocumentSnapshot channelDcoId : task.getResult()) {
                                if (channelDcoId.getId().equals("Low")) {
                                    strings.add(getString(R.string.low));
                                } else if (channelDcoId.getId().equals("Medium")) {
                                    strings.add(getString(R.string.medium));
                                } else {
                                    strings.add(getString(R.string.high));
                                }
                                spinnerQulity.setItems(strings);
                                Log.d(TAG, "loadChannels: " + channelDcoId.getId());
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "loadChannelQulity: " + e.getMessage());
                        }
                    }

                });

    }

    /**
     * Fetches document qlyType and decodes its Common.KEY_CHANNELS field as a JSON list of
     * Channel. Each accepted reply creates a new adapter, so any previously selected channel is
     * lost. The progress bar shown here is hidden on success, on any caught exception and on task
     * failure.
     */
    private void loadChannels(String qlyType) {
        qualityType = qlyType;
        progressBar.setVisibility(View.VISIBLE);
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection(Common.KEY_CHANNELS)
                .document(qlyType)
                .get()
                .addOnCompleteListener(outputDoc -> {
                    // For example, if the user picks Medium and then High, qualityType becomes
                    // "High", so a late Medium reply returns here without replacing the adapter.
                    // The progress bar stays visible until the High reply arrives.
                    if (!qlyType.equals(qualityType)) return;
                    // A failed task reaches both listeners. getResult throws into this catch, and
                    // the failure listener below hides the progress bar. A missing channel text
                    // gives an empty list.
                    try {
                        Gson gson = new Gson();
                        java.lang.reflect.Type type = new TypeToken<List<Channel>>() {
                        }.getType();
                        List<Channel> list = gson.fromJson(outputDoc.getResult().getString(Common.KEY_CHANNELS), type);
                        channelsAdapter = new ChannelsAdapter(getActivity(), list != null ? list : new ArrayList<>());
                        recyclerChannels.setAdapter(channelsAdapter);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "loadChannelsLow: " + gson.toJson(outputDoc.getResult().getString(Common.KEY_CHANNELS)));
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Log.e(TAG, "loadChannels: " + e.getMessage());
                    }

                })
                .addOnFailureListener(e -> {
                    progressBar.setVisibility(View.GONE);
                    Log.e(TAG, "loadChannels: " + e.getMessage());
                });

    }

    /**
     * Refreshes the header on each resume, for example after returning from PlayerActivity, which
     * means it also runs a second time right after onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMatchInfo();
    }
}
