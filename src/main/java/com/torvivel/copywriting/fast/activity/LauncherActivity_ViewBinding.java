/*
 * Binds LauncherActivity's splash container. The constructor finds R.id.splashContainer in the
 * source view and assigns it to the activity's field, and ButterKnife's required lookup fails when
 * the view is missing or is not a FrameLayout.
 */
package com.torvivel.copywriting.fast.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivel.copywriting.fast.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splashContainer,
                "field 'mSplashContainer'", FrameLayout.class);
    }

    /**
     * Nothing is released; the bound field keeps its view after unbind.
     */
    @Override
    public void unbind() {

    }
}
