/*
 * Shows the current match's statistics in a vertical list. onCreateView applies the saved
 * language, inflates the layout, binds the views, sets up the list and fills it from the
 * statistics held in Common.currentMatches. onResume fills it again, so the list follows whatever
 * match Common holds at that moment.
 */
package com.calsato.hattrick.ui.match.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.StatisticsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;

public class StatisticsFragment extends Fragment {

    private static StatisticsFragment instance;
    private SaveSettings mSaveSettings;

    public static StatisticsFragment getInstance() {
        return instance == null ? new StatisticsFragment() : instance;
    }

    @BindView(R.id.rv_statistics)RecyclerView rvStatistics;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mSaveSettings=new SaveSettings(getActivity());
        // Any saved language value other than the English label selects Arabic.
        if(mSaveSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(),"en");
        else
            Common.setLanguage(getActivity(),"ar");

        View view=inflater.inflate(R.layout.fragment_statistics,container,false);
        // Binding has to come before initUI and loadStatistics, because both use rvStatistics.
        ButterKnife.bind(this,view);
        initUI();
        loadStatistics();
        return view;
    }

    private void loadStatistics() {
        // Each call builds a new adapter and replaces the previous one, using the statistics
        // Common.currentMatches holds at the time of the call.
        StatisticsAdapter adapter=new StatisticsAdapter(
                getActivity(),
                Common.currentMatches.getStatistics());
        rvStatistics.setAdapter(adapter);
    }

    private void initUI() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        // A fixed size lets the RecyclerView skip measuring itself again when its items change.
        rvStatistics.setHasFixedSize(true);
        rvStatistics.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatistics();
    }
}
