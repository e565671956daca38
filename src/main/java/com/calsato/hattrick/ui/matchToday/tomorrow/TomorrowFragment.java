/*
 * Shows tomorrow's matches. On view creation it applies the saved language, binds the views and
 * asks TomorrowViewModel for matches, passing Common.getDate(1) as both date bounds. Results come
 * back on two LiveData streams: a list that fills the RecyclerView or shows a no-matches panel,
 * and an error string that chooses between a connection message and a no-matches message. Loads
 * start 3 seconds after view creation, on every onResume, on swipe-to-refresh and on the try-again
 * button, and each result or error handler turns the refresh spinner off.
 */
package com.calsato.hattrick.ui.matchToday.tomorrow;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.MatchesTodayAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows tomorrow's matches in a swipe-to-refresh list. It reuses the fragment_match_yesterday
 * layout and its ids, which is why the bindings say "yesterday".
 */
public class TomorrowFragment extends Fragment {
    private static final String TAG = TomorrowFragment.class.getSimpleName();
    /**
     * ViewModelProvider scopes this to the fragment, so it survives configuration changes and
     * keeps the same LiveData objects across reloads.
     */
    private TomorrowViewModel tomorrowViewModel;

    @BindView(R.id.recycler_matches_yesterday)
    RecyclerView mRecyclerMatches;

    /**
     * Error panel, shown in place of the list for failures and empty days and hidden again when a
     * non-empty list arrives.
     */
    @BindView(R.id.ll_match_yesterday)
    LinearLayout ll_error;

    @BindView(R.id.swipe_matches_yesterday)
    SwipeRefreshLayout sRefreshLayout;

    @BindView(R.id.text_no_data)
    TextView tvNoData;

    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;

    @BindView(R.id.img_error)
    ImageView ivError;

    private SaveSettings mSaveSettings;

    private static TomorrowFragment instance;

    /**
     * Returns instance when it is set, otherwise a newly constructed fragment.
     */
    public static TomorrowFragment getInstance() {
        return instance == null ? new TomorrowFragment() : instance;
    }

    /**
     * Retry button handler: shows the spinner at once, then waits 3000 ms before reloading, and
     * the delayed runnable sets refreshing again just before the call.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadTomorrow(){
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesTomorrw();
        }, 3000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // SaveSettings is built from the host activity here and must exist before any load,
        // because each load reads the API key from it.
        mSaveSettings = new SaveSettings(getActivity());
        // Any saved language other than the English label selects "ar".
        if(mSaveSettings.getLanguageState().equals(getString(R.string.english))){
            Common.setLanguage(getActivity(), "en");
        }else{
            Common.setLanguage(getActivity(), "ar");
        }
        tomorrowViewModel = new ViewModelProvider(this).get(TomorrowViewModel.class);
        // The view is inflated without attaching it to container, as the fragment contract
        // requires, and the host attaches it.
        View root = inflater.inflate(R.layout.fragment_match_yesterday, container, false);
        // Binding must happen before initUI and the listeners below, because they all use the
        // bound fields.
        ButterKnife.bind(this, root);
        initUI();
        // The spinner shows during the 3-second wait. onResume runs after this method and loads
        // right away, so a second request follows once the delay ends.
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
                loadMatchesTomorrw();
        }, 3000);

        // Swipe-to-refresh reloads at once, with no delay.
        sRefreshLayout.setOnRefreshListener(() -> {
                sRefreshLayout.setRefreshing(true);
                loadMatchesTomorrw();
        });

        // The view lifecycle owner stops updates when the view is destroyed. Every branch stops
        // the spinner and hides the list.
        tomorrowViewModel.getMessageError().observe(getViewLifecycleOwner(), s -> {
            // "timeout" and any message that matches nothing both show the wifi image with the
            // connection text. Only the Gson message below is shown as "no matches".
            if("timeout".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
        // Gson parse error: the response was an object instead of a list of matches
        }else if("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(s)){
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);
            }else{
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            }
        });
        return root;
    }

    /**
     * Each call sends a new request and observes the ViewModel's single list LiveData. LiveData
     * hands its last value to a new observer, so a previously loaded list can show before the new
     * response arrives.
     */
    private void loadMatchesTomorrw() {
        try{
        // The same Common.getDate(1) value goes in as both the lower and the upper bound.
        tomorrowViewModel.getListMutableMatches(mSaveSettings.getApiKey(),
                Common.getDate(1),
                Common.getDate(1)
        ).observe(getViewLifecycleOwner(), list -> {
                // A non-empty list gets a fresh MatchesTodayAdapter in place of the old one. An
                // empty list shows the no-matches panel without the connection hint.
                if(list.size()>0){
                    mRecyclerMatches.setVisibility(View.VISIBLE);
                    MatchesTodayAdapter matchesTodayAdapter = new MatchesTodayAdapter(getActivity(), list);
                    mRecyclerMatches.setAdapter(matchesTodayAdapter);
                    ll_error.setVisibility(View.GONE);
                    sRefreshLayout.setRefreshing(false);
                }else{
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.VISIBLE);
                    ivError.setImageResource(R.drawable.ic_baseline_error_24);
                    tvNoData.setText(getString(R.string.not_matches));
                    tvCheckInternet.setVisibility(View.GONE);
                }
        });
        }catch (Exception e){
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view,
            // and this catch only logs synchronous errors like that. Network failures arrive
            // through messageError instead.
            Log.e(TAG, "loadMatchesYsterday: "+e.getMessage() );
        }

    }

    /**
     * Runs once per view, after binding. It hides the error panel and gives the list a vertical
     * LinearLayoutManager, and setHasFixedSize tells RecyclerView that content changes do not
     * resize it.
     */
    private void initUI() {
        ll_error.setVisibility(View.GONE);
        Log.d(TAG, "initUI: "+Common.getDate(1));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerMatches.setHasFixedSize(true);
        mRecyclerMatches.setLayoutManager(mLayoutManager);
    }

    /**
     * Formats getDate(1) as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, using English digits whatever the app language.
     */
    private String getTomorrwDate() {
        SimpleDateFormat dateInstance = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateInstance.format(getDate(1));
    }

    /**
     * Moves the current date and time by the given number of days on the device calendar: 1 gives
     * this time tomorrow, and month and year roll over as needed.
     */
    public static Date getDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first time right after
        // onCreateView.
        loadMatchesTomorrw();
    }
}
