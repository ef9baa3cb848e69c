/*
 * Builds the home screen as five swipeable pages under a sliding tab strip. initView creates one
 * item fragment for each position 0 to 4 and pairs them with five tab titles in the same order, so
 * the title at an index labels the page at that index. The adapter gets the child fragment manager
 * because the pages are nested in this fragment. Views come from an id-keyed cache that
 * onDestroyView empties.
 */
package com.torvivel.copywriting.fast.fragment;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.ad.BaseFragment;
import com.torvivel.copywriting.fast.adapter.HomePagerAdapter;
import com.torvivel.copywriting.fast.base.BaseContentFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeFragment extends BaseFragment {

    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        ArrayList<BaseContentFragment> fragments = new ArrayList<>();
        HomeItemFragment.Factory factory = HomeItemFragment.FACTORY;
        fragments.add(factory.newInstance(0));
        fragments.add(factory.newInstance(1));
        fragments.add(factory.newInstance(2));
        fragments.add(factory.newInstance(3));
        fragments.add(factory.newInstance(4));
        // Title order must match the positions above and the titles HomeItemFragment picks for
        // them, e.g. index 2 is 励志 in both.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments, CollectionsKt.arrayListOf(new String[]{"精选", "最新", "励志", "人生", "名言"}));
        ((QMUIViewPager) this.findCachedViewById(ViewIds.qvpHome)).setAdapter(adapter);
        ((SlidingTabLayout) this.findCachedViewById(ViewIds.tabLayout)).setViewPager((QMUIViewPager) this.findCachedViewById(ViewIds.qvpHome));
        ((SlidingTabLayout) this.findCachedViewById(ViewIds.tabLayout)).setCurrentTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being torn down, so they are dropped here and
        // looked up afresh next time.
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
