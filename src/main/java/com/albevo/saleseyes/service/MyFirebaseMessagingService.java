/*
 * Turns Firebase data messages into a tappable notification. onMessageReceived takes the body from
 * the data payload and passes it to sendNotification. sendNotification maps the known command
 * strings to a Korean text and a page index. It then posts a notification that opens MainActivity
 * with that index as the "page" extra. If the application's user info has no GCM key, it rebuilds
 * the user from PrefUtil and starts a LoginManager with the select login type and a NotiHandler.
 */
package com.albevo.saleseyes.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.handler.NotiHandler;
import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.LoginManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.PrefUtil;
import com.albevo.saleseyes.view.MainActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String tag = MyFirebaseMessagingService.class.getSimpleName();
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

       ALog.e(tag, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            ALog.e(tag, "Message data payload: " + remoteMessage.getData());

            // 데이터로 처리
            Map<String, String> message = remoteMessage.getData();
            String title = message.get("title");
            String body = message.get("body");

            ALog.e(tag, "Message Notification Title ::::: "+title);
            ALog.e(tag, "Message Notification Body ::::: "+body);

            // A missing body counts as an unknown one.
            sendNotification(body);
        }
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     */
    private void sendNotification(String message) {

        ALog.e(tag, "message ::::: "+message);

        // Page index for MainActivity is 0 for forward check, 1 for move check and 2 for recall
        // check. Any other body keeps 0 and its own text is shown unchanged.
        int page = 0;

        switch (message == null ? "" : message){

            case "forward check":
                message = "출고할 물품이 있습니다.\n확인 부탁드립니다.";
                page = 0;
                break;

            case "move check":
                message = "이동할 물품이 있습니다.\n확인 부탁드립니다.";
                page = 1;
                break;

            case "recall check":
                message = "수거할 물품이 있습니다.\n확인 부탁드립니다.";
                page = 2;
                break;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared, so the tap
        // returns to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page", page);
        // The millisecond clock is narrowed to int for the request code, so successive
        // notifications normally get separate PendingIntents carrying their own page extra.
        // FLAG_ONE_SHOT lets each one fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.check_message))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the one still shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());

        // 사용자 정보에 gcm키가 없으면 저장된 정보로 다시 조회한다.
        if(myApp.getUserInfoItem().getUserGcm() == null || myApp.getUserInfoItem().getUserGcm().equals("")){


            // The stored id, password, key and phone are copied into a fresh item for the lookup.
            UserInfoItem item = new UserInfoItem();
            item.setUserId(PrefUtil.getUserId(getBaseContext()));
            item.setUserPw(PrefUtil.getUserPw(getBaseContext()));
            item.setUserGcm(PrefUtil.getGcmKey(getBaseContext()));
            item.setUserPhone(PrefUtil.getPhoneNumber(getBaseContext()));

            // onMessageReceived runs on a worker thread without a Looper; NotiHandler answers on the
            // main thread, so this thread is free for the next message.
            LoginManager loginManager = new LoginManager(item, Const.LOGIN_TYPE.select.getType(), new NotiHandler(this));
            loginManager.start();
        }
    }
}
