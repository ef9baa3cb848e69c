/*
 * Provides the shared page lifecycle. onCreateView inflates getLayoutId, and onViewCreated binds
 * the ButterKnife fields, then calls init, so subclasses can use their bound views in init.
 */
package com.torvivel.copywriting.fast.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A page: inflates getLayoutId, binds its ButterKnife views, then init.
 */
public abstract class BaseContentFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager adds the returned view to
        // the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before init, or the bound fields would still be null when init runs.
        ButterKnife.bind(this, view);
        init();
    }
}
