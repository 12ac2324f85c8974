/*
 * Checks a server reply on behalf of EmptyActivity and only ever reports failures; a successful
 * reply changes nothing. The reply JSON is read from "response" in the message bundle, and its
 * "result" and "failCode" fields decide whether a server-failure snackbar appears on the
 * activity's mainLayout. A reply arriving after the activity has been collected is dropped.
 */
package com.albevo.saleseyes.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.view.EmptyActivity;

import java.lang.ref.WeakReference;

public class EmptyHandler extends Handler {
    private final String tag = EmptyHandler.class.getSimpleName();

    private final WeakReference<EmptyActivity> mActivity;

    public EmptyHandler(EmptyActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The weak reference lets a finished activity be collected while a reply is still pending.
        // In that case the message is ignored.
        EmptyActivity activity = mActivity.get();
        if (activity != null) {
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
                        // nothing to do on success
                    } else if (result != null && result.equals("fail")) {
                        // failCode "0" is silent. Any other code, or no failCode at all, shows the
                        // snackbar.
                        if (component.getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                            String failCode = component.getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();

                            if (!failCode.equals("0")) {
                                snackbarShow();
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
            }
        }
    }

    /**
     * Reads the weak reference again. It is only called from inside handleMessage after the
     * activity was found non-null.
     */
    private void snackbarShow() {
        Snackbar.make(mActivity.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                .setAction(R.string.submit, null).show();
    }
}
