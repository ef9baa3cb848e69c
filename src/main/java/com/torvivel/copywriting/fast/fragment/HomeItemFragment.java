/*
 * Shows one home page: a header image and a list of articles for the title that matches its
 * position. The position arrives through fragment arguments, is read in onAttach and then drives
 * initView, which picks the image by index and the article list by title. Tapping a row stores
 * that article and shows an ad; when the ad closes, the details screen opens with the stored
 * article and the field is cleared. Views come from an id-keyed cache emptied in onDestroyView.
 */
package com.torvivel.copywriting.fast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.activity.DetailsActivity;
import com.torvivel.copywriting.fast.ad.BaseFragment;
import com.torvivel.copywriting.fast.adapter.CopywritingListAdapter;
import com.torvivel.copywriting.fast.data.ArticleRepository;
import com.torvivel.copywriting.fast.data.ImageUrlRepository;
import com.torvivel.copywriting.fast.entity.CopywritingModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class HomeItemFragment extends BaseFragment {
    /**
     * Shared factory; newInstance is the way to set the page position.
     */
    public static final Factory FACTORY = new Factory();
    private int position;
    private CopywritingModel copywritingModel;
    private HashMap viewCache;

    public HomeItemFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initView() {
        // The image list is indexed by position, so it needs at least five entries for positions 0
        // to 4, or get throws.
        Glide.with(this)
                .load(ImageUrlRepository.getImageUrls().get(position))
                .into((QMUIRadiusImageView2) this.findCachedViewById(ViewIds.imageView));
        String title;
        // Maps position to the article title: 1 最新, 2 励志, 3 人生, 4 名言, and 0 or any other value 精选;
        // e.g. position 3 gives 人生.
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    if (position != 4) {
                        title = "精选";
                    } else {
                        title = "名言";
                    }
                } else {
                    title = "人生";
                }
            } else {
                title = "励志";
            }
        } else {
            title = "最新";
        }

        final CopywritingListAdapter adapter = new CopywritingListAdapter(ArticleRepository.getArticles(title));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                copywritingModel = adapter.getItem(position);
                showAd();
            }
        });
        RecyclerView recycler_home = (RecyclerView) this.findCachedViewById(ViewIds.recyclerHome);
        recycler_home.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_home.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing key fall back to page 0.
        this.position = arguments != null ? arguments.getInt("Position", 0) : 0;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        if (this.copywritingModel == null) {
            return;
        }

        // Posting runs the launch after the ad-close callback returns; the model goes to
        // DetailsActivity as an extra under the key CopywritingModel, and clearing it keeps a
        // later ad close from reopening it.
        this.findCachedViewById(ViewIds.recyclerHome).post(new Runnable() {
            @Override
            public void run() {
                AnkoInternals.internalStartActivity(requireActivity(), DetailsActivity.class, new Pair[]{TuplesKt.to("CopywritingModel", copywritingModel)});
                copywritingModel = null;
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

    /**
     * Returns the cached view, or looks it up in the root and caches it; before the root view
     * exists it returns null.
     */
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

    public static final class Factory {
        private Factory() {
        }

        /**
         * Passes position through arguments so it survives fragment recreation, where the
         * framework calls the public no-arg constructor.
         */
        public final HomeItemFragment newInstance(int position) {
            HomeItemFragment fragment = new HomeItemFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("Position", position);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
