/*
 * Holds the single application object, reachable through getContext, and sets up libraries once
 * per process in onCreate before any activity starts. attachBaseContext installs MultiDex first,
 * so classes from secondary dex files can load before onCreate's initializers run. copyToClipboard
 * is the shared copy action used by the screens: it writes plain text to the system clipboard and
 * confirms with a short toast.
 */
package com.torvivel.copywriting.fast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.data.SdkInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import f.c.a.j_2;

import org.litepal.LitePal;

public class App extends Application {

    //全局唯一的App对象
    @SuppressLint("StaticFieldLeak")
    private static App instance;

    /**
     * Returns null until onCreate has stored the instance, so it is only usable once the
     * application has been created.
     */
    public static App getContext() {
        return instance;
    }

    public void copyToClipboard(String content) {
        //获取剪切板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //设置内容到剪切板
        cm.setPrimaryClip(ClipData.newPlainText("text", content));

        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the initializers run, so any code they trigger can already
        // call getContext.
        instance = this;
        j_2.i(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        SdkInitializer.init(this);

        // Only the pre-initialization happens here; the full UMConfigure.init call is made later
        // by LauncherActivity, and only when ads are not closed.
        UMConfigure.preInit(this, AppConfig.appKey, getString(R.string.channel));
    }

}
