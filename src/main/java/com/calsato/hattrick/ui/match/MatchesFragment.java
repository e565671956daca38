/*
 * Lists the current league's matches for one day, with pull-to-refresh and an error panel. The day
 * is today by default or one picked from an options-menu date dialog. The field date holds the
 * picked day as yyyy-MM-dd and stays null until the user picks one. Every load path (first delayed
 * load, swipe, retry, onResume) passes date, or Common.getDate(0) when it is null, as both start
 * and end. Results come back through MatcheViewModel's list and error LiveData, and each observer
 * switches between the list and the error panel.
 */
package com.calsato.hattrick.ui.match;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.MatcheAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.matche.Matche;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MatchesFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * ButterKnife.bind fills these fields in onCreateView, and unbind sets them to null, so they
     * are null outside that span.
     */
    @BindView(R.id.swipe_matches)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_league_matches)
    RecyclerView mRecyclerMatche;
    @BindView(R.id.ll_match)
    LinearLayout ll_error;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;

    /**
     * Null means no day has been picked yet. Only onDateSet sets it, and the value lasts as long
     * as this fragment object, across view recreations.
     */
    private String date;
    private static final String TAG = MatchesFragment.class.getSimpleName();

    private static MatchesFragment instance;
    private MatcheViewModel matcheViewModel;
    private SaveSettings mSaveSettings;

    /**
     * Returns instance when it is non-null, otherwise a new MatchesFragment; the new fragment is
     * not stored.
     */
    public static MatchesFragment getInstance() {
        return instance == null ? new MatchesFragment() : instance;
    }

    /**
     * Retry handler: the spinner shows at once, and the load for date, or today when date is null,
     * starts 3000 ms later.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadMatches() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            if (date == null) {
                loadMatches(Common.getDate(0), Common.getDate(0));
            } else {
                loadMatches(date, date);
            }
        }, 3000);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The night-mode flag picks DarkTheme or AppTheme on the host activity. The language flag
        // picks "en" only for an exact match with the english string and "ar" otherwise.
        mSaveSettings = new SaveSettings(getActivity());
        if (mSaveSettings.getNightModeState())
            getActivity().setTheme(R.style.DarkTheme);
        else
            getActivity().setTheme(R.style.AppTheme);


        if (mSaveSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(), "en");
        else
            Common.setLanguage(getActivity(), "ar");

        // Scoped to this fragment, so it survives configuration changes together with its
        // LiveData.
        matcheViewModel =
                new ViewModelProvider(this).get(MatcheViewModel.class);
        View root = inflater.inflate(R.layout.fragment_matches, container, false);

        // Binding must come before initUI, which uses ll_error and mRecyclerMatche.
        ButterKnife.bind(this, root);

        initUI();

        sRefreshLayout.setRefreshing(true);
        // Delayed first load; onResume runs after onCreateView and starts its own load before
        // these 3000 ms have passed.
        sRefreshLayout.postDelayed(() -> {
            Log.d(TAG, "initUI: " + date);
            sRefreshLayout.setRefreshing(true);
            if (date == null) {
                loadMatches(Common.getDate(0), Common.getDate(0));
            } else {
                loadMatches(date, date);
            }
        }, 3000);

        // A swipe loads at once, with no delay, for date or for today.
        sRefreshLayout.setOnRefreshListener(() -> {
            Log.d(TAG, "initUI: " + date);

            sRefreshLayout.setRefreshing(true);
            if (date == null) {
                loadMatches(Common.getDate(0), Common.getDate(0));
            } else {
                loadMatches(date, date);
            }
        });
        // Registered once per view. "timeout" and any unmatched text, including null, show the
        // wifi icon with the cannot-load and check-connection texts. The Gson array/object message
        // shows the error icon and the no-matches text and hides the connection hint. No branch
        // changes the retry button.
        matcheViewModel.getMutableMessageError().observe(getViewLifecycleOwner(), (String mess) -> {
            if ("timeout".equals(mess)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatche.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            } else if ("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(mess)) {
                // Gson failure when the API answers with an object instead of a list of matches
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatche.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);
            } else {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatche.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            }
        });
        return root;
    }

    private void initUI() {
        // Without this, onCreateOptionsMenu is not called and the date action never appears.
        setHasOptionsMenu(true);

        ll_error.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerMatche.setHasFixedSize(true);
        mRecyclerMatche.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, which is vertical for this default
        // LinearLayoutManager.
        mRecyclerMatche.addItemDecoration(new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation()));
    }

    /**
     * Each call issues a new request and registers another observer, tied to the view lifecycle,
     * on the view model's shared LiveData. A non-empty list replaces the adapter with a new
     * MatcheAdapter; an empty one hides the list and shows the no-matches panel. The catch covers
     * only the call and the registration, not the observer body, which runs later.
     */
    private void loadMatches(String start, String end) {
        try {
            matcheViewModel.getListMutableMatche(mSaveSettings.getApiKey(), start, end)
                    .observe(getViewLifecycleOwner(), (List<Matche> matches) -> {

                        if (matches.size() > 0) {
                            mRecyclerMatche.setVisibility(View.VISIBLE);
                            MatcheAdapter mAdapter = new MatcheAdapter(getActivity(), matches);
                            mRecyclerMatche.setAdapter(mAdapter);
                            sRefreshLayout.setRefreshing(false);
                            ll_error.setVisibility(View.GONE);
                        } else {
                            mRecyclerMatche.setVisibility(View.GONE);
                            sRefreshLayout.setRefreshing(false);
                            ll_error.setVisibility(View.VISIBLE);
                            ivError.setImageResource(R.drawable.ic_baseline_error_24);
                            tvNoData.setText(getString(R.string.not_matches));
                            tvCheckInternet.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "loadMatches: " + e.getMessage());
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.match_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the date action opens the picker; the result of super is returned in every case,
        // this one included.
        if (item.getItemId() == R.id.action_date) {
            showDialogSelectDate();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogSelectDate() {
        // The picker opens on the device's current date, and this fragment receives the chosen day
        // in onDateSet.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
        dpd.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.getInstance starts at the current time, so only year, month and day are
        // replaced; month stays 0-based, as the picker gives it.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.ENGLISH keeps ASCII digits even when the app runs in Arabic. For example, month 0
        // and dayOfMonth 7 format as "-01-07", while mDate below gives "-1-7" and is used only in
        // the log.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = sdf.format(c.getTime());

        String mDate = year + "-" + (month + 1) + "-" + dayOfMonth;

        Log.d(TAG, "onDateSet: " + date + " : " + mDate);

        sRefreshLayout.setRefreshing(true);

        // The list stays hidden during the 5000 ms delay, then the picked date is loaded as both
        // start and end.
        mRecyclerMatche.setVisibility(View.GONE);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatches(date, date);
        }, 5000);


    }

    /**
     * Reloads on every resume, keeping the picked date if there is one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (date == null) {
            loadMatches(Common.getDate(0), Common.getDate(0));
        } else {
            loadMatches(date, date);
        }
    }
}
