/*
 * Builds the address for the login check from the type number, while ServerRequest sends the user
 * bean as the JSON body.
 */
package com.albevo.saleseyes.network;

import android.os.Handler;

import com.albevo.saleseyes.item.UserInfoItem;

/**
 * Checks the user's id and password at {server}login/{LOGIN_TYPE}.
 */
public class LoginManager extends ServerRequest {

    public LoginManager(UserInfoItem item, int type, Handler handler) {
        super(item, type, handler);
    }

    @Override
    String url() {
        // Type 0 gives {server}login/select. An unknown type throws inside run()'s try, so the
        // handler gets a null response rather than a crash.
        for (Const.LOGIN_TYPE loginType : Const.LOGIN_TYPE.values()) {
            if (loginType.getType() == flag) {
                return Const.getServerUrl() + "login/" + loginType.name();
            }
        }
        throw new IllegalArgumentException("login type " + flag);
    }
}
