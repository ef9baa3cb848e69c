/*
 * Gathers the view ids that the screens and tests look up in one class, so code can write
 * ViewIds.name instead of R.id.name. Each constant copies the R.id value of the same name, so the
 * two always agree.
 */
package com.torvivel.copywriting.fast;

/**
 * The ids of the views that the screens look up, each the R.id of the view of that name.
 */
public final class ViewIds {
    public static final int pager = R.id.pager;
    public static final int tabGroup = R.id.tabGroup;
    public static final int firstAdContainer = R.id.firstAdContainer;
    public static final int secondAdContainer = R.id.secondAdContainer;
    public static final int backButton = R.id.backButton;
    public static final int titleText = R.id.titleText;
    public static final int articleRecycler = R.id.articleRecycler;
    public static final int detailImage = R.id.detailImage;
    public static final int contentText = R.id.contentText;
    public static final int submitButton = R.id.submitButton;
    public static final int feedbackInput = R.id.feedbackInput;
    /**
     * The five category buttons. ScreensTest clicks them in this order and expects each to open
     * ArticleActivity with its own category.
     */
    public static final int btnClassic = R.id.btnClassic;
    public static final int btnSentimental = R.id.btnSentimental;
    public static final int btnAesthetic = R.id.btnAesthetic;
    public static final int btnLove = R.id.btnLove;
    public static final int btnEmotion = R.id.btnEmotion;
    /**
     * The home pager, its sliding tabs, and each home page's header image and list, as ScreensTest
     * reads them.
     */
    public static final int qvpHome = R.id.qvpHome;
    public static final int tabLayout = R.id.tabLayout;
    public static final int imageView = R.id.imageView;
    public static final int recyclerHome = R.id.recyclerHome;
}
