/*
 * Stand-in for the ad SDK's start settings: the app's id and whether ads may be personalised.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final boolean personalized;

    public TTAdConfig(String appId, boolean personalized) {
        this.appId = appId;
        this.personalized = personalized;
    }
}
