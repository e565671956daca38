/*
 * Shows a league's top scorers in a swipe-to-refresh list, and swaps in an error panel when
 * loading fails or returns nothing. In onCreateView the saved theme and language are applied, then
 * ButterKnife binds the views. The fragment then asks ScoresViewModel for data and observes two
 * LiveData streams: the scorer list drives the list or the empty state, and the error message
 * picks one of the error layouts. Loads start after a 3-second delay on creation, on every resume,
 * on pull-to-refresh and from the try-again button. The adapter calls back into onloadTeamLogo to
 * fetch each team's badge on its own.
 */
package com.calsato.hattrick.ui.scorers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.ScorerAdapter;
import com.calsato.hattrick.callback.LoadTeamlogoListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.team.Team;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScorersFragment extends Fragment implements LoadTeamlogoListener {

    private static final String TAG = "ScorersFragment";

    /**
     * Scoped to this fragment by ViewModelProvider, so its LiveData objects survive configuration
     * changes.
     */
    private ScoresViewModel scoresViewModel;

    private static ScorersFragment instance;
    @BindView(R.id.swipe_scorers)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_scorer)
    RecyclerView mRecyclerScorer;
    @BindView(R.id.ll_scorers)
    LinearLayout ll_error;
    @BindView(R.id.btn_try_again)
    Button btnTry;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;
    @BindView(R.id.cl_goals)
    ConstraintLayout layout;
    /**
     * Supplies the night-mode flag, the language and the API key. It is created in onCreateView,
     * so it is null before then.
     */
    private SaveSettings mSaveSettings;

    /**
     * Returns the cached instance when one is set; otherwise it returns a fresh fragment on each
     * call.
     */
    public static ScorersFragment getInstance() {
        return instance == null ? new ScorersFragment() : instance;
    }

    /**
     * The generated binding wires this to the try-again button. It shows the spinner at once and
     * reloads after the same 3-second delay used on creation.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadScorers() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadScorer();

        }, 3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        mSaveSettings = new SaveSettings(getActivity());

        // Theme and locale are applied to the activity before the layout is inflated below, so the
        // new views pick them up. Any language other than the English label maps to Arabic.
        if (mSaveSettings.getNightModeState()) {
            getActivity().setTheme(R.style.DarkTheme);

        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(getActivity(), "en");
        } else {
            Common.setLanguage(getActivity(), "ar");
        }

        scoresViewModel = new ViewModelProvider(this).get(ScoresViewModel.class);
        View root = inflater.inflate(R.layout.fragment_scorers, container, false);
        // Fills every @BindView field through ScorersFragment_ViewBinding; initUI and every later
        // view access depend on this having run.
        ButterKnife.bind(this, root);

        initUI();

        // Setup Refresh View
        sRefreshLayout.setRefreshing(true);
        // This is the delayed first load. onResume also calls loadScorer, so the first showing
        // starts an immediate request as well.
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadScorer();

        }, 3000);

        // Pull Refresh
        sRefreshLayout.setOnRefreshListener(() -> {
            sRefreshLayout.setRefreshing(true);
            loadScorer();
        });

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed. Every
        // branch stops the spinner and hides the list and the cl_goals layout.
        scoresViewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> {

            if ("timeout".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerScorer.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);

            } else if ("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerScorer.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);

            } else {
                sRefreshLayout.setRefreshing(false);
                mRecyclerScorer.setVisibility(View.GONE);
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

    private void loadScorer() {
        try {
            // Each call starts a new request in the ViewModel and registers another observer on
            // the same LiveData, which then receives every later result.
            scoresViewModel.getListMutableLiveData(mSaveSettings.getApiKey()).observe(getViewLifecycleOwner(), scorers -> {
                // An empty list shows the no-matches panel; the visibility of the list and the
                // header is left as it was.
                if (scorers.size() > 0) {
                    mRecyclerScorer.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    ScorerAdapter adapter = new ScorerAdapter(getActivity(), scorers, this);
                    mRecyclerScorer.setAdapter(adapter);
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
            Log.e(TAG, "loadScorer: " + e.getMessage());
        }
    }

    private void initUI() {
        ll_error.setVisibility(View.GONE);
        mRecyclerScorer.setHasFixedSize(true);
        // With one span in the vertical direction, the staggered grid lays items out as a
        // single-column list.
        mRecyclerScorer.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onloadTeamLogo(String teamId, final ImageView imageView) {

        try {
            // Looks up the team by id within Common.currentLeagues, which must already be set,
            // using the saved API key. The result arrives asynchronously and only touches the
            // given view.
            Common.getFootballAPI().getTeams(Common.KEY_ACTION_TEAM, mSaveSettings.getApiKey(), Common.currentLeagues.getLeague_id(), teamId)
                    .enqueue(new Callback<List<Team>>() {
                        @Override
                        public void onResponse(Call<List<Team>> call, Response<List<Team>> response) {
                            Log.d(TAG, "onResponse: " + response.message() + new Gson().toJson(response.body()));
                            if (response.isSuccessful()) {
                                // Each returned team's badge is loaded into the same view. Failed
                                // and non-2xx responses are only logged, which leaves the view
                                // unchanged.
                                for (Team team : response.body()) {
                                    Log.d(TAG, "onSuccess: " + response.message() + new Gson().toJson(team));
                                    Picasso.get().load(team.getTeam_badge()).into(imageView);
                                    Log.d(TAG, "Team Badge: " + team.getTeam_badge());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Team>> call, Throwable t) {
                            Log.e(TAG, "onFailure: " + t.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "onloadTeamLogo: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment returns to the foreground, including right after
        // onCreateView.
        loadScorer();
    }
}
