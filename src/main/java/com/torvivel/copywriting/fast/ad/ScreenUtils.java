/*
 * Converts the display's pixel sizes to dp for sizing ad slots. Each method reads the current
 * display metrics on each call, and a dp value is pixels divided by density.
 */
package com.torvivel.copywriting.fast.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes from the display metrics, for ad slots.
 */
public class ScreenUtils {

    public static float getWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px wide at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressHeightDp(Context context, int heightPx) {
        // Same conversion for a height the caller gives. For example, 300 px at density 2.0 gives
        // 150 dp.
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
