/*
 * Hosts three tabbed pages of matches, for yesterday, today and tomorrow, in a ViewPager linked to
 * a TabLayout. onCreateView applies the saved theme and language, inflates the layout and binds
 * the tab layout and pager. onActivityCreated runs later and builds the pager adapter, so both
 * views are already bound when initViewPager uses them. The pager opens on the middle page, which
 * is today.
 */
package com.calsato.hattrick.ui.matchToday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.FragmentsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.ui.matchToday.today.TodayMatcheFragment;
import com.calsato.hattrick.ui.matchToday.tomorrow.TomorrowFragment;
import com.calsato.hattrick.ui.matchToday.yesterday.YesterdayFragment;

public class MatcheFragment extends Fragment {

    private static final String TAG = "MatcheFragment";
    @BindView(R.id.tab_layout)
    TabLayout sTabLayout;
    @BindView(R.id.view_pager)
    ViewPager sViewPager;

    private static MatcheFragment instance;
    private SaveSettings mSavedSettings;

    public static MatcheFragment getInstance() {
        return instance == null ? new MatcheFragment() : instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mSavedSettings=new SaveSettings(getActivity());
        if(mSavedSettings.getNightModeState())
            getActivity().setTheme(R.style.DarkTheme);
        else
            getActivity().setTheme(R.style.AppTheme);

        // Any saved language value other than the English label selects Arabic.
        if(mSavedSettings.getLanguageState().equals(getString(R.string.english)))
            Common.setLanguage(getActivity(),"en");
        else
            Common.setLanguage(getActivity(),"ar");

        View view = inflater.inflate(R.layout.fragment_match,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    private void initViewPager() {
        // Linking the two before the adapter is set still works, because TabLayout follows adapter
        // changes on the pager and creates one tab per page from each page's title.
        sTabLayout.setupWithViewPager(sViewPager);

        // The pages live in the child fragment manager because they are nested inside this
        // fragment.
        FragmentsAdapter adapter = new FragmentsAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The order of insertion sets the tab order: index 0 is yesterday, 1 is today and 2 is
        // tomorrow.
        adapter.addFragment(YesterdayFragment.getInstance(),getString(R.string.yesterday_matches));
        adapter.addFragment(TodayMatcheFragment.getInstance(),getString(R.string.today));
        adapter.addFragment(TomorrowFragment.getInstance(),getString(R.string.tomorrow_matches));


        sViewPager.setAdapter(adapter);
        // Tab 1 has position 1, so the pager starts on today's page. getTabAt(1) depends on the
        // tabs being created from the adapter set on the line above.
        sViewPager.setCurrentItem(sTabLayout.getTabAt(1).getPosition());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }
}
