package com.torvivel.copywriting.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvivel.copywriting.fast.activity.LauncherActivity;
import com.torvivel.copywriting.fast.activity.PrivacyActivity;
import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.ad.BaseActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LauncherActivity's config rules and PrivacyActivity, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private static final String PACKAGE = "com.torvivel.copywriting.fast";
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Flow.serve("""
                config.open={"code":200,"closeAd":0,"vacation":3,"obj":{"status":"1","vivo":"1.0","appName":"x","baidu":"5"}}
                config.status0={"code":200,"closeAd":0,"vacation":3,"obj":{"status":"0","vivo":"1.3"}}
                config.vivoOpen={"code":200,"closeAd":0,"obj":{"status":"1","vivo":"1.3"}}
                config.vivoClosed={"code":200,"closeAd":1,"obj":{"status":"1","vivo":"1.0"}}
                config.minusClosed={"code":200,"closeAd":-1,"obj":{"status":"1","vivo":"1.3"}}
                config.minusOpen={"code":200,"closeAd":-1,"obj":{"status":"1","vivo":"1.0"}}
                config.meizu1={"code":200,"closeAd":0,"vacation":2,"obj":{"status":"0","meizu":"1"}}
                config.meizu2={"code":200,"closeAd":0,"vacation":1,"obj":{"status":"0","meizu":"2"}}
                config.baiduLong={"code":200,"closeAd":0,"obj":{"baidu":"40000"}}
                config.baiduText={"code":200,"closeAd":0,"obj":{"baidu":"abc"}}
                config.code0={"code":0,"closeAd":1,"msg":"error"}
                config.noObj={"code":200,"closeAd":1}
                config.com.torvivel.copywriting.fast={"code":200,"closeAd":0,"obj":{"appName":"文案","huawei":"h","vivo":"1.0","xiaomi":"x","oppo":"o","three":"t"}}
                policy.com.torvivel.copywriting.fast.0=隐私政策正文
                policy.com.torvivel.copywriting.fast.1=服务政策正文
                """);
    }

    @Before
    public void pointAtServer() {
        Flow.pointAt(server);
    }

    /**
     * Launches with this config key and ads open beforehand; checks that ads closed go straight to
     * MainActivity and ads open show the splash placeholder first.
     */
    private static void launch(String key) throws Exception {
        AppConfig.key = key;
        AppConfig.adClosed = false;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splashContainer);
        Flow.until(() -> launcher.isFinishing() || splash.getChildCount() > 0);
        assertEquals(!AppConfig.adClosed, splash.getChildCount() > 0);
        Flow.until(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void keyPathAndPackagePath() throws Exception {
        AppConfig.appName = null;
        launch("open");
        assertFalse(AppConfig.adClosed);
        assertEquals(3, AppConfig.vacation);
        assertNull(AppConfig.appName);

        launch("1");
        assertFalse(AppConfig.adClosed);
        assertEquals("文案", AppConfig.appName);
        assertEquals("h", AppConfig.huawei);
        assertEquals("1.0", AppConfig.vivo);
        assertEquals("x", AppConfig.xiaomi);
        assertEquals("o", AppConfig.oppo);
        assertEquals("t", AppConfig.three);
    }

    @Test
    public void closingRules() throws Exception {
        launch("status0");
        assertTrue(AppConfig.adClosed);
        launch("vivoOpen");
        assertFalse(AppConfig.adClosed);
        launch("vivoClosed");
        assertTrue(AppConfig.adClosed);
        launch("minusClosed");
        assertTrue(AppConfig.adClosed);
        launch("minusOpen");
        assertFalse(AppConfig.adClosed);
        launch("code0");
        assertTrue(AppConfig.adClosed);
        launch("noObj");
        assertTrue(AppConfig.adClosed);
    }

    @Test
    public void vacationAndAdTimeout() throws Exception {
        launch("status0");
        assertEquals(0, AppConfig.vacation);
        launch("meizu1");
        assertEquals(1, AppConfig.vacation);
        launch("meizu2");
        assertEquals(2, AppConfig.vacation);
        launch("open");
        assertEquals(5 * 60 * 1000L, BaseActivity.adTimeout);
        launch("baiduLong");
        assertEquals(40000L * 60 * 1000, BaseActivity.adTimeout);
        launch("baiduText");
        assertEquals(40000L * 60 * 1000, BaseActivity.adTimeout);
    }

    @Test
    public void emptyCodeIdClosesAds() throws Exception {
        String codeId = AppConfig.codeId;
        AppConfig.codeId = "";
        try {
            launch("open");
            assertTrue(AppConfig.adClosed);
            assertEquals("文案", AppConfig.appName);
        } finally {
            AppConfig.codeId = codeId;
        }
    }

    @Test
    public void failingServerIsTriedThreeTimesThenPassed() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        Flow.pointAt(failing);
        launch("open");
        assertEquals(3, tries.get());
        assertFalse(AppConfig.adClosed);
        failing.stop(0);
    }

    private static String policy(int type) throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("Type", type)).setup().get();
        TextView content = activity.findViewById(R.id.contentText);
        Flow.until(() -> content.length() > 0);
        return ((TextView) activity.findViewById(R.id.titleText)).getText() + ":" + content.getText();
    }

    @Test
    public void policies() throws Exception {
        assertEquals("隐私政策:隐私政策正文", policy(0));
        assertEquals("服务政策:服务政策正文", policy(1));
        HttpServer empty = Flow.serve("");
        Flow.pointAt(empty);
        assertEquals("隐私政策:未找到 " + PACKAGE, policy(0));
        empty.stop(0);
    }
}
