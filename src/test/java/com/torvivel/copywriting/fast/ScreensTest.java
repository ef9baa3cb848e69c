/*
 * Drives the screens under Robolectric and checks what the user sees. Each test starts a real
 * activity or MainActivity, clicks views by id, then runs the main looper through Flow.until so
 * posted work and replies land before it asserts. Started activities are checked through the
 * shadow's next-started intent. The interstitial and banners are found by the text they show, and
 * their timing follows the static ad state that adsOpen resets before each test.
 */
package com.torvivel.copywriting.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.torvivel.copywriting.fast.activity.ArticleActivity;
import com.torvivel.copywriting.fast.activity.DetailsActivity;
import com.torvivel.copywriting.fast.activity.FeedbackActivity;
import com.torvivel.copywriting.fast.activity.PrivacyActivity;
import com.torvivel.copywriting.fast.ad.AppConfig;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.adapter.CopywritingListAdapter;
import com.torvivel.copywriting.fast.data.ArticleRepository;
import com.torvivel.copywriting.fast.entity.CopywritingModel;
import com.torvivel.copywriting.fast.entity.MediaModel;
import com.torvivel.copywriting.fast.entity.PickerMediaParameter;
import com.torvivel.copywriting.fast.entity.PickerMediaResult;
import com.torvivel.copywriting.fast.fragment.HomeItemFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each screen's job, started from its real activity or from MainActivity's pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ScreensTest {

    /**
     * BaseActivity's ad fields and AppConfig.adClosed are static, so a test's changes would carry
     * into the next one. This resets them to ads on, with lastTime at 0 so the first interstitial
     * is due at once.
     */
    @Before
    public void adsOpen() {
        AppConfig.adClosed = false;
        BaseActivity.lastTime = 0L;
        BaseActivity.adTimeout = 60 * 1000L;
    }

    /**
     * setup runs the full create, start and resume sequence. One looper step then lets work posted
     * during startup finish before the test looks.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that is always true runs exactly one 100 ms step of the main looper.
        Flow.until(() -> true);
        return activity;
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Flow.until(() -> true);
    }

    /**
     * Asserts that the next started screen is DetailsActivity and returns the item it was given.
     */
    private static CopywritingModel opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("CopywritingModel");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The interstitial placeholder on show: its word and its close control. */
    private static ViewGroup interstitial() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds a single box. Child 0 carries the ad's word and child 1 is
        // the close control that tests click.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("插屏广告", text(box.getChildAt(0)));
        return box;
    }

    @Test
    public void mainTabsAndBanners() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        QMUIViewPager pager = main.findViewById(R.id.pager);
        // Each tab id selects its pager page, in reverse order, to show that the tab and not the
        // order decides the page.
        click(main, R.id.tab3);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.tab2);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.tab1);
        assertEquals(0, pager.getCurrentItem());
        // With ads open, both containers hold a banner after startup.
        for (int id : new int[]{R.id.firstAdContainer, R.id.secondAdContainer}) {
            assertEquals("横幅广告", text(((FrameLayout) main.findViewById(id)).getChildAt(0)));
        }

        // Set before the second start, so loadAd returns early and both containers stay empty.
        AppConfig.adClosed = true;
        MainActivity closed = start(MainActivity.class, new Intent());
        assertEquals(0, ((FrameLayout) closed.findViewById(R.id.firstAdContainer)).getChildCount());
        assertEquals(0, ((FrameLayout) closed.findViewById(R.id.secondAdContainer)).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabsListTheirItemsAndOpenDetailsAfterTheAd() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        QMUIViewPager home = main.findViewById(R.id.qvpHome);
        String[] titles = {"精选", "最新", "励志", "人生", "名言"};
        String[] firstItems = {"晨光", "新的一页", "坚持", "取舍", "读书"};
        int[] headerColors = {0xffe53935, 0xff1e88e5, 0xfffdd835, 0xff8e24aa, 0xff00897b};
        // Visits every home tab. For each one it checks the tab title, waits for the header image
        // to load, compares one pixel with that tab's color, and checks the first list item.
        for (int i = 4; i >= 0; i--) {
            assertEquals(titles[i], text(tabs.getTitleView(i)));
            tabs.setCurrentTab(i);
            HomeItemFragment page = (HomeItemFragment) home.getAdapter().instantiateItem(home, i);
            ImageView header = (ImageView) page.findCachedViewById(R.id.imageView);
            // The header image loads asynchronously, so the looper runs until a bitmap is set.
            Flow.until(() -> header.getDrawable() instanceof BitmapDrawable);
            assertEquals(headerColors[i], ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(1, 1));
            RecyclerView list = (RecyclerView) page.findCachedViewById(R.id.recyclerHome);
            assertEquals(firstItems[i], ((CopywritingListAdapter) list.getAdapter()).getItem(0).getTitle());
        }

        RecyclerView list = (RecyclerView) ((HomeItemFragment) home.getAdapter().instantiateItem(home, 0))
                .findCachedViewById(R.id.recyclerHome);
        // With lastTime at 0, an interstitial is due, so tapping an item shows the ad and starts
        // nothing yet.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Flow.until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Closing the ad is what opens details, for the tapped item at position 1.
        interstitial().getChildAt(1).performClick();
        Flow.until(() -> true);
        assertEquals("慢下来", opened(main).getTitle());

        // The second tap comes within adTimeout of the first ad, so no new dialog appears and
        // details open at once.
        Dialog ad = ShadowDialog.getLatestDialog();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Flow.until(() -> true);
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertEquals("小确幸", opened(main).getTitle());

        // After recreation, the pages still hold their lists; page 1 starts with that tab's first
        // item.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        QMUIViewPager again = restored.findViewById(R.id.qvpHome);
        list = (RecyclerView) ((HomeItemFragment) again.getAdapter().instantiateItem(again, 1))
                .findCachedViewById(R.id.recyclerHome);
        assertEquals("新的一页", ((CopywritingListAdapter) list.getAdapter()).getItem(0).getTitle());
    }

    @Test
    public void categoriesOpenTheirListsAfterTheAd() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.tab2);
        int[] buttons = {R.id.btnClassic, R.id.btnSentimental, R.id.btnAesthetic, R.id.btnLove, R.id.btnEmotion};
        String[] categories = {"经典美文", "伤感美文", "唯美美文", "爱情美文", "情感美文"};
        for (int i = 0; i < buttons.length; i++) {
            // Only the first category click finds an ad due. Later clicks fall inside adTimeout
            // and open their list directly.
            click(main, buttons[i]);
            if (i == 0) {
                assertNull(shadowOf(main).getNextStartedActivity());
                interstitial().getChildAt(1).performClick();
                Flow.until(() -> true);
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
            // The category passes to ArticleActivity as its "Type" string extra.
            assertEquals(categories[i], intent.getStringExtra("Type"));
        }
    }

    @Test
    public void articleListOpensDetailsAndClosesWithoutType() throws Exception {
        ArticleActivity article = start(ArticleActivity.class, new Intent().putExtra("Type", "爱情美文"));
        assertEquals("爱情美文", text(article.findViewById(R.id.titleText)));
        RecyclerView list = article.findViewById(R.id.articleRecycler);
        // This category has two items in articles.json.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("心动", opened(article).getTitle());
        click(article, R.id.backButton);
        assertTrue(article.isFinishing());

        // An empty or missing Type makes ArticleActivity finish at once.
        assertTrue(start(ArticleActivity.class, new Intent().putExtra("Type", "")).isFinishing());
        assertTrue(start(ArticleActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void detailsShowAndCopyTheItem() throws Exception {
        // Item 1 of this category has no image and item 0 has one, which the visibility checks
        // below depend on.
        List<CopywritingModel> items = ArticleRepository.getArticles("精选");
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("CopywritingModel", items.get(1)));
        assertEquals("慢下来", text(details.findViewById(R.id.titleText)));
        assertEquals(items.get(1).getContent(), text(details.findViewById(R.id.contentText)));
        assertEquals(View.GONE, details.findViewById(R.id.detailImage).getVisibility());
        // Tapping the content copies it to the clipboard and shows a toast.
        click(details, R.id.contentText);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(items.get(1).getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        DetailsActivity withImage = start(DetailsActivity.class, new Intent().putExtra("CopywritingModel", items.get(0)));
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.detailImage).getVisibility());
        // With no item extra, DetailsActivity finishes.
        assertTrue(start(DetailsActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void settingsOpenTheirScreensAndKeepThePersonalisedAdsSwitch() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.tab3);
        assertEquals("我的", ((QMUITopBarLayout) main.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        click(main, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The privacy row starts PrivacyActivity with Type 0, and the policy row starts it with
        // Type 1.
        click(main, R.id.layoutPrivacy);
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("Type", -1));
        click(main, R.id.policy);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("Type", -1));

        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The switch image starts on the open icon because the personalised flag defaults to true.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(main, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A fresh MainActivity still shows the switch as off, so the setting was stored rather
        // than held only by the first activity.
        MainActivity restarted = start(MainActivity.class, new Intent());
        click(restarted, R.id.tab3);
        ImageView again = restarted.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(again.getDrawable()).getCreatedFromResId());
        click(restarted, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(again.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsTenCharacters() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.feedbackInput)).setText("123456789");
        click(feedback, R.id.submitButton);
        assertEquals("请输入不少于10个字的描述",
                text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedbackInput)).setText("1234567890");
        click(feedback, R.id.submitButton);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pickerParameterAndResult() {
        Parcel parcel = Parcel.obtain();
        // The builder calls chain. After the Parcel is rewound, reading it back must return the
        // same type, min and max.
        new PickerMediaParameter().video().min(2).max(9).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PickerMediaParameter read = PickerMediaParameter.CREATOR.createFromParcel(parcel);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, read.getType());
        assertEquals(2, read.getMin());
        assertEquals(9, read.getMax());

        PickerMediaResult result = new PickerMediaResult(PickerMediaParameter.DEFAULT_REQUEST_CODE);
        assertFalse(result.isPicker());
        ArrayList<MediaModel> first = new ArrayList<>();
        first.add(new MediaModel());
        first.add(new MediaModel());
        result.addData(first);
        // Adding an empty list after two items leaves isPicker true but getResultData empty, which
        // is what the asserts below expect.
        result.addData(new ArrayList<>());
        assertTrue(result.isPicker());
        assertTrue(result.getResultData().isEmpty());
    }
}
