/*
 * Splash screen that fetches remote configuration, decides whether ads are shown, then either
 * shows a splash ad or goes straight to MainActivity. initViews picks one of two config requests,
 * depending on whether a key and a code id are set. Each request retries on error until retryCount
 * passes 2, and both end in startNext. After 500 ms, startNext hands over to initAdSdk, which
 * starts analytics and the ad SDK only while ads are open. loadSplashAd requests a splash ad sized
 * to the screen; an error, a timeout, a skip or the end of the countdown all lead to jumpToMain.
 * The results live in static fields of AppConfig and BaseActivity, which other screens read.
 */
package com.torvivel.copywriting.fast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.torvivel.copywriting.fast.MainActivity;
import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ad.AdSdkManager;
import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.ad.ScreenUtils;
import com.torvivel.copywriting.fast.base.BaseToolbarActivity;
import com.torvivel.copywriting.fast.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseToolbarActivity {
    private TTAdNative adNative;
    /**
     * Filled in by ButterKnife binding. onDestroy and onSplashAdLoad still check it for null
     * before use.
     */
    @BindView(R.id.splashContainer)
    FrameLayout mSplashContainer;

    /**
     * One counter is shared by both request methods. It starts at 1 and the check is > 2, so a
     * request is made at most three times: failures at counts 1 and 2 retry, and the failure at
     * count 3 moves on.
     */
    private int retryCount = 1;
    //是否需要全屏广告
    private boolean useFullScreenAd = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT means this activity is being brought
        // back to the front of its task. The screen then closes instead of fetching config and
        // opening MainActivity again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the static lastTime and showSplash fields in BaseActivity for this launch, before
        // any config arrives.
        BaseActivity.lastTime = 0L;
        BaseActivity.showSplash = true;

        // A key other than "1" together with a non-empty code id selects the key-based request.
        // Every other combination, including a null key, uses the request keyed by the package
        // name.
        if (!"1".equals(AppConfig.getKey()) && !TextUtils.isEmpty(AppConfig.getCodeId())) {
            requestAdConfig();
        } else {
            requestConfigByPackage();
        }
    }

    /**
     * finish() follows startActivity, so pressing back in MainActivity does not return to the
     * splash screen.
     */
    private void jumpToMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void requestAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getKey());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle. That is why the UI and the Handler in startNext can be used
        // directly from onNext and onError.
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {

                        // Only a success code with a non-null obj applies the detailed rules. Any
                        // other code, or a missing obj, sets adClosed from getCloseAd alone: 1
                        // closes the ads and any other value opens them.
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // With status "0" and this build channel's entry equal to "1.3"
                                // (case ignored), ads are closed outright. Otherwise the channel
                                // rules below decide.
                                if ("0".equals(status) && "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AppConfig.adClosed = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // For the "huawei" and "vivo" channels, the server's closeAd
                                    // value wins unless it is -1. For example, channel "vivo" with
                                    // closeAd 0 keeps ads open even if its entry is "1.3". Other
                                    // channels, or closeAd -1, compare the channel's entry with
                                    // "1.3".
                                    if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AppConfig.adClosed = "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }
                                }
                                // vacation is overwritten in order: first the server value, then 0
                                // when status is "0", then 1 or 2 from "meizu". For example,
                                // vacation 2, status "0" and meizu "1" ends as 1. A meizu value
                                // other than "1" or "2" keeps the earlier result.
                                AppConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AppConfig.vacation = 0;
                                }

                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AppConfig.vacation = 2;
                                }
                                String baidu = obj.get("baidu");
                                // A null or empty "baidu" entry leaves BaseActivity.adTimeout at
                                // its current value.
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        // "baidu" is in minutes and is converted to ms: "5" ->
                                        // 300000. A non-number leaves adTimeout unchanged.
                                        BaseActivity.adTimeout = Integer.parseInt(baidu) * 60L * 1000;
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }
                            } else {
                                AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        // Every parsed response reaches this call, whichever branch set adClosed,
                        // so the launch always moves on once a response arrives.
                        startNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never change adClosed. After the third failure, startNext
                        // proceeds with whatever value the flag already holds.
                        if (retryCount > 2) {
                            startNext();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }
                });
    }

    private void initUmeng() {
        // Completes the analytics setup whose pre-initialization happened in App. It runs only
        // from initAdSdk, so analytics stays pre-initialized when ads are closed.
        UMConfigure.init(this, AppConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //setPageCollectionMode(PageMode mode)
        //AUTO(推荐):SDK自动调用页面埋点接口统计页面。在Activity的onResume方法中使用MobclickAgent.onResume(context)和onPause方法中使用MobclickAgent.onPause(context)可以替代;
        //MANUAL:用户在每个Activity的onResume中使用MobclickAgent.onPageStart(String pageName)，在onPause中使用MobclickAgent.onPageEnd(String pageName)来手动统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AppConfig.adClosed) {
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // An SDK that is already initialized in this process loads the splash at once.
            // Otherwise the splash is loaded from the success callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init marks ads closed for the rest of the process, so
                        // MainActivity's initAd also skips its ads.
                        AppConfig.adClosed = true;
                        jumpToMain();
                    }
                });

            }
        } else {
            jumpToMain();
        }
    }

    private void loadSplashAd() {
        // The express size is given in dp and the image size in px, both taken from the current
        // screen.
        float expressViewWidth = ScreenUtils.getWidthDp(this);
        int widthPx = ScreenUtils.getWidthPx(this);
        int heightPx = ScreenUtils.getHeightPx(this);
        float expressViewHeight = ScreenUtils.getExpressHeightDp(this, heightPx);

        // The full-screen option shrinks both heights to four fifths. For example, a height of
        // 2000 px becomes 1600 px, and the dp height is scaled by the same ratio.
        if (useFullScreenAd) {
            //全面屏时广告按一定比例显示
            expressViewHeight = expressViewHeight * 4f / 5f;
            heightPx = (int) (heightPx * 4 / 5f);
        }

        adNative = AdSdkManager.getAdSdk().createAdNative(this);

        // The slot uses the same code id that startNext required to be non-empty before ads could
        // stay open.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();

        //开始加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errno, String msg) {
                Log.d("广告TAG", String.valueOf(msg));
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();

                //把SplashView 添加到ViewGroup中
                if (splashView != null && null != mSplashContainer && !isFinishing()) {
                    // Clearing the container first keeps exactly one splash view in it.
                    mSplashContainer.removeAllViews();

                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When adClosed is set, the splash stays visible but both the container and
                    // the view are disabled, so taps on the ad do nothing.
                    if (AppConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    jumpToMain();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        jumpToMain();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    // Only ads of this interaction type get a download listener. Its callbacks do
                    // nothing beyond setting activated on the first active-download update.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean activated = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activated) {
                                activated = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                // Called when no ad arrives within the 3000 ms passed as the last argument below.
                // The app then goes on to MainActivity without a splash ad.
                jumpToMain();
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so both window calls
        // come before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏模式
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids remove the exit transition on every finish, including the finish
        // inside jumpToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view so the container no longer holds it once the activity is
        // destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void requestConfigByPackage() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        // The package name itself serves as the key, so this path works even without a configured
        // key.
        request.add("key", "com.torvivel.copywriting.fast");

        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {

                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // This path also stores the app name and the per-channel strings
                                // in AppConfig. It then applies the same closeAd, vacation and
                                // "baidu" rules as requestAdConfig, except that status "0" alone
                                // never closes the ads.
                                AppConfig.setAppName(obj.get("appName"));
                                AppConfig.setHuawei(obj.get("huawei"));
                                AppConfig.setVivo(obj.get("vivo"));
                                AppConfig.setXiaomi(obj.get("xiaomi"));
                                AppConfig.setOppo(obj.get("oppo"));
                                AppConfig.setThree(obj.get("three"));

                                String channel = getString(R.string.channel);
                                if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AppConfig.adClosed = "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                }

                                AppConfig.vacation = adConfigModel.getVacation();
                                // status is read here only to reset vacation to 0. The "meizu"
                                // value that follows can still override it.
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    AppConfig.vacation = 0;
                                }

                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AppConfig.vacation = 2;
                                }
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        // Minutes are converted to milliseconds exactly as in
                                        // requestAdConfig, for example "2" becomes 120000. A value
                                        // that is not a number leaves adTimeout unchanged.
                                        BaseActivity.adTimeout = Integer.parseInt(baidu) * 60L * 1000;
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }
                            } else {
                                AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        startNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            startNext();
                        } else {
                            retryCount++;
                            requestConfigByPackage();
                        }
                    }
                });
    }

    // 没有广告位时关闭广告，稍后初始化广告 SDK
    private void startNext() {
        if (TextUtils.isEmpty(AppConfig.getCodeId())) {
            AppConfig.adClosed = true;
        }
        // The callbacks run on the main thread, so this Handler posts to the main looper.
        // initAdSdk then runs 500 ms later, after adClosed has its final value.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

}
