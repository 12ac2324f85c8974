/*
 * Checks the push path. MyFirebaseMessagingService turns a message body into a notification that
 * opens MainActivity on the matching tab. A message that comes while no user is held in memory
 * makes the app log in again from saved preferences. MyFirebaseInstanceIDService stores a
 * refreshed token, and the next login then carries it. Messages are delivered by deliver() on a
 * plain worker thread, not on the main thread.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.service.MyFirebaseInstanceIDService;
import com.albevo.saleseyes.service.MyFirebaseMessagingService;
import com.albevo.saleseyes.util.PrefUtil;
import com.albevo.saleseyes.view.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class PushTest extends AppHarness {

    /**
     * Delivers a message as the push service does: on a worker thread with no Looper.
     */
    private static void deliver(MyFirebaseMessagingService service, String body) throws InterruptedException {
        Thread worker = new Thread(() -> service.onMessageReceived(
                new RemoteMessage("sender", Collections.singletonMap("body", body))));
        // A daemon thread cannot keep the test JVM alive if the service blocks.
        worker.setDaemon(true);
        worker.start();
        // Waits at most two seconds; a thread still alive after that fails the assertion instead
        // of hanging the test.
        worker.join(2000);
        assertFalse("the worker is free for the next message", worker.isAlive());
    }

    @Test
    public void checkMessagesNotifyAndOpenTheirTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserInfoItem user = new UserInfoItem();
        // Unlike the next test, a user with a push key is already in memory before any message
        // arrives.
        user.setUserGcm("registered");
        SalesEyesApplication.getInstance().setUserInfoItem(user);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each pair is a message body and the notification text expected for it. The row index is
        // also the page the notification must open: forward check 0, move check 1, recall check 2.
        String[][] cases = {{"forward check", "출고할 물품이 있습니다.\n확인 부탁드립니다."},
                {"move check", "이동할 물품이 있습니다.\n확인 부탁드립니다."}, {"recall check", "수거할 물품이 있습니다.\n확인 부탁드립니다."}};
        for (int page = 0; page < cases.length; page++) {
            deliver(service, cases[page][0]);
            // Every round reads notification id 0 and sees new content, so each message replaces
            // the previous notification.
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals(app.getString(R.string.check_message), notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(cases[page][1], notification.extras.getString(Notification.EXTRA_TEXT));
            // The saved intent inside the pending intent shows where a tap on the notification
            // would go.
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(page, open.getIntExtra("page", -1));
        }

        // A null body still posts a notification, and that one opens page 0.
        deliver(service, null);
        Intent open = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(0, open.getIntExtra("page", -1));
    }

    @Test
    public void messageWithoutGcmKeyLogsInAgainWithTheSavedUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only preferences are filled here; no user is put in memory before the message arrives.
        PrefUtil.setUserId(app, "kim");
        PrefUtil.setUserPw(app, "1234");
        PrefUtil.setGcmKey(app, "saved-token");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        deliver(service, "move check");
        // The login runs asynchronously; it counts as done once the in-memory user holds the saved
        // token as its push key.
        waitFor(() -> "saved-token".equals(SalesEyesApplication.getInstance().getUserInfoItem().getUserGcm()));
        assertEquals("kim", SalesEyesApplication.getInstance().getUserInfoItem().getUserId());
    }

    @Test
    public void refreshedTokenIsStoredAndSentAtTheNextLogin() {
        // onTokenRefresh is called directly on a built service.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, PrefUtil.getGcmKey(RuntimeEnvironment.getApplication()));

        logIn("lee", "5678");
        // After a login, the in-memory user must carry the same token that the refresh stored.
        assertEquals(token, SalesEyesApplication.getInstance().getUserInfoItem().getUserGcm());
    }
}
