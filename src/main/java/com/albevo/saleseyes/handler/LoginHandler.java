/*
 * Completes a login attempt for IntroActivity from the server reply in the message bundle. On
 * "success", the whole reply is deserialized as the new user record. The user id and the password
 * the activity already held are saved through PrefUtil, the record is handed to the activity's
 * myApp, and the activity moves on to MainActivity and finishes. A "fail" reply with failCode "0"
 * asks the user to check the id and password. Every other failure shows a server-failure snackbar.
 * The login button is made visible again on every path.
 */
package com.albevo.saleseyes.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.PrefUtil;
import com.albevo.saleseyes.view.IntroActivity;
import com.albevo.saleseyes.view.MainActivity;

import java.lang.ref.WeakReference;

public class LoginHandler extends Handler {
    private final String tag = LoginHandler.class.getSimpleName();

    private final WeakReference<IntroActivity> mActivity;

    public LoginHandler(IntroActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        IntroActivity activity = mActivity.get();
        if (activity != null) {
            // Date fields in the reply are read in year-month-day hour:minute:second form.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            Bundle bundle = msg.getData();

            try {
                // A null or empty reply, or the servlet container's HTML error-report page, is
                // reported without parsing.
                if (bundle.getString("response") == null || bundle.getString("response").equals("") || bundle.getString("response").contains("Apache Tomcat/7.0.47 - Error report")) {
                    snackbarShow();
                } else {
                    JsonElement component = new JsonParser().parse(bundle.getString("response"));
                    String result = component.getAsJsonObject().getAsJsonPrimitive("result").getAsString();
                    ALog.e(tag, "result ::::: " + result);

                    if (result != null && result.equals("success")) {
                        // Read before the next line replaces userInfoItem, so the password saved
                        // below is the one the activity held, not whatever the reply carries.
                        String pw = activity.userInfoItem.getUserPw();
                        activity.userInfoItem = gson.fromJson(bundle.getString("response"), UserInfoItem.class);
                        ALog.e(tag, "userInfo ::::: " + gson.toJson(activity.userInfoItem));
                        // The id comes from the parsed reply, while the password comes from the
                        // value saved above.
                        PrefUtil.setUserId(activity, activity.userInfoItem.getUserId());
                        PrefUtil.setUserPw(activity, pw);
                        activity.myApp.setUserInfoItem(activity.userInfoItem);

                        // finish after startActivity removes the intro screen, so going back from
                        // the main screen does not return to it.
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else if (result != null && result.equals("fail")) {
                        if (component.getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                            String failCode = component.getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();

                            // Only failCode "0" is taken as bad credentials; any other code is a
                            // server failure.
                            if (!failCode.equals("0")) {
                                snackbarShow();
                            } else {
                                Snackbar.make(mActivity.get().mainLayout, R.string.check_idpw, Snackbar.LENGTH_SHORT)
                                        .setAction(R.string.submit, null).show();
                            }
                        } else {
                            snackbarShow();
                        }
                    } else {
                        snackbarShow();
                    }
                }
            } catch (Exception e) {
                ALog.e(tag, e.getMessage());
                snackbarShow();
            } finally {
                // Runs even after a successful login has finished the activity.
                activity.loginBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called only from handleMessage after the activity was found non-null.
     */
    private void snackbarShow() {
        Snackbar.make(mActivity.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                .setAction(R.string.submit, null).show();
    }
}
