/*
 * Supplies tab pages to a ViewPager. getItem returns the fragment at a position, getCount sizes
 * the pager from the fragment list, and getPageTitle reads the title list by the same index.
 */
package com.quarador.sznc.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Tab pages: one fragment per title, in the same order.
 */
public class CropManagementPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public CropManagementPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the page on screen is resumed and the others stay at started,
        // so work in onResume runs when a tab becomes visible.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
