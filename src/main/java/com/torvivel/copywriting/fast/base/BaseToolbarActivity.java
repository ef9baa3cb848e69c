package com.torvivel.copywriting.fast.base;

import butterknife.ButterKnife;

import com.torvivel.copywriting.fast.ad.BaseActivity;

/**
 * A screen whose views are bound by ButterKnife once its layout is set.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds right after the layout is set, before BaseActivity calls initViews.
        ButterKnife.bind(this);
    }
}
