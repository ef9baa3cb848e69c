package com.torvivel.copywriting.fast.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads interstitial ads and shows them. With auto refresh the next one is loaded as soon as one is
 * shown, otherwise when it is closed.
 */
public class AdManager {
    /**
     * One loader shared by the whole app. init must run before any load, because load uses
     * adNative.
     */
    private static final AdManager instance = new AdManager();
    private TTAdNative adNative;
    private TTNativeExpressAd interstitial;
    private boolean autoRefresh = true;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Fetches the first interstitial. Until it arrives, show passes straight through to onClosed.
     */
    public void init(Activity activity) {
        adNative = AdSdkManager.getAdSdk().createAdNative(activity);
        load();
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    private void load() {
        adNative.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result clears the held ad. onError keeps whatever was held,
                        // which after a show is null.
                        interstitial = ads.isEmpty() ? null : ads.get(0);
                    }
                });
    }

    /**
     * Shows the loaded interstitial and runs onClosed when it is closed, or at once when none is
     * loaded.
     */
    public void show(Activity activity, Runnable onClosed) {
        TTNativeExpressAd ad = interstitial;
        if (ad == null) {
            onClosed.run();
            return;
        }
        // Cleared before showing, so the same ad is never shown twice.
        interstitial = null;
        // Without auto refresh, the next ad is loaded only here, once this one is closed.
        ad.setExpressInteractionListener(() -> {
            if (!autoRefresh) {
                load();
            }
            onClosed.run();
        });
        ad.showInteractionExpressAd(activity);
        // With auto refresh, the next ad loads while this one is still on screen.
        if (autoRefresh) {
            load();
        }
    }
}
