/*
 * Every screen derives from this class. onCreate sets mContext, sets the layout from
 * getLayoutResId, then calls initViews, so subclasses can find their views there. The static
 * fields are shared across all screens and pages: BaseFragment reads lastTime and adTimeout to
 * space interstitials apart. loadAd fills two banner containers, and showToast and showTip give
 * short messages.
 */
package com.torvivel.copywriting.fast.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Base of the screens: sets the layout, then initViews. Also holds the ad state that the screens
 * share: when an interstitial was last shown, and how long to wait before the next.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Wall-clock milliseconds of the last interstitial. At 0, the check now - lastTime > adTimeout
     * passes at once, so the first ad is due straight away.
     */
    public static long lastTime = 0L;
    public static boolean showSplash = true;
    /**
     * Minimum gap between interstitials, 60 000 ms. For example, an ad shown at t = 100 000 blocks
     * the next until t passes 160 000.
     */
    public static long adTimeout = 60 * 1000L;

    protected Context mContext;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so that subclasses can use it there.
        mContext = this;
        // Must come before initViews, which looks up views in this layout. BaseToolbarActivity's
        // override also binds its ButterKnife fields here.
        setContentView(getLayoutResId());
        initViews();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showTip(View anchor, String tip) {
        TextView text = new TextView(this);
        text.setText(tip);
        text.setPadding(24, 16, 24, 16);
        // The popup is focusable. It is sized to the padded text.
        PopupWindow popup = new PopupWindow(text, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        // Shown just below the anchor view, such as a submit button.
        popup.showAsDropDown(anchor);
    }

    /**
     * Loads a banner into each container, unless ads are closed.
     */
    protected void loadAd(FrameLayout first, FrameLayout second) {
        if (AppConfig.adClosed) {
            return;
        }
        // A new loader is made on each call, for this activity.
        TTAdNative adNative = AdSdkManager.getAdSdk().createAdNative(this);
        // Each container gets its own request. The lambda-free listener captures that container,
        // so each reply fills the right one.
        for (FrameLayout container : new FrameLayout[]{first, second}) {
            adNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).build(),
                    new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // Any view from an earlier load is cleared first, so loading again
                            // replaces the banner instead of stacking a second one.
                            container.removeAllViews();
                            container.addView(ads.get(0).getExpressAdView());
                        }
                    });
        }
    }
}
