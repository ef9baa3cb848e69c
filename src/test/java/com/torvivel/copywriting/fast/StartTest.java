package com.torvivel.copywriting.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.ad.BaseActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's launcher activity, through App, on to MainActivity. Without
 * api.baseUrl it points the app at a loopback port where nothing listens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void pointAtServer() throws Exception {
        if (System.getProperty("api.baseUrl") == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("api.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> launcherClass = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splashContainer);

        Flow.until(() -> launcher.isFinishing() || splash.getChildCount() > 0);
        System.out.println("config from " + System.getProperty("api.baseUrl") + ": adClosed=" + AppConfig.adClosed
                + " vacation=" + AppConfig.vacation + " adTimeout=" + BaseActivity.adTimeout + " appName=" + AppConfig.appName);
        boolean splashShown = splash.getChildCount() > 0;
        if (splashShown) {
            assertEquals("开屏广告", ((TextView) splash.getChildAt(0)).getText().toString());
            Flow.until(launcher::isFinishing);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println(launcherClass.getSimpleName() + (splashShown ? " -> splash ad -> " : " -> ads closed -> ")
                + "MainActivity");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("首页", ((RadioButton) main.findViewById(R.id.tab1)).getText().toString());
        assertEquals("分类", ((RadioButton) main.findViewById(R.id.tab2)).getText().toString());
        assertEquals("我的", ((RadioButton) main.findViewById(R.id.tab3)).getText().toString());
        assertTrue(((RadioButton) main.findViewById(R.id.tab1)).isChecked());
    }
}
