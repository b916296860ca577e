/*
 * Turns incoming push payloads into screens and keeps the server's push settings, the local flags
 * in AppPreferences and the Firebase topic subscriptions in step. handlePush routes fortune pushes
 * to the fortune detail screen. Other pushes that carry an article code log an analytics event
 * labelled by their source topic, then open the article. updatePushSettings sends only real
 * changes, and after a successful response it stores and applies each changed flag.
 * syncPushSettings always sends and then subscribes again from the stored flags. Network failures
 * in both are only logged.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.analytics.AnalyticsTracker;
import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;

import press.laurier.app.analytics.model.FirebaseAnalyticsEventData;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.fortune.activity.FortuneDetailActivity;
import press.laurier.app.push.model.PushSettingRequestBody;
import press.laurier.app.push.model.PushSettingResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Helper class for push notification handling.
 */

public class PushNotificationHelper {

    public static PushNotificationHelper create() {
        return new PushNotificationHelper();
    }

    /**
     * A null context returns quietly, but data must not be null. The type is checked before the
     * article code, so a fortune push that also carries an article code still opens the fortune
     * screen. A payload with neither does nothing.
     */
    public void handlePush(Context context, Bundle data) {
        if (context == null) {
            return;
        }
        String articleCode = data.getString("article_code", "");
        String from = data.getString("from", "");
        String type = data.getString("pushtype", "");

        if (TextUtils.equals(type, "fortune")) {
            openFortuneDetail(context);
            return;
        }

        if (!TextUtils.isEmpty(articleCode)) {
            trackAndOpenArticle(context, from, articleCode);
        }
    }

    private void trackAndOpenArticle(Context context, String from, String articleCode) {
        String launchLabel;
        // The "from" value is a topic path, and anything else gets "topic-nomatch", including the
        // empty default. For example, "/topics/android-member" gives "member-launch".
        switch (from) {
            case "/topics/android-member":
                launchLabel = "member-launch";
                break;
            case "/topics/android-normal":
                launchLabel = "normal-launch";
                break;
            default:
                launchLabel = "topic-nomatch";
                break;
        }
        FirebaseAnalyticsEventData event = new FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "push",
                launchLabel,
                articleCode,
                "",
                "",
                ""
        );

        // The event is sent before the activity starts, so it is logged even if the launch fails
        // afterwards.
        AnalyticsTracker.getInstance(context).sendFirebaseEvent(event);

        Intent intent = ArticleActivity.newIntent(
                context,
                articleCode
        );
        context.startActivity(intent);
    }

    private void openFortuneDetail(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        String signValue = prefs.getXexText();
        Intent intent = FortuneDetailActivity.createIntent(context,
                TextUtils.isEmpty(signValue) ? "sa" : signValue
        );
        context.startActivity(intent);
    }

    public void updatePushSettings(
            final Context context,
            final String authToken,
            final PushSettingRequestBody body,
            final PushSettingRequestBody old) {
        final boolean newInformation = body.canPushInformation();
        final boolean newMembership = body.canPushMembership();

        // Compares each new flag with the old body. When both match, no request is sent and
        // nothing changes locally.
        if (newInformation == old.canPushInformation() &&
                newMembership == old.canPushMembership()) {
            return;
        }

        Call<PushSettingResult> call = ApiClient.getInstance()
                .updatePushSetting(
                        authToken,
                        body
                );
        call.enqueue(new Callback<PushSettingResult>() {
            @Override
            public void onResponse(Call<PushSettingResult> call, Response<PushSettingResult> response) {
                if (!response.isSuccessful()) {
                    Timber.w("API putPushSetting is failed");
                    return;
                }

                // Only a flag that differs from old is tracked, stored and applied to its topic.
                // For example, old information true and membership false, with the new body true
                // and true, runs only the member block and subscribes to "android-member". Local
                // state changes only after the server accepts, so a failed response or a transport
                // error leaves the preferences and subscriptions as they were.
                if (newInformation != old.canPushInformation()) {
                    AnalyticsTracker.getInstance(context).trackSettingToggle(
                            newInformation,
                            "push-normal"
                    );

                    AppPreferences prefs = AppPreferences.getInstance(context);
                    prefs.setNormalPushEnabled(newInformation);
                    if (newInformation) {
                        FirebaseMessaging.getInstance()
                                .subscribeToTopic("android-normal");
                    } else {
                        FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("android-normal");
                    }
                }

                if (newMembership != old.canPushMembership()) {
                    AnalyticsTracker.getInstance(context).trackSettingToggle(
                            newMembership,
                            "push-member"
                    );

                    AppPreferences prefs = AppPreferences.getInstance(context);
                    prefs.setMemberPushEnabled(newMembership);
                    if (newMembership) {
                        FirebaseMessaging.getInstance()
                                .subscribeToTopic("android-member");
                    } else {
                        FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("android-member");
                    }
                }
            }

            @Override
            public void onFailure(Call<PushSettingResult> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Unlike updatePushSettings, this sends without checking for changes. On success it stores the
     * body's device token and subscribes to each topic whose stored flag is true.
     */
    public void syncPushSettings(final Context context,
                                 final String authToken,
                                 final PushSettingRequestBody body) {
        Call<PushSettingResult> call = ApiClient.getInstance()
                .updatePushSetting(
                        authToken,
                        body
                );
        call.enqueue(new Callback<PushSettingResult>() {
            @Override
            public void onResponse(Call<PushSettingResult> call, Response<PushSettingResult> response) {
                if (!response.isSuccessful()) {
                    Timber.w("API putPushSetting is failed");
                    return;
                }
                AppPreferences prefs = AppPreferences.getInstance(context);
                prefs.setPckText(body.getDeviceToken());

                boolean isPushNormal = prefs.isNormalPushEnabled();
                boolean isPushMember = prefs.isMemberPushEnabled();
                // Only subscribes. A flag that is false leaves any existing subscription to that
                // topic untouched.
                if (isPushNormal) {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("android-normal");
                }
                if (isPushMember) {
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("android-member");
                }
            }

            @Override
            public void onFailure(Call<PushSettingResult> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
}
