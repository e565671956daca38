/*
 * Shows the league standings table for the selected league, with a pull-to-refresh spinner and an
 * error panel. On view creation it applies the saved theme and language, gets a
 * StandingsViewModel, binds views through ButterKnife and schedules a first load three seconds
 * later. The swipe gesture and the retry button start further loads. Each load goes through the
 * view model: its standings LiveData fills the RecyclerView or shows the empty panel, and its
 * error LiveData switches to the error panel with text chosen from the failure message. Destroying
 * the fragment clears the view model's pending requests.
 */
package com.calsato.hattrick.ui.standings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.StandingsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;

import dmax.dialog.SpotsDialog;

public class StandingsFragment extends Fragment {
    private static final String TAG = "StandingsFragment";
    private static StandingsFragment instance;
    private StandingsViewModel standingsViewModel;
    private AlertDialog mDialog;
    private SaveSettings mSaveSettings;

    @BindView(R.id.swipe_standings)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_table)
    RecyclerView sRecyclerStandings;
    @BindView(R.id.ll_standings)
    LinearLayout ll_error;
    @BindView(R.id.btn_try_again)
    Button btnTry;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;
    @BindView(R.id.ll_w_d_l)
    LinearLayout llMatchWDL;
    @BindView(R.id.cl_pts)
    ConstraintLayout layout;

    /**
     * Returns the static instance when it is non-null; otherwise each call builds a new fragment.
     */
    public static StandingsFragment getInstance() {
        return instance == null ? new StandingsFragment() : instance;
    }

    /**
     * Bound to the retry button. It turns the spinner on at once and starts the load 3000 ms
     * later, the same path the first load takes in onCreateView.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadStandings() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout
                .postDelayed(() -> {
                    sRefreshLayout.setRefreshing(true);
                    loadStandings();
                }, 3000L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences are read before inflating, so the theme and locale are set on the activity
        // before the layout below is built.
        mSaveSettings = new SaveSettings(getActivity());
        if (mSaveSettings.getNightModeState()) {
            getActivity().setTheme(R.style.DarkTheme);

        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        // Any saved language value other than the localized English label selects Arabic.
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(getActivity(), "en");

        } else {
            Common.setLanguage(getActivity(), "ar");

        }
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes that recreate the view.
        standingsViewModel = new ViewModelProvider(this).get(StandingsViewModel.class);

        View root = inflater.inflate(R.layout.fragment_standings, container, false);
        // Must run before initUI and any other view access, because the bound fields stay null
        // until then.
        ButterKnife.bind(this, root);

        initUI();

        // The spinner shows right away, while the first fetch is posted on the refresh layout to
        // run after 3000 ms.
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout
                .postDelayed(() -> {
                    sRefreshLayout.setRefreshing(true);
                    loadStandings();
                }, 3000L);

        // A swipe loads at once, with no delay.
        sRefreshLayout.setOnRefreshListener(() -> {
            sRefreshLayout.setRefreshing(true);
            loadStandings();
        });

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        // Every branch stops the spinner, hides the table and the points header, and shows the
        // error panel; only the icon and texts differ.
        standingsViewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> {
            // A message of exactly "timeout" gets the connection icon and the check-connection
            // hint.
            if ("timeout".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                sRecyclerStandings.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);

            } else if ("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                sRecyclerStandings.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);

            } else {
                sRefreshLayout.setRefreshing(false);
                sRecyclerStandings.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }
        });
        return root;
    }

    /**
     * Each call asks the view model for a new request and registers another observer on the same
     * LiveData for the view lifecycle. If that LiveData already holds a list from an earlier load,
     * the new observer receives that list at once.
     */
    private void loadStandings() {
        try {
            standingsViewModel.getListMutableLiveData(mSaveSettings.getApiKey()).observe(getViewLifecycleOwner(), standings -> {
                // A non-empty list rebuilds the adapter with the new rows and hides the error
                // panel. An empty list shows the no-matches panel without the connection hint.
                if (standings.size() > 0) {
                    sRecyclerStandings.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    StandingsAdapter mAdapter = new StandingsAdapter(getActivity(), standings);
                    sRecyclerStandings.setAdapter(mAdapter);
                    sRefreshLayout.setRefreshing(false);

                    ll_error.setVisibility(View.GONE);

                } else {
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.VISIBLE);
                    ivError.setImageResource(R.drawable.ic_baseline_error_24);
                    tvNoData.setText(getString(R.string.not_matches));
                    tvCheckInternet.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while starting the request are only logged. One example is a null
            // current league read inside the view model.
            Log.e(TAG, "loadStandings: " + e.getMessage());

        }
    }

    /**
     * Hides the error panel until a failure or an empty result shows it, and sets up a one-column
     * vertical staggered grid for the table rows.
     */
    private void initUI() {
        ll_error.setVisibility(View.GONE);

        mDialog = new SpotsDialog.Builder()
                .setContext(getActivity())
                .build();

        sRecyclerStandings.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        sRecyclerStandings.setLayoutManager(layoutManager);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.standing_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Clears pending requests so no later response reaches the LiveData through this view model's
     * subscriptions. The view model itself is kept across configuration changes.
     */
    @Override
    public void onDestroy() {
        standingsViewModel.onDestroy();
        super.onDestroy();
    }
}
