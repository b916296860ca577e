/*
 * Firebase messaging service that turns each received push into analytics. It maps the sender
 * topic to a label, reads the article_code data entry, and reports the same event through both the
 * tracker's own channel and Firebase Analytics. When Firebase issues a new registration token, it
 * sends the stored push preferences to the server under that token.
 */
package press.laurier.app.firebase.service;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.prefs.AppPreferences;
import app.push.PushNotificationHelper;
import press.laurier.app.analytics.model.AnalyticsEventData;
import press.laurier.app.analytics.model.FirebaseAnalyticsEventData;
import press.laurier.app.push.model.PushSettingRequestBody;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = getApplicationContext();
        String fromTopic = remoteMessage.getFrom();
        // Nothing is logged when the context or the sender is missing.
        if (context != null && fromTopic != null) {
            String payload;

            // For example, a message from "/topics/android-member" yields
            // "foreground-member-launch"; any sender other than the two topics yields the nomatch
            // label.
            switch (fromTopic) {
                case "/topics/android-normal":
                    payload = "foreground-normal-launch";
                    break;

                case "/topics/android-member":
                    payload = "foreground-member-launch";
                    break;

                default:
                    payload = "foreground-topic-nomatch";
                    break;
            }
            Map<String, String> data = remoteMessage.getData();
            // The key may be absent, in which case null is passed to both events as the article
            // code.
            String articleCode = data.get("article_code");

            AnalyticsEventData eventData = new AnalyticsEventData("push", payload, articleCode);
            AnalyticsTracker.getInstance(context).sendEvent(eventData);
            // The Firebase event reuses the category "push", the label and the article code under
            // SELECT_CONTENT, with empty strings for the last three arguments.
            FirebaseAnalyticsEventData firebaseEventData = new FirebaseAnalyticsEventData(FirebaseAnalytics.Event.SELECT_CONTENT,"push",payload,articleCode,"","","");
            AnalyticsTracker.getInstance(context).sendFirebaseEvent(firebaseEventData);
        }
    }

    // Receives the registration token and syncs the push settings with it
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendPushSetting(token);
    }

    private void sendPushSetting(String token) {
        AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
        String authToken = preferences.getLjrText();
        PushNotificationHelper pushHelper = PushNotificationHelper.create();
        // Pairs the new token with the currently stored normal and member push toggles, so the
        // user's existing choices carry over to the new token.
        PushSettingRequestBody body = new PushSettingRequestBody(token, preferences.isNormalPushEnabled(), preferences.isMemberPushEnabled());
        pushHelper.syncPushSettings(getApplicationContext(), authToken, body);
    }
}
