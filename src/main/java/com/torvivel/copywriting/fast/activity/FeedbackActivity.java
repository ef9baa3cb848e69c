/*
 * Collects feedback text and accepts it only when at least 10 characters have been typed. A valid
 * submit shows a success toast and closes the screen. Shorter input keeps the screen open and
 * shows a tip anchored at the back button. findView caches view lookups by id.
 */
package com.torvivel.copywriting.fast.activity;

import android.view.View;
import android.widget.EditText;

import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.base.BaseToolbarActivity;

import java.util.HashMap;

public final class FeedbackActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        this.findView(ViewIds.backButton).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });

        this.findView(ViewIds.submitButton).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // EditText.length() counts characters, so "123456789" (9 characters) gets the tip
                // while any ten characters pass. Whitespace counts toward the total.
                if (((EditText) FeedbackActivity.this.findView(ViewIds.feedbackInput)).length() >= 10) {
                    FeedbackActivity.this.showToast("提交成功！");
                    FeedbackActivity.this.finish();
                } else {
                    // The back button is used only as the anchor view for the tip; its click
                    // handler is not involved.
                    FeedbackActivity.this.showTip(FeedbackActivity.this.findView(ViewIds.backButton), "请输入不少于10个字的描述");
                }
            }
        });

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
