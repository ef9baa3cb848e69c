/*
 * Stand-in for the ad SDK's express ad: a banner is its placeholder view; an interstitial is a
 * dialog with the placeholder and a close control, which reports the dismissal.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class TTNativeExpressAd {
    private final View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(view);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
    }

    public interface AdInteractionListener {
        void onAdDismiss();
    }
}
