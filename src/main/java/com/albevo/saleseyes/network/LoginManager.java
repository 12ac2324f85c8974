package com.albevo.saleseyes.network;

import android.os.Handler;

import com.albevo.saleseyes.item.UserInfoItem;

/**
 * Checks the user's id and password at {server}login/{LOIGIN_TYPE}.
 */
public class LoginManager extends ServerRequest {
    private final int type;

    public LoginManager(UserInfoItem item, int type, Handler handler) {
        super(item, type, handler);
        this.type = type;
    }

    @Override
    String url() {
        for (Const.LOIGIN_TYPE loginType : Const.LOIGIN_TYPE.values()) {
            if (loginType.getType() == type) {
                return Const.getServerUrl() + "login/" + loginType.name();
            }
        }
        throw new IllegalArgumentException("login type " + type);
    }
}
