/*
 * Holds the app's fixed keys as static fields. It also holds fields that setters fill in later,
 * starting as null; the class comment says LauncherActivity sets them from the server. Ad code
 * reads codeId and adClosed from here at the moment it runs, so changing them affects later ad
 * loads.
 */
package com.torvivel.copywriting.fast.ad;

/**
 * The app's keys, and the config that LauncherActivity receives from the server.
 */
public class AppConfig {
    public static String appKey = "copywriting_fast_umeng";//统计 appKey
    public static String appId = "copywriting_fast_ad";//广告 appId
    public static String key = "copywriting_fast";//配置 key
    public static String codeId = "copywriting_fast_splash";//开屏广告位
    /**
     * When true, BaseActivity.loadAd leaves the banner containers empty and BaseFragment.showAd
     * skips straight to onAdClosed. Tests set it before starting a screen.
     */
    public static boolean adClosed = false;
    public static int vacation = 0;

    /**
     * These stay null until their setters run; no default is shown.
     */
    public static String appName;
    public static String huawei;
    public static String vivo;
    public static String xiaomi;
    public static String oppo;
    public static String three;

    public static String getKey() {
        return key;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static void setAppName(String appName) {
        AppConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AppConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AppConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AppConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AppConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AppConfig.three = three;
    }
}
