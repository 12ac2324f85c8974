/*
 * Login screen. On creation it checks whether the stored phone number matches the device line
 * number and asks for phone-state permission when it doesn't, fills in any saved id and password,
 * and tries to log in straight away. loginClick validates both fields, copies them with the stored
 * GCM key and phone number into the shared userInfoItem, and starts a LoginManager that reports to
 * a LoginHandler. Back press uses a two-step exit: a first press arms a flag that a Timer clears
 * after 2.5 seconds, and a second press inside that window finishes the activity.
 */
package com.albevo.saleseyes.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseActivity;
import com.albevo.saleseyes.handler.LoginHandler;
import com.albevo.saleseyes.item.UserInfoItem;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.LoginManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.PrefUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// 로그인 화면
public class IntroActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.id_txt)
    EditText idTxt;

    @BindView(R.id.pw_txt)
    EditText pwTxt;

    @BindView(R.id.login_btn)
    public ImageButton loginBtn;

    private final String tag = IntroActivity.class.getSimpleName();

    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    /**
     * Reused for every login attempt; each attempt overwrites all four fields before the manager
     * is started.
     */
    public UserInfoItem userInfoItem = new UserInfoItem();

    /**
     * Set on the UI thread and cleared on the Timer's thread, hence volatile, so the next back
     * press sees the reset.
     */
    private volatile boolean app_finish = false;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        ALog.e(tag, "onCreate ::::: ");

        ButterKnife.bind(this);

        // Asks for the permission when no number is stored or it differs from the current line
        // number; the login below does not wait for the permission result, so it sends whatever
        // number is stored at that moment.
        if (PrefUtil.getPhoneNumber(getBaseContext()) == null || PrefUtil.getPhoneNumber(getBaseContext()).equals("") || !PrefUtil.getPhoneNumber(getBaseContext()).equals(getLine1Number())) {
            phoneNumberPermissionCheck();
        }
        if (PrefUtil.getUserId(getBaseContext()) != null && !PrefUtil.getUserId(getBaseContext()).equals("")) {
            idTxt.setText(PrefUtil.getUserId(getBaseContext()));
        }

        if (PrefUtil.getUserPw(getBaseContext()) != null && !PrefUtil.getUserPw(getBaseContext()).equals("")) {
            pwTxt.setText(PrefUtil.getUserPw(getBaseContext()));
        }

        // Auto-login attempt: with a saved id and password this starts the request at once, and
        // with either field empty it only shows the prompt.
        loginClick();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the snackbar and arms the flag; a second press at 1 s
        // takes the else branch and exits, while one at 3 s finds the flag cleared and shows the
        // snackbar again.
        if (!app_finish) {
            Snackbar.make(mainLayout, R.string.app_close_msg, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.app_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            System.gc();
                            finish();
                        }
                    }).show();
            app_finish = true;
            finishTimeCheck();
        } else {
            // timer is non-null here, because the press that set app_finish also called
            // finishTimeCheck on the same thread.
            timer.cancel();
            System.gc();
            finish();
            super.onBackPressed();
        }
    }

    private void finishTimeCheck() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                app_finish = false;
            }
        };

        timer = new Timer();
        // The 2500 ms delay is the window for the confirming second press.
        timer.schedule(timerTask, 2500);
    }

    private void phoneNumberPermissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                PrefUtil.setPhoneNumber(getBaseContext(), getLine1Number());
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) { }
        };

        new TedPermission(getBaseContext())
                .setPermissionListener(permissionlistener)
                .setRationaleMessage(R.string.phone_permission)
                .setDeniedMessage(R.string.permission_work)
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .setGotoSettingButton(true)
                .setDeniedCloseButtonText(R.string.later)
                .check();

    }

    // 번호를 가져오는 함수
    public String getLine1Number() {
        // Stays null when the telephony service is missing or the call throws; the exception is
        // only logged.
        String number = null;

        try {

            TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null){
                number = tm.getLine1Number();
            }

        }catch (Exception e){
            ALog.e(tag, e.getMessage());
        }

        // Numbers longer than 10 characters are cut to their last 10 and given a leading 0, e.g.
        // "+821012345678" becomes "01012345678"; numbers of 10 characters or fewer are returned
        // unchanged.
        if (number != null && !number.equals("") && number.length() > 10) {
            number = "0" + number.substring(number.length() - 10, number.length());
        }

        return number;
    }

    @OnEditorAction(R.id.pw_txt)
    boolean enterKeyPress(int id) {

        if (id == EditorInfo.IME_ACTION_DONE) {
            loginClick();
        }
        // Returning false leaves the action unconsumed, so the default editor action handling
        // still runs after the login starts.
        return false;
    }

    @OnClick(R.id.login_btn)
    void loginClick() {

        // The id is checked before the password, so with both empty only the id prompt appears;
        // each prompt's action button moves focus to the empty field.
        if (idTxt.getText().toString().equals("")) {
            Snackbar.make(mainLayout, R.string.inert_id, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            idTxt.requestFocus();
                        }
                    }).show();
        } else if (pwTxt.getText().toString().equals("")) {
            Snackbar.make(mainLayout, R.string.inert_pw, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pwTxt.requestFocus();
                        }
                    }).show();
        } else {
            // Hidden while the request runs; LoginHandler shows it again with the answer.
            loginBtn.setVisibility(View.INVISIBLE);

            userInfoItem.setUserId(idTxt.getText().toString());
            userInfoItem.setUserPw(pwTxt.getText().toString());
            userInfoItem.setUserGcm(PrefUtil.getGcmKey(getBaseContext()));
            userInfoItem.setUserMobile(PrefUtil.getPhoneNumber(getBaseContext()));

            // The request uses the select login type and reports to a LoginHandler built around
            // this activity.
            new LoginManager(userInfoItem, Const.LOGIN_TYPE.select.getType(), new LoginHandler(this)).start();
        }
    }


}
