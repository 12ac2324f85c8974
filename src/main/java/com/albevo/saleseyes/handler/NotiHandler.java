/*
 * Refreshes the application-wide UserInfoItem from a successful reply. The handler is bound to the
 * main looper, so handleMessage runs on the UI thread no matter which thread posts the message.
 * The reply text comes from the "response" Bundle key and is deserialized whole. Non-success
 * replies are ignored, and errors are only logged.
 */
package com.albevo.saleseyes.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.service.MyFirebaseMessagingService;
import com.albevo.saleseyes.util.ALog;

public class NotiHandler extends Handler {
    private final String tag = NotiHandler.class.getSimpleName();

    /**
     * Fetched once when the handler is built, and used as the store for the parsed user data.
     */
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    /**
     * The service argument is not kept; the constructor only chooses the main looper.
     */
    public NotiHandler(MyFirebaseMessagingService service) {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        Bundle data = msg.getData();
        try {
            if (data.getString("response") != null && !data.getString("response").equals("") && data.getString("response").contains("Apache Tomcat/7.0.47 - Error report") == false) {
                JsonParser parser = new JsonParser();

                JsonElement responseEle = parser.parse(data.getString("response"));

                JsonObject objResponse = responseEle.getAsJsonObject();


                String strResult = objResponse.getAsJsonPrimitive("result").getAsString();

                ALog.e(tag, "result ::::: " + strResult);
                if (strResult != null && strResult.equals("success")) {
                    // The whole top-level reply maps onto UserInfoItem, with dates in yyyy-MM-dd
                    // HH:mm:ss form; a "fail" or any other result leaves the stored item
                    // unchanged.
                    UserInfoItem userInfoItem = gson.fromJson(data.getString("response"), UserInfoItem.class);

                    myApp.setUserInfoItem(userInfoItem);

                }
            }

        } catch (Exception e) {
            // No message is shown to the user; the stored item stays as it was.
            ALog.e(tag, e.getMessage());

        }

    }
}
