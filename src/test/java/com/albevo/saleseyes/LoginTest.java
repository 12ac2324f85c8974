/*
 * Drives the intro screen's login under Robolectric. Typing an id and password and pressing done
 * stores both in preferences and in the application's user item. A second start then logs in again
 * by itself from what was saved. Other tests cover an empty password, a password the server
 * rejects, a set of failing answers fed straight into LoginHandler, and the two-press back exit.
 * Each test builds a fresh IntroActivity through start(), so setup has run before any view is
 * touched.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.handler.LoginHandler;
import com.albevo.saleseyes.util.PrefUtil;
import com.albevo.saleseyes.view.IntroActivity;
import com.albevo.saleseyes.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppHarness {

    /**
     * Creates, starts and resumes the activity in one call, so the id and password views exist and
     * can be filled as soon as this returns.
     */
    private static IntroActivity start() {
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    @Test
    public void typedLoginOpensMainAndSavedLoginRunsAtStart() {
        Context app = RuntimeEnvironment.getApplication();
        // The READ_PHONE_STATE grant must come before start for the line number to be read; the
        // denied test below makes the same start without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The number is set with its country code, but the assertion after start expects the
        // national form, with the leading country code replaced by a 0.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");

        IntroActivity intro = start();
        assertEquals("01012345678", PrefUtil.getPhoneNumber(app));
        ((TextView) intro.findViewById(R.id.id_txt)).setText("kim");
        ((TextView) intro.findViewById(R.id.pw_txt)).setText("1234");
        ((TextView) intro.findViewById(R.id.pw_txt)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The login answer arrives asynchronously, so nothing below is checked until the activity
        // has begun finishing.
        waitFor(intro::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertEquals("kim", PrefUtil.getUserId(app));
        assertEquals("1234", PrefUtil.getUserPw(app));
        // The logged-in user is held in memory as well as in preferences, and it also carries the
        // phone number read at start.
        assertEquals("kim", SalesEyesApplication.getInstance().getUserInfoItem().getUserId());
        assertEquals("01012345678", SalesEyesApplication.getInstance().getUserInfoItem().getUserMobile());

        // Clearing the in-memory user leaves only the saved preferences, so the second start
        // proves that they alone fill the id field and log in without any typing.
        SalesEyesApplication.getInstance().setUserInfoItem(null);
        IntroActivity again = start();
        assertEquals("kim", ((TextView) again.findViewById(R.id.id_txt)).getText().toString());
        waitFor(again::isFinishing);
        assertEquals("kim", SalesEyesApplication.getInstance().getUserInfoItem().getUserId());
    }

    @Test
    public void deniedPhonePermissionStoresNoNumber() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");
        start();
        // With no permission grant no number is read, and the stored value is the empty string
        // rather than null.
        assertEquals("", PrefUtil.getPhoneNumber(app));
    }

    @Test
    public void emptyPasswordAsksForItAndKeepsTheButton() {
        IntroActivity intro = start();
        ((TextView) intro.findViewById(R.id.id_txt)).setText("kim");
        // Start already shows a snackbar asking for the id (see StartTest), so snackbars are
        // blanked first and the one read next comes from this click.
        blankSnackbars(intro.mainLayout);
        intro.loginBtn.performClick();
        assertEquals(intro.getString(R.string.inert_pw), snackbar(intro.mainLayout));
        // Compare the wrong-password test, where the button hides as soon as a request goes out;
        // here it is still visible right after the click.
        assertEquals(View.VISIBLE, intro.loginBtn.getVisibility());
    }

    @Test
    public void wrongPasswordFromTheServerAsksToCheckIt() {
        IntroActivity intro = start();
        ((TextView) intro.findViewById(R.id.id_txt)).setText("kim");
        ((TextView) intro.findViewById(R.id.pw_txt)).setText("0000");
        blankSnackbars(intro.mainLayout);
        intro.loginBtn.performClick();
        // The button hides while the request is out and returns once an answer is handled, so its
        // return is the signal to read the snackbar.
        assertEquals(View.INVISIBLE, intro.loginBtn.getVisibility());
        waitFor(() -> intro.loginBtn.getVisibility() == View.VISIBLE);
        assertEquals(intro.getString(R.string.check_idpw), snackbar(intro.mainLayout));
        // A rejected login keeps the intro screen open.
        assertTrue(!intro.isFinishing());
    }

    @Test
    public void failedAnswersShowServerFail() {
        IntroActivity intro = start();
        // Building LoginHandler directly on the activity lets each canned answer below reach it
        // without a request.
        LoginHandler handler = new LoginHandler(intro);
        // The answers are no body, an empty body, an HTML error page, fail with and without a
        // failCode, an unknown result and non-JSON text; each must end in the same server-fail
        // message.
        String[] answers = {null, "", "<html>Apache Tomcat/7.0.47 - Error report</html>",
                "{\"result\":\"fail\",\"failCode\":\"1\"}", "{\"result\":\"fail\"}", "{\"result\":\"other\"}", "not json"};
        for (String response : answers) {
            // Hiding the button before each answer makes the visibility check below prove that
            // this answer brought it back.
            intro.loginBtn.setVisibility(View.INVISIBLE);
            blankSnackbars(intro.mainLayout);
            answer(handler, 0, response);
            // The response is the assertion message, so a failure names the answer that broke it.
            assertEquals(response, intro.getString(R.string.server_fail), snackbar(intro.mainLayout));
            assertEquals(View.VISIBLE, intro.loginBtn.getVisibility());
        }
        // None of the answers may have started MainActivity.
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void backTwiceCloses() {
        IntroActivity intro = start();
        blankSnackbars(intro.mainLayout);
        // The first back press only warns with a snackbar; the second one finishes.
        intro.onBackPressed();
        assertEquals(intro.getString(R.string.app_close_msg), snackbar(intro.mainLayout));
        assertTrue(!intro.isFinishing());
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }
}
