/*
 * FragmentPagerAdapter that serves pages from the fragment list and titles from the title list by
 * position. Both lists are kept by reference, so a caller's later changes show after
 * notifyDataSetChanged.
 */
package com.dalnovel.point.widget.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles. Only the page on screen is resumed, so fragments
 * that load their data on resume load it when their tab is shown.
 *
 * @param <T> fragment type of the pages
 */
public class AdapterViewPagerDefault<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    private final List<String> titles;

    public AdapterViewPagerDefault(FragmentManager manager, List<T> fragments, List<String> titles) {
        // Pages other than the current one are held at STARTED and never resumed.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of the title list, or pages when there is no title list, have a null
        // title.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
