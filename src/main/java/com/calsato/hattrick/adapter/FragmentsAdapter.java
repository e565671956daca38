/*
 * Serves a pager its pages and tab titles from two parallel lists that addFragment fills together,
 * so index i of one always matches index i of the other.
 */
package com.calsato.hattrick.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, in the order they were added; each title is its tab's title.
 */
public class FragmentsAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentsAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Appends at the end, so positions follow the order of calls; nothing removes a page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past getCount() throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
