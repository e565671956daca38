/*
 * Lists yesterday's matches in a swipe-to-refresh RecyclerView. After applying the stored language
 * and binding the views, it requests matches from YesterdayViewModel with Common.getDate(-1) as
 * both bounds of the range. The list LiveData either fills the list or shows an empty-day panel,
 * and the error LiveData decides whether the panel shows a connection hint or a no-matches
 * message. Requests come from a 3-second delayed start after view creation, each onResume, a swipe
 * and the try-again button.
 */
package com.calsato.hattrick.ui.matchToday.yesterday;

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

public class YesterdayFragment extends Fragment {
    private static final String TAG = YesterdayFragment.class.getSimpleName();
    /**
     * Obtained from ViewModelProvider with this fragment as owner, so the same instance and its
     * LiveData persist across rotation.
     */
    private YesterdayViewModel yesterdayViewModel;

    @BindView(R.id.recycler_matches_yesterday)
    RecyclerView mRecyclerMatches;

    /**
     * Error and empty-day panel, made visible on failures or empty lists and hidden when matches
     * arrive.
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

    private static YesterdayFragment instance;

    /**
     * Returns instance when it is set, otherwise a newly constructed fragment.
     */
    public static YesterdayFragment getInstance() {
        return instance == null ? new YesterdayFragment() : instance;
    }

    /**
     * The spinner turns on immediately, and the reload itself runs 3000 ms later from a posted
     * runnable.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadYesterday(){
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
                loadMatchesYsterday();
        }, 3000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be created before any load, because loadMatchesYsterday reads the API key from it.
        mSaveSettings = new SaveSettings(getActivity());
        // The stored language is compared to the English string resource, and every other value
        // falls back to "ar".
        if(mSaveSettings.getLanguageState().equals(getString(R.string.english))){
            Common.setLanguage(getActivity(), "en");
        }else{
            Common.setLanguage(getActivity(), "ar");
        }
        yesterdayViewModel = new ViewModelProvider(this).get(YesterdayViewModel.class);
        View root = inflater.inflate(R.layout.fragment_match_yesterday, container, false);
        // Views must be bound before initUI and the listeners, which dereference the bound fields.
        ButterKnife.bind(this, root);
        initUI();
        // Shows the spinner during the delay. onResume runs after this method and issues its own
        // request at once, so this delayed call adds a second one.
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
                loadMatchesYsterday();
        }, 3000);

        // A swipe reloads immediately rather than after the delay used elsewhere.
        sRefreshLayout.setOnRefreshListener(() -> {
                sRefreshLayout.setRefreshing(true);
                loadMatchesYsterday();
        });

        // Tied to the view lifecycle, so no updates reach a destroyed view. Every branch stops the
        // spinner and hides the list.
        yesterdayViewModel.getMessageError().observe(getViewLifecycleOwner(), s -> {
            // "timeout" gets the same wifi image and connection text as unknown messages. Only the
            // Gson message is treated as an empty day.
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
     * Each call starts a new request and observes the ViewModel's single list LiveData. A new
     * observer is handed the last stored list at once, before the fresh response replaces it.
     */
    private void loadMatchesYsterday() {
        try{
        // The same Common.getDate(-1) value serves as both ends of the date range.
        yesterdayViewModel.getListMutableMatches(mSaveSettings.getApiKey(),
                Common.getDate(-1),
                Common.getDate(-1)
        ).observe(getViewLifecycleOwner(), list -> {
                // Any non-empty list builds a new MatchesTodayAdapter and swaps it in. A
                // zero-length list shows the no-matches panel with the connection hint hidden.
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
            // Logs only exceptions thrown while starting the call, such as getViewLifecycleOwner
            // throwing IllegalStateException when there is no view. Request failures reach
            // messageError instead.
            Log.e(TAG, "loadMatchesYsterday: "+e.getMessage() );
        }

    }

    /**
     * Runs after binding. It hides the error panel and attaches a vertical LinearLayoutManager,
     * and setHasFixedSize lets RecyclerView skip resizing itself when its content changes.
     */
    private void initUI() {
        ll_error.setVisibility(View.GONE);
        Log.d(TAG, "initUI: "+Common.getDate(-1));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerMatches.setHasFixedSize(true);
        mRecyclerMatches.setLayoutManager(mLayoutManager);
    }

    /**
     * Formats getDate(-1) as year-month-day with hyphens, for example a four-digit year followed
     * by two-digit month and day, using English digits.
     */
    private String getYesterdayDate() {
        SimpleDateFormat dateInstance = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateInstance.format(getDate(-1));
    }

    /**
     * Adds days to the current date and time on the device calendar: -1 gives this time yesterday,
     * and on the first of a month it rolls back into the previous month.
     */
    public static Date getDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, the first time included.
        loadMatchesYsterday();
    }
}
