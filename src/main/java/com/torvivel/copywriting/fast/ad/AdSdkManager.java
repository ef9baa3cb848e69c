/*
 * Starts the ad SDK and reads and writes the personalised-ads flag, which lives in the ad_settings
 * preferences. The flag is passed to the SDK config only inside init, so a change takes effect at
 * the next init.
 */
package com.torvivel.copywriting.fast.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torvivel.copywriting.fast.App;

/**
 * Starts the ad SDK and keeps the personalised-ads setting, which is on until the user turns it off.
 */
public class AdSdkManager {
    private static final String PREFS = "ad_settings";
    private static final String PERSONALIZED = "personalized";

    /**
     * The flag is read at this moment and no later; a change after init reaches the SDK only on
     * the next init.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig(AppConfig.appId, isPersonalizedEnabled()), callback);
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        // With no value stored yet, the default is true, so personalised ads stay on until they
        // are set off.
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background, and a read that follows at once still sees the
        // new value.
        App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PERSONALIZED, enabled).apply();
    }
}
