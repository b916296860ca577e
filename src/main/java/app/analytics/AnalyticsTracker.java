/*
 * Sends user-interaction events to two backends, a Google Analytics tracker and Firebase
 * Analytics, through one lazily created shared instance. The first getInstance call builds both
 * clients from its context, and later calls reuse them. Most track methods build an
 * AnalyticsEventData from a category, an action and a label and pass it to sendEvent. They then
 * build a FirebaseAnalyticsEventData and pass it to sendFirebaseEvent, so one user action usually
 * gives one hit on each backend. Four methods report to only one backend, and trackClip can also
 * log a raw Firebase event and an Adjust event.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import press.laurier.app.R;
import press.laurier.app.analytics.model.AnalyticsEventData;
import press.laurier.app.analytics.model.FirebaseAnalyticsEventData;

/**
 * Google Analyticsへのトラッキング
 */
public class AnalyticsTracker {
    /**
     * The shared instance stays null until the first getInstance call, and nothing in this class
     * resets it afterwards.
     */
    private static AnalyticsTracker analyticsTracker;
    /**
     * The Google Analytics tracker is created in initialize, and every sendEvent and trackScreen
     * hit goes through it.
     */
    private Tracker tracker;
    /**
     * The Firebase client is used by sendFirebaseEvent, trackClip and trackScreen.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * The constructor is private, so instances come only from getInstance, and all client setup
     * happens in initialize.
     */
    private AnalyticsTracker(Context context) {
        initialize(context);
    }

    private void initialize(Context context) {
        // Passing the application context means an Activity given as the context is not the one
        // handed to GoogleAnalytics.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
        // The tracking id is read from a string resource of the first caller's context.
        tracker = analytics.newTracker(context.getString(R.string.analytics_tracking_id));
        // With automatic activity tracking off, screen views reach Google Analytics only through
        // trackScreen.
        tracker.enableAutoActivityTracking(false);
        tracker.enableAdvertisingIdCollection(true);

        // Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Creates the instance on the first call only. The context passed to any later call is
     * ignored, so the first caller's context decides the resources and clients that are used.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (analyticsTracker == null) {
            analyticsTracker = new AnalyticsTracker(context);
        }

        return analyticsTracker;
    }

    /**
     * 記事画像クリック
     *
     * @param articleNumber 表示されている記事の位置
     * @param imageNumber   タップ画像の位置
     */
    public void trackImageSelect(int articleNumber, int imageNumber) {
        // For example, articleNumber 2 and imageNumber 5 give the label select-image-2-5. The
        // Firebase content id keeps only the image position, tap_image_5.
        String actionName = "select-image-" + articleNumber + "-" + imageNumber;

        sendEvent(new AnalyticsEventData("search", "tap", actionName));

        // Firebase
        String contentId = "tap_image_" + imageNumber;

        sendFirebaseEvent(new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "search",
                contentId,
                "",
                "",
                "",
                ""
        ));
    }

    /**
     * 検索結果0件
     *
     * @param keyword 検索キーワード
     */
    public void trackSearchNoResult(String keyword) {
        // The raw keyword is the Google Analytics label. The Firebase event carries only the fixed
        // marker none and not the keyword.
        sendEvent(new AnalyticsEventData("search", "result-none", keyword));


        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                "search",
                "",
                "none",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 記事が存在した場合のトラッキング
     *
     * @param keyword 検索キーワード
     */
    public void trackSearchExists(String keyword) {
        // This is sent to Firebase only. Unlike trackSearchNoResult, the keyword is passed here,
        // next to the marker exist.
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                "search",
                "",
                "exist",
                keyword,
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 検索結果一覧タップ
     */
    public void trackSearchResultList() {
        sendEvent(new AnalyticsEventData("search", "tap", "result-list"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                "search",
                "",
                "article",
                "",
                "",
                "");
        sendFirebaseEvent(data);
    }

    /**
     * 設定の変更
     *
     * @param enable ON/OFF
     * @param name   設定名
     */
    public void trackSettingToggle(boolean enable, String name) {
        // Google Analytics gets lowercase on or off as the action and the setting name as the
        // label, while Firebase gets uppercase ON or OFF. For example, enable true with name push
        // gives action on, content id tap_push and flag ON.
        String action = enable ? "on" : "off";
        sendEvent(new AnalyticsEventData("setting", action, name));

        // Firebase
        String flag = enable ? "ON" : "OFF";
        // String.format turns a null name into the text null, giving tap_null instead of throwing.
        String contentId = String.format("tap_%s", name);
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "setting",
                contentId,
                flag,
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 設定項目のタップ
     *
     * @param action トラッキング名
     */
    public void trackSettingTap(String action) {
        // The action is the Google Analytics label as given, and it becomes the Firebase content
        // id with a tap_ prefix.
        sendEvent(new AnalyticsEventData("setting", "tap", action));

        // Firebase
        String contentId = String.format("tap_%s", action);
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "setting",
                contentId,
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    // Firebase
    public void trackSettingValue(String action, String value) {
        // This Firebase-only counterpart of trackSettingTap also records the chosen value. Action
        // font with value large gives content id tap_font and value large.
        String contentId = String.format("tap_%s", action);
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "setting",
                contentId,
                value,
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * タグタップ（結果一覧表示）
     */
    public void trackTagResultList() {
        // Google Analytics files this under the tag category, while the Firebase event uses the
        // search category with the fixed content id tap_result.
        sendEvent(new AnalyticsEventData("tag", "tap", "result-list"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                "search",
                "tap_result",
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 広告表示失敗
     */
    public void trackAdLoadFailed() {
        sendEvent(new AnalyticsEventData("ad", "load", "failed"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "ad",
                "dialog",
                "failed",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 記事内のトラッキング
     *
     * @param title 記事タイトル
     */
    public void trackArticleInside(String title) {
        // This is sent to Firebase only, and the article title itself becomes the content id.
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "article-inside",
                title,
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 記事内のピックアップタップ
     *
     * @param articleTitle 記事タイトル
     * @param index        index
     */
    public void trackPickupArticleByTitle(String articleTitle, int index) {
        // For title Foo and index 3, the Google Analytics label is pickup-article-Foo. Firebase
        // gets content id tap_pickup_articleFoo, with the title appended directly, and the index
        // as the text 3.
        String actionName = String.format("pickup-article-%s", articleTitle);
        sendEvent(new AnalyticsEventData("article-inside", "tap", actionName));

        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "article_inside",
                "tap_pickup_article" + articleTitle,
                String.valueOf(index),
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 記事内のピックアップタップ
     *
     * @param articleId    articleId
     * @param articleTitle 記事タイトル
     */
    public void trackPickupArticleById(int articleId, String articleTitle) {
        // This is the same event keyed by the numeric id. Id 42 gives label pickup-article-42 and
        // content id tap_pickup_article42. The title fills the slot that holds the index in
        // trackPickupArticleByTitle.
        String actionName = "pickup-article-" + articleId;
        sendEvent(new AnalyticsEventData("article-inside", "tap", actionName));

        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "article_inside",
                "tap_pickup_article" + articleId,
                articleTitle,
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * 記事内の関連記事タップ
     *
     * @param articleTitle 記事タイトル
     * @param index        index
     */
    public void trackRelatedArticleByTitle(String articleTitle, int index) {
        // This follows trackPickupArticleByTitle with the related-article prefixes. Title Foo with
        // index 1 gives label related-article-Foo and content id tap_related_articleFoo with value
        // 1.
        String eventName = String.format("related-article-%s", articleTitle);
        sendEvent(new AnalyticsEventData("article-inside", "tap", eventName));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "article_inside",
                "tap_related_article" + articleTitle,
                String.valueOf(index),
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 記事内の関連記事タップ
     *
     * @param articleId    articleId
     * @param articleTitle 記事タイトル
     */
    public void trackRelatedArticleById(int articleId, String articleTitle) {
        // Id 42 gives label related-article-42 and content id tap_related_article42, with the
        // title in the value slot.
        String eventName = "related-article-" + articleId;
        sendEvent(new AnalyticsEventData("article-inside", "tap", eventName));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "article_inside",
                "tap_related_article" + articleId,
                articleTitle,
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * ツールバーからの記事シェア
     */
    public void trackArticleShare() {
        // The toolbar share uses hyphenated article-toolbar for Google Analytics and underscored
        // article_toolbar for Firebase.
        sendEvent(new AnalyticsEventData("article-toolbar", "share", "share"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "article_toolbar",
                "bottom_share",
                "",
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * Navibarのタップ
     *
     * @param name メニュー名
     */
    public void trackNavibarTap(String name) {
        sendEvent(new AnalyticsEventData("navibar", "tap", name));

        // Firebase
        String contentId = String.format("tab_%s", name);

        // The Firebase content id uses a tab_ prefix rather than tap_, so name home gives tab_home
        // under the tab category.
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "tab",
                contentId,
                "",
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * カテゴリリスト画面
     *
     * @param categoryId   カテゴリID
     * @param categoryName カテゴリ名
     */
    public void trackCategoryTap(int categoryId, String categoryName) {
        // Name comes before id. For example, categoryName News with categoryId 7 gives label
        // News-7 and content id tap_News-7.
        String eventName = categoryName + "-" + categoryId;
        sendEvent(new AnalyticsEventData("category", "tap", eventName));

        // Firebase
        String contentId = String.format("tap_%s", eventName);

        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "category_list",
                contentId,
                "",
                "",
                "",
                ""
        );


        sendFirebaseEvent(data);
    }

    /**
     * トレンド記事画面
     */
    public void trackTrendSearch() {
        sendEvent(new AnalyticsEventData("category", "tap", "search"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "category_list",
                "tap_trend_search",
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * クリップクリック
     *
     * @param category string
     * @param on       on/off
     */
    public void trackClip(String category, boolean on) {
        // Clipping on always sends the Google Analytics hit and the clip_on SELECT_CONTENT event.
        // The extra raw clip event and the Adjust event are added only when the category is
        // article-toolbar.
        if (on) {
            sendEvent(new AnalyticsEventData(category, "clip", "on"));

            // TextUtils.equals returns false rather than throwing when category is null, so a null
            // category skips the extra events.
            if (TextUtils.equals(category, "article-toolbar")) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "article");
                // This is logged directly under the custom event name clip with item category
                // article, without going through FirebaseAnalyticsEventData.
                firebaseAnalytics.logEvent("clip", params);

                // Adjust
                AdjustEvent event = new AdjustEvent("hozanx");
                // Sends the Adjust event built from the fixed token above, with no extra
                // parameters.
                Adjust.trackEvent(event);
            }

            FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    "category_list",
                    "clip_on",
                    category,
                    "",
                    "",
                    ""
            );

            sendFirebaseEvent(data);
        } else {
            // Clipping off sends only the paired Google Analytics and Firebase events, never the
            // raw clip or Adjust events.
            sendEvent(new AnalyticsEventData(category, "clip", "off"));
            FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    "category_list",
                    "clip_off",
                    category,
                    "",
                    "",
                    ""
            );

            sendFirebaseEvent(data);
        }
    }

    /**
     * 編集部ページ遷移
     *
     * @param id 記事ID
     */
    public void trackEditorPage(String id) {
        // Id 123 gives article-123, and the same string is reused as the Firebase content id.
        String eventName = String.format("article-%s", id);
        sendEvent(new AnalyticsEventData("editorpage", "tap", eventName));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "editorpage",
                eventName,
                "",
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * 編集部SNS
     */
    public void trackEditorSns() {
        // Only Google Analytics receives this event, and no Firebase event is sent.
        sendEvent(new AnalyticsEventData("editorpage", "tap", "SNS"));
    }

    // Common

    public void sendEvent(AnalyticsEventData data) {
        // The event data builds the hit that the Google Analytics tracker sends. Because this
        // method is public, callers outside the class can send event data they built themselves.
        tracker.send(data.createEventBuilder().build());
    }

    public void sendFirebaseEvent(FirebaseAnalyticsEventData data) {
        // The data object supplies both the Firebase event name and the parameter bundle logged
        // with it.
        Bundle eventBundle = data.createEventBundle();
        firebaseAnalytics.logEvent(data.getEventName(), eventBundle);
    }

    /**
     * 占いシェア
     */
    public void trackFortuneShare() {
        // Fortune sharing is recorded as a SHARE event in Firebase, alongside a Google Analytics
        // share hit.
        sendEvent(new AnalyticsEventData("fortune", "share", "share"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SHARE,
                "fortune",
                "share",
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }


    /**
     * The one fixed category string serves as the Google Analytics category and label, and as the
     * Firebase category and content id.
     */
    public void trackInternalBrowserLaunch() {
        String category = "内部ブラウザ";
        sendEvent(new AnalyticsEventData(category, "launch", category));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                category,
                category,
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    public void trackLaunchCount(long timestamp, int count) {
        // No time zone is set, so the day comes from the device's default time zone. The formatted
        // date is the Google Analytics action and the Firebase content id, so each day forms its
        // own bucket, with the count sent as text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        Date date = new Date(timestamp);

        sendEvent(new AnalyticsEventData("launched_count", dateFormat.format(date), String.valueOf(count)));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "launched_count",
                dateFormat.format(date),
                String.valueOf(count),
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    public void trackLoginDialog() {
        // Showing the login dialog is recorded as a launch, with label and content id dialog.
        sendEvent(new AnalyticsEventData("login", "launch", "dialog"));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "login",
                "dialog",
                "",
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    public void trackFortuneTap(String action) {
        // The action is used as given as both the Google Analytics label and the Firebase content
        // id, with no prefix.
        sendEvent(new AnalyticsEventData("fortune", "tap", action));

        // Firebase
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "fortune",
                action,
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    public void trackLoginTap(String action) {
        sendEvent(new AnalyticsEventData("login", "tap", action));

        // Firebase
        String contentId = String.format("login_%s", action);
        // This is sent as a Firebase LOGIN event rather than SELECT_CONTENT. Action email gives
        // content id login_email.
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.LOGIN,
                "login",
                contentId,
                "",
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    public void trackLogoutTap(String action) {
        // Google Analytics gets the raw action. Firebase records it under the setting category as
        // tap_logout, with YES only when the action is exactly logout and NO otherwise, including
        // null.
        sendEvent(new AnalyticsEventData("logout", "tap", action));

        // Firebase
        String flag = TextUtils.equals(action, "logout") ? "YES" : "NO";
        String contentId = "tap_logout";
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "setting",
                contentId,
                flag,
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);
    }

    /**
     * 特集ページ遷移
     *
     * @param id 記事ID
     */
    public void trackMediaPage(String id) {
        String eventName = String.format("article-%s", id);
        // This mirrors trackEditorPage with the mediapage category, so id 123 gives article-123
        // for both backends.
        sendEvent(new AnalyticsEventData("mediapage", "tap", eventName));

        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "mediapage",
                eventName,
                "",
                "",
                "",
                ""
        );

        sendFirebaseEvent(data);
    }

    /**
     * 画面遷移。
     *
     * @param screenName　画面名
     */
    public void trackScreen(String screenName, Activity activity) {
        // The screen name set on the Google Analytics tracker stays on it, so later hits from
        // sendEvent also carry it until the next trackScreen call.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Firebase ties the screen name to the given Activity. Passing null as the class override
        // leaves the screen class to Firebase.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    /**
     * キーワードタップ
     *
     * @param index   インデックス
     * @param keyword キーワード
     */
    public void trackKeywordTap(int index, String keyword) {
        // Each tap gives two Google Analytics hits and two Firebase events, one keyed by position
        // and one by keyword. Index 0 with keyword cat gives labels keyword-0 and cat, and content
        // ids tap_default_writer and keyword-0, each with value cat.
        String eventName = "keyword-" + index;
        sendEvent(new AnalyticsEventData("search", "tap", eventName));
        sendEvent(new AnalyticsEventData("search", "tap", keyword));

        // Firebase
        String contentId = "tap_default_writer";
        FirebaseAnalyticsEventData data = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "search",
                contentId,
                keyword,
                "",
                "",
                ""
        );
        sendFirebaseEvent(data);

        FirebaseAnalyticsEventData keywordIndexData = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "search",
                eventName,
                keyword,
                "",
                "",
                ""
        );
        sendFirebaseEvent(keywordIndexData);
    }
}
