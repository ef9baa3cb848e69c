/*
 * Shows one CopywritingModel received in the "CopywritingModel" intent extra: an optional image,
 * the title, the content and the ads. The screen closes itself when the extra is missing. Tapping
 * the content copies it through ContentCopyListener. findView caches view lookups by id.
 */
package com.torvivel.copywriting.fast.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.entity.CopywritingModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.HashMap;

public final class DetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initViews() {
        // The back button is wired before the null check, so it is set up even on the path that
        // finishes at once.
        this.findView(ViewIds.backButton).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailsActivity.this.finish();
            }
        });
        CopywritingModel model = getIntent().getParcelableExtra("CopywritingModel");

        // A missing or unreadable extra yields null, and the screen closes without binding any
        // views.
        if (model == null) {
            this.finish();
        } else {
            // A null or empty image URL hides the image view with GONE, so it takes no space in
            // the layout. Otherwise Glide loads the image asynchronously into that same view.
            if (TextUtils.isEmpty(model.getImage())) {
                QMUIRadiusImageView2 qiv2_image = (QMUIRadiusImageView2) this.findView(ViewIds.detailImage);
                qiv2_image.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(model.getImage()).into((QMUIRadiusImageView2) this.findView(ViewIds.detailImage));
            }

            TextView tv_title = (TextView) this.findView(ViewIds.titleText);
            String title = model.getTitle();
            // A null title is shown as empty text. The content, by contrast, is passed to setText
            // as it is.
            if (title == null) {
                title = "";
            }

            tv_title.setText(title);
            TextView tv_content = (TextView) this.findView(ViewIds.contentText);
            tv_content.setText(model.getContent());
            // The listener keeps its own reference to this model, so the copied text is always the
            // text shown here.
            tv_content.setOnClickListener(new ContentCopyListener(model));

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
}
