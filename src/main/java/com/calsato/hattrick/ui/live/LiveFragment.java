/*
 * Shows today's live matches in a pull-to-refresh list, or an error panel with an icon and message
 * when there is nothing to show. onCreateView sets the language, binds the views and schedules a
 * first load after a 3-second delay; onResume, swipe-to-refresh and the retry button also call
 * loadMatchesLive. Results come through two LiveData objects on LiveViewModel, a match list
 * observed on each load and an error message observed once per view. Each observer switches
 * between the list and the error panel.
 */
package com.calsato.hattrick.ui.live;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.MatchesLiveAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.matche.Matche;

import java.util.List;

public class LiveFragment extends Fragment {

    private static final String TAG = LiveFragment.class.getSimpleName();

    /**
     * ButterKnife.bind fills these fields in onCreateView, and the view binding's unbind sets them
     * back to null, so they are null before binding and after unbinding.
     */
    @BindView(R.id.swipe_matches_live)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_match_live)
    RecyclerView mRecyclerMatches;
    @BindView(R.id.ll_match_live)
    LinearLayout ll_error;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;

    @BindView(R.id.btn_try_again)
    Button btnTry;

    private static LiveFragment instance;

    /**
     * Returns instance when it is non-null, otherwise a new LiveFragment; the new fragment is not
     * stored in instance.
     */
    public static LiveFragment getInstance() {
        return instance == null ? new LiveFragment() : instance;
    }

    private LiveViewModel liveViewModel;

    private SaveSettings mSaveSettings;

    /**
     * Retry handler: the spinner shows at once and the load starts 3000 ms later, so the spinner
     * stays on through both the wait and the request.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadMatchesLive() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesLive();
        }, 3000);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Settings come first because both the language choice below and the API key used by
        // loadMatchesLive are read from mSaveSettings.
        mSaveSettings = new SaveSettings(getActivity());

        // Only an exact match with the english string resource selects "en"; any other stored
        // value selects "ar".
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(), "en");
        else
            Common.setLanguage(getActivity(), "ar");

        // Scoped to this fragment, so the same LiveViewModel and its LiveData survive
        // configuration changes.
        liveViewModel =
                new ViewModelProvider(this).get(LiveViewModel.class);
        View root = inflater.inflate(R.layout.fragment_live, container, false);

        // Must run before initUI and before any use of the view fields, which stay null until
        // bound.
        ButterKnife.bind(this, root);

        initUI();

        sRefreshLayout.setRefreshing(true);
        // The posted runnable runs on the main thread after 3000 ms. onResume comes after
        // onCreateView and has normally started one load by then, so this is a second request.
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesLive();
        }, 3000);


        sRefreshLayout.setOnRefreshListener(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesLive();
        });


        // Registered once per view; the branches match the failure text from LiveViewModel
        // exactly. For example, "timeout" shows the wifi icon, the check-connection text and the
        // retry button. The Gson array/object message shows the error icon and the no-live-matches
        // text, hides the connection hint and leaves the retry button as it was. Any other text,
        // including null, takes the last branch.
        liveViewModel.getMessageError().observe(getViewLifecycleOwner(), (String mess) -> {

            if ("timeout".equals(mess)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
                btnTry.setVisibility(View.VISIBLE);
            } else if ("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(mess)) {
                // Gson failure when the API answers with an object instead of a list of matches
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches_live));
                tvCheckInternet.setVisibility(View.GONE);
            } else {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
                btnTry.setVisibility(View.VISIBLE);
            }
        });
        return root;
    }

    private void initUI() {
        // The error panel starts hidden and is shown only by the observers.
        ll_error.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        mRecyclerMatches.setHasFixedSize(true);
        mRecyclerMatches.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each call starts a new request and adds another observer, tied to the view lifecycle, on the
     * same LiveData. A non-empty list gets a new MatchesLiveAdapter; an empty one shows the
     * no-live-match panel and hides the retry button. The try block covers only the request and
     * the registration, not the observer body, which runs later.
     */
    private void loadMatchesLive() {
        try {
            liveViewModel.getListMutableMatches(mSaveSettings.getApiKey()).observe(getViewLifecycleOwner(), (List<Matche> matches) -> {

                if (matches.size() > 0) {
                    mRecyclerMatches.setVisibility(View.VISIBLE);
                    MatchesLiveAdapter mAdapter = new MatchesLiveAdapter(getActivity(), matches);
                    mRecyclerMatches.setAdapter(mAdapter);
                    ll_error.setVisibility(View.GONE);
                    sRefreshLayout.setRefreshing(false);
                } else {
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.VISIBLE);
                    ivError.setImageResource(R.drawable.ic_baseline_no_match_today);
                    tvNoData.setText(getString(R.string.not_matchrs_Live));
                    tvCheckInternet.setVisibility(View.GONE);
                    btnTry.setVisibility(View.GONE);
                }

            });
        } catch (Exception e) {
            Log.e(TAG, "loadMatchesLive: " + e.getMessage());
        }
    }

    /**
     * onResume follows onCreateView in the lifecycle, so a load starts here on first display and
     * again on every return to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMatchesLive();
    }
}
