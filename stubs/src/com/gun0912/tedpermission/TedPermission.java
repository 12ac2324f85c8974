/*
 * Stand-in for TedPermission 1.x (com.gun0912.tedpermission), which no registry serves. check()
 * asks the context for each permission and answers the listener at once: granted when all are
 * held, denied with the missing ones otherwise. It shows no rationale or settings dialog.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setRationaleMessage(int stringRes) {
        return this;
    }

    public TedPermission setDeniedMessage(int stringRes) {
        return this;
    }

    public TedPermission setGotoSettingButton(boolean hasSettingButton) {
        return this;
    }

    public TedPermission setDeniedCloseButtonText(int stringRes) {
        return this;
    }

    /**
     * Never prompts, unlike TedPermission, which asks the user before answering the listener.
     */
    public void check() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
