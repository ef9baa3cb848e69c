/*
 * Supplies fixed fragment instances to a view pager. The page count is the size of the fragment
 * list, and page titles come from the optional titles list by the same position.
 */
package com.torvivel.copywriting.fast.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvivel.copywriting.fast.base.BaseContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the given fragments; the titles, when given, are the tab titles.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseContentFragment> fragments;
    private final List<String> titles;

    public HomePagerAdapter(FragmentManager fm, List<BaseContentFragment> fragments) {
        this(fm, fragments, null);
    }

    public HomePagerAdapter(FragmentManager fm, List<BaseContentFragment> fragments, List<String> titles) {
        // Only the page on screen reaches RESUMED; pages kept off screen stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance that was passed in. FragmentPagerAdapter calls this only when the
        // fragment manager holds no fragment for that position, so after recreation the restored
        // fragments are used instead.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list needs an entry for each page position, or a lookup past
        // its end fails.
        return titles == null ? null : titles.get(position);
    }
}
