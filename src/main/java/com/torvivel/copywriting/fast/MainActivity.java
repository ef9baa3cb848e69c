/*
 * Hosts the app's three main screens in a pager that cannot be swiped and, unless ads are turned
 * off, loads the two ad containers. initViews sets the entry animation, then builds the pager,
 * then starts the ads. Tapping a tab in the radio group is the only way to change the page,
 * because swiping is disabled. findView keeps looked-up views in a map keyed by id, so repeated
 * lookups inside the tab listener do not search the layout again.
 */
package com.torvivel.copywriting.fast;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.torvivel.copywriting.fast.ad.AdManager;
import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.adapter.HomePagerAdapter;
import com.torvivel.copywriting.fast.base.BaseContentFragment;
import com.torvivel.copywriting.fast.fragment.ArticleCategoryFragment;
import com.torvivel.copywriting.fast.fragment.HomeFragment;
import com.torvivel.copywriting.fast.fragment.SettingFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        initPager();

        initAd();
    }

    private void initPager() {
        // The insertion order fixes the page indices: 0 is home, 1 is article categories and 2 is
        // settings. These must match the tab1, tab2 and tab3 cases in the listener below.
        ArrayList<BaseContentFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ArticleCategoryFragment());
        fragments.add(new SettingFragment());

        QMUIViewPager pager = (QMUIViewPager) this.findView(ViewIds.pager);
        pager.setAdapter(new HomePagerAdapter(this.getSupportFragmentManager(), fragments));
        // With swiping disabled, the page can only change through the radio group, so the checked
        // tab and the visible page stay in step.
        pager.setSwipeable(false);
        ((RadioGroup) this.findView(ViewIds.tabGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // The false argument skips the scroll animation, so the page switches at once. An
                // id other than the three tabs leaves the page unchanged.
                switch (checkedId) {
                    case R.id.tab1:
                        ((QMUIViewPager) MainActivity.this.findView(ViewIds.pager)).setCurrentItem(0, false);
                        break;
                    case R.id.tab2:
                        ((QMUIViewPager) MainActivity.this.findView(ViewIds.pager)).setCurrentItem(1, false);
                        break;
                    case R.id.tab3:
                        ((QMUIViewPager) MainActivity.this.findView(ViewIds.pager)).setCurrentItem(2, false);
                        break;
                }
            }
        });
    }

    private void initAd() {
        // AppConfig.adClosed is set by the launcher's config request or by a failed ad SDK init.
        // When it is set, AdManager is not initialized and loadAd is never called.
        if (AppConfig.adClosed) {
            return;
        }

        AdManager adManager = AdManager.getInstance();
        adManager.init(this);
        adManager.setAutoRefresh(false);
        loadAd((FrameLayout) this.findView(ViewIds.firstAdContainer), (FrameLayout) this.findView(ViewIds.secondAdContainer));
    }


    private HashMap viewCache;

    public View findView(int i) {
        // The map is created lazily on the first lookup. A null result from findViewById is stored
        // too, but a stored null reads back as a miss, so an id that is missing from the layout is
        // searched again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
