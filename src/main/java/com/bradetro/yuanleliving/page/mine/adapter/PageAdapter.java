package com.bradetro.yuanleliving.page.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradetro.yuanleliving.components.CommonTabsAdapter;

import java.util.List;

/**
 * Pager over a fixed fragment list whose tabs the screens draw themselves, so the pages carry no
 * titles (getPageTitle gives null).
 */
public class PageAdapter extends CommonTabsAdapter {

    public PageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, fragments, new String[fragments.size()]);
    }
}
