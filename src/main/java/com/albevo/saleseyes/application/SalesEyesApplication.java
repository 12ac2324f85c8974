/*
 * Keeps one process-wide handle to the running application object and one shared user record, and
 * registers the app's three fonts with Typekit at startup. Both the static handle and the user
 * record are set in onCreate, so getInstance returns null and no user record exists until the
 * platform has called onCreate.
 */
package com.albevo.saleseyes.application;

import android.support.multidex.MultiDexApplication;

import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.util.ALog;
import com.tsengvn.typekit.Typekit;

public class SalesEyesApplication extends MultiDexApplication {
    private final String tag = SalesEyesApplication.class.getSimpleName();

    /**
     * Assigned once in onCreate; any static caller reached before that sees null.
     */
    private static SalesEyesApplication instance;

    // user info
    private UserInfoItem userInfoItem;

    @Override
    public void onCreate() {
        super.onCreate();

        ALog.e(tag, "onCreate :::: ");

        instance = this;
        // Starts as an empty record; setUserInfoItem later swaps in a filled one, and every caller
        // of getUserInfoItem shares that one object.
        userInfoItem = new UserInfoItem();

        // Three faces are registered: Regular as normal, Bold as bold and Thin under the first
        // custom slot.
        Typekit.getInstance()
                .addNormal(Typekit.createFromAsset(this, "fonts/NotoSansKR-Regular-Hestia.otf"))
                .addBold(Typekit.createFromAsset(this, "fonts/NotoSansKR-Bold-Hestia.otf"))
                .addCustom1(Typekit.createFromAsset(this, "fonts/NotoSansKR-Thin-Hestia.otf"));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static SalesEyesApplication getInstance() {
        return instance;
    }

    public UserInfoItem getUserInfoItem() {
        return userInfoItem;
    }

    public void setUserInfoItem(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }
}
