/*
 * Lists today's matches fetched through TodayViewModel, with pull-to-refresh and an error panel.
 * onCreateView applies the saved theme and language, gets the ViewModel, binds the views, sets up
 * the list, starts a first load after three seconds and subscribes to error messages. Each load
 * passes the saved API key to the ViewModel and observes its match list. A non-empty list fills
 * the recycler, while an empty list or an error message shows the error panel with a matching icon
 * and text. onResume also starts a load, so opening the screen can trigger more than one request.
 */
package com.calsato.hattrick.ui.matchToday.today;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.calsato.hattrick.adapter.MatchesTodayAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TodayMatcheFragment extends Fragment {

    private static final String TAG = "TodayMatcheFragment";
    private static TodayMatcheFragment instance;

    @BindView(R.id.swipe_matches_today)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_matches)
    RecyclerView mRecyclerMatches;
    @BindView(R.id.ll_match_today)
    LinearLayout ll_error;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;


    private TodayViewModel todayViewModel;
    private SaveSettings mSavedSettings;


    public static TodayMatcheFragment getInstance() {
        return instance == null ? new TodayMatcheFragment() : instance;
    }

    @OnClick(R.id.btn_try_again)
    void onClickLoadMatchesToday() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesToday();
        },3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mSavedSettings=new SaveSettings(getActivity());
        if(mSavedSettings.getNightModeState())
            getActivity().setTheme(R.style.DarkTheme);
        else
            getActivity().setTheme(R.style.AppTheme);
        if(mSavedSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(),"en");
        else
            Common.setLanguage(getActivity(),"ar");

        // Scoping the ViewModel to this fragment keeps the same instance, and its LiveData, across
        // configuration changes.
        todayViewModel = new ViewModelProvider(this).get(TodayViewModel.class);

        View view=inflater.inflate(R.layout.fragment_match_today,container,false);
        ButterKnife.bind(this,view);


        initUI();

        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesToday();
        },3000);


        sRefreshLayout.setOnRefreshListener(() -> {
            sRefreshLayout.setRefreshing(true);
            loadMatchesToday();
        });

       // Every error message stops the spinner, hides the list and shows the error panel, and only
       // the icon and text differ. Using the view lifecycle owner stops delivery once the view is
       // destroyed.
       todayViewModel.getMessageError().observe(getViewLifecycleOwner(), message -> {
            if("timeout".equals(message)){
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            }
            else if("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(message)){
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);

            }
            else {
                sRefreshLayout.setRefreshing(false);
                mRecyclerMatches.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            }

        });



        return view;
    }

    private void loadMatchesToday() {
        try{
            // Each call registers a new observer, tied to the view lifecycle, on the ViewModel's
            // single list LiveData. LiveData hands an existing value to a new active observer
            // straight away, so the screen can redraw from the previous result before the new
            // request answers.
            todayViewModel.getListMutableMatches(mSavedSettings.getApiKey()).observe(getViewLifecycleOwner(), matches -> {
                // With three matches, for example, the recycler shows them and the panel hides.
                // With zero matches the panel shows the no-matches icon and text.
                if (matches.size() > 0) {
                   mRecyclerMatches.setVisibility(View.VISIBLE);
                    MatchesTodayAdapter sAdapter = new MatchesTodayAdapter(getActivity(), matches);
                    mRecyclerMatches.setAdapter(sAdapter);

                    ll_error.setVisibility(View.GONE);
                    sRefreshLayout.setRefreshing(false);
                }
                else {
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.VISIBLE);
                    ivError.setImageResource(R.drawable.ic_baseline_error_24);
                    tvNoData.setText(getString(R.string.not_matches));
                    tvCheckInternet.setVisibility(View.GONE);


                }
            });

        }
        catch (Exception e){
            Log.e(TAG, "loadMatchesToday: " +e.getMessage());
        }
    }

    private void initUI() {

        ll_error.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // The long-style English date is only logged and is not shown on screen.
        String sTodayDate = DateFormat.getDateInstance(DateFormat.LONG,Locale.ENGLISH).format(calendar.getTime());
        Log.d("DATETODAY",sTodayDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerMatches.setHasFixedSize(true);
        mRecyclerMatches.setLayoutManager(layoutManager);
        // Adds a divider between rows, following the layout manager's vertical orientation.
        mRecyclerMatches.addItemDecoration(new DividerItemDecoration(getActivity(),layoutManager.getOrientation()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so this starts a load right away while the delayed
        // load from onCreateView is still pending.
        loadMatchesToday();
    }

}
