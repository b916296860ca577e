/*
 * Feeds a new token to the messaging service and checks both parts of its work: the token stored
 * under getPckText, and topic subscriptions that follow the push switches. The test waits for a
 * non-empty LJR text before anything else. Normal push is switched on and member push off, so one
 * topic must be queued and the other absent.
 */
package press.laurier.app.firebase.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.AppPreferences;
import press.laurier.app.application.AppHarness;

/** A new FCM token goes to the server with the stored push switches; the switched-on topics are subscribed. */
public class MessagingServiceTest extends AppHarness {

    @Test
    public void newTokenIsSentToTheServerAndTheTopicsSubscribed() {
        AppPreferences prefs = AppPreferences.getInstance(app());
        until(() -> !prefs.getLjrText().isEmpty());
        prefs.setNormalPushEnabled(true);
        prefs.setMemberPushEnabled(false);

        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-1");

        until(() -> "token-1".equals(prefs.getPckText()));
        settle();
        // The topic operations are read from the preferences file that the Firebase library keeps
        // under topic_operation_queue. Each assertion prints the whole queue as its message when
        // it fails.
        String topics = app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        assertTrue(topics, topics.contains("S!android-normal"));
        assertFalse(topics, topics.contains("android-member"));
    }
}
