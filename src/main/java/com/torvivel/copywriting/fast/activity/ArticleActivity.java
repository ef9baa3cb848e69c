/*
 * Lists the articles of one category, passed in the "Type" extra, and opens DetailsActivity for
 * the tapped item. Companion.start is the entry point: it puts the category into the intent.
 * initViews reads the category back and closes the screen if it is null or empty; otherwise it
 * uses the category as the title and fills a RecyclerView from ArticleRepository.getArticles. A
 * tap sends the tapped CopywritingModel under the "CopywritingModel" key, which is the key
 * DetailsActivity reads. findView caches view lookups by id.
 */
package com.torvivel.copywriting.fast.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.adapter.CopywritingListAdapter;
import com.torvivel.copywriting.fast.data.ArticleRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class ArticleActivity extends BaseActivity {

    public static final ArticleActivity.ArticleActivityCompanion Companion = new ArticleActivityCompanion();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initViews() {
        String type = this.getIntent().getStringExtra("Type");
        // finish() only schedules the close. The else branch keeps listeners, the list and ads
        // from being set up on a screen that has no category.
        if (type == null || type.length() == 0) {
            this.finish();
        } else {
            this.findView(ViewIds.backButton).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArticleActivity.this.finish();
                }
            });
            // 文章类别标题
            TextView tv_title = (TextView) this.findView(ViewIds.titleText);
            // The raw category string doubles as the screen title, so "Type" must hold the display
            // name that ArticleRepository also accepts.
            tv_title.setText(type);

            CopywritingListAdapter listAdapter = new CopywritingListAdapter(ArticleRepository.getArticles(type));

            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // listAdapter.getItem(position) is passed as an intent extra, and
                    // DetailsActivity reads it back with getParcelableExtra. The model therefore
                    // has to stay Parcelable for that read to return it.
                    AnkoInternals.internalStartActivity(ArticleActivity.this, DetailsActivity.class, new Pair[]{TuplesKt.to("CopywritingModel", listAdapter.getItem(position))});
                }
            });
            RecyclerView recycler_article = (RecyclerView) this.findView(ViewIds.articleRecycler);
            recycler_article.setLayoutManager(new LinearLayoutManager(this));
            recycler_article.setAdapter(listAdapter);
            // Ads load only after the list is bound. The early-finish branch never reaches this
            // call.
            loadAd((FrameLayout) this.findView(ViewIds.firstAdContainer), (FrameLayout) this.findView(ViewIds.secondAdContainer));
        }
    }

    private HashMap viewCache;

    public View findView(int i) {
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

    public static final class ArticleActivityCompanion {
        private ArticleActivityCompanion() {
        }

        /**
         * A null context is ignored without any error. The type is not checked here: a null or
         * empty type still starts the activity, which then closes itself in initViews.
         */
        public final void start(Context context, String type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, ArticleActivity.class, new Pair[]{TuplesKt.to("Type", type)});
            }
        }
    }
}
