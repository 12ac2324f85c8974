/*
 * Keeps the Firebase instance ID token in local preferences: when Firebase reports a refresh,
 * onTokenRefresh reads the current token and sendRegistrationToServer writes it through PrefUtil,
 * where MyFirebaseMessagingService later reads it.
 */
package com.albevo.saleseyes.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.PrefUtil;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService{

    private final String tag = MyFirebaseInstanceIDService.class.getSimpleName();
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        ALog.e(tag, "Refreshed token: "+refreshedToken);

        // Store the token locally if it is missing or has changed.
        sendRegistrationToServer(refreshedToken);
    }


    private void sendRegistrationToServer(String token) {

        // PrefUtil reads a missing key as the empty string, so the first token is always written;
        // after that a write happens only when the new token differs from the stored one.
        if(PrefUtil.getGcmKey(this) == null || PrefUtil.getGcmKey(this).equals("")){

            PrefUtil.setGcmKey(this, token);
        }else{

            if(!PrefUtil.getGcmKey(this).equals(token)){

                PrefUtil.setGcmKey(this, token);
            }
        }
    }
}
