/*
 * Feeds a pager from a list of fragments, with titles taken from a parallel array at the same
 * index.
 */
package com.bradetro.yuanleliving.components;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonTabsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] tabs;

    public CommonTabsAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] tabs) {
        super(fragmentManager);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager rather than a crash.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabs must hold at least as many entries as there are fragments.
        return tabs[position];
    }
}
