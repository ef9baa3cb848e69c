package com.torvivel.copywriting.fast.ad;

import com.torvivel.copywriting.fast.base.BaseContentFragment;

/**
 * A page that shows an interstitial before it goes on: onAdClosed runs once the ad is closed, or
 * at once when no ad is due.
 */
public abstract class BaseFragment extends BaseContentFragment {

    protected abstract void initView();

    @Override
    protected void init() {
        initView();
    }

    /**
     * An ad is due when ads are open and adTimeout has passed since the last one.
     */
    protected void showAd() {
        long now = System.currentTimeMillis();
        // The interval must be strictly exceeded. lastTime is set before showing, so a second call
        // during the ad finds no ad due.
        if (!AppConfig.adClosed && now - BaseActivity.lastTime > BaseActivity.adTimeout) {
            BaseActivity.lastTime = now;
            AdManager.getInstance().show(requireActivity(), this::onAdClosed);
        } else {
            onAdClosed();
        }
    }

    /**
     * Also runs when no ad is shown, so subclasses put their next step here.
     */
    protected void onAdClosed() {
    }
}
