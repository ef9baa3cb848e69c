/*
 * Shows a tab of article-category buttons; a tap records the chosen category and shows an ad, and
 * when the ad closes the article screen opens for that category. The category field carries the
 * choice from onClick to onAdClosed and is cleared after use. Views are looked up once per view
 * lifetime through an id-keyed cache that onDestroyView empties.
 */
package com.torvivel.copywriting.fast.fragment;

import android.view.View;

import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.activity.ArticleActivity;
import com.torvivel.copywriting.fast.ad.BaseFragment;

import java.util.HashMap;

public final class ArticleCategoryFragment extends BaseFragment implements View.OnClickListener {
    private String category;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        this.findCachedViewById(ViewIds.btnClassic).setOnClickListener(this);
        this.findCachedViewById(ViewIds.btnSentimental).setOnClickListener(this);
        this.findCachedViewById(ViewIds.btnAesthetic).setOnClickListener(this);
        this.findCachedViewById(ViewIds.btnLove).setOnClickListener(this);
        this.findCachedViewById(ViewIds.btnEmotion).setOnClickListener(this);
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        if (this.category == null) {
            return;
        }
        // Posting defers the launch until the ad-close callback has returned; clearing the
        // category afterwards keeps a later ad close from reopening the same list.
        this.findCachedViewById(ViewIds.btnClassic).post(new Runnable() {
            @Override
            public void run() {
                ArticleActivity.Companion.start(getContext(), ArticleCategoryFragment.this.category);
                ArticleCategoryFragment.this.category = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

        // A hit returns at once; a miss looks the id up in the root view and stores the result,
        // and before the root exists it returns null without caching.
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

    @Override
    public void onClick(View view) {
        // A view matching none of the buttons leaves category as it was, yet the ad is still
        // shown.
        if (view == this.findCachedViewById(ViewIds.btnClassic)) {
            this.category = "经典美文";
        } else if (view == this.findCachedViewById(ViewIds.btnSentimental)) {
            this.category = "伤感美文";
        } else if (view == this.findCachedViewById(ViewIds.btnAesthetic)) {
            this.category = "唯美美文";
        } else if (view == this.findCachedViewById(ViewIds.btnLove)) {
            this.category = "爱情美文";
        } else if (view == this.findCachedViewById(ViewIds.btnEmotion)) {
            this.category = "情感美文";
        }
        showAd();
    }

}
