package com.albevo.saleseyes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.albevo.saleseyes.view.IntroActivity;
import com.albevo.saleseyes.view.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app against a fresh backend stand-in, and drives what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * One server is shared by every test in a class, so state one test changes is seen by the
     * next.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes any free port. The two properties send every request, map searches
        // included, to this server.
        server = BackendServer.start(0);
        System.setProperty("saleseyes.server", server.url());
        System.setProperty("saleseyes.map", server.url());
    }

    @After
    public void finishTheFrame() {
        // ButterKnife takes the next click once the frame of the last one has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, while request threads answer.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms, about five seconds. Request threads answer during the
        // sleep, but their messages only run when the looper idles.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle lets the condition see messages queued during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Logs in as a seed user through the login screen; returns the intent it starts.
     */
    protected static Intent logIn(String id, String pw) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((TextView) intro.findViewById(R.id.id_txt)).setText(id);
        ((TextView) intro.findViewById(R.id.pw_txt)).setText(pw);
        // The login screen finishes once the login answer is handled, which ends the wait.
        intro.loginBtn.performClick();
        waitFor(intro::isFinishing);
        return shadowOf(intro).getNextStartedActivity();
    }

    /**
     * Logs in and opens the main screen as the login starts it.
     */
    protected static MainActivity mainScreen() {
        // Built with the login's intent, so the main screen gets whatever extras the login passed.
        return Robolectric.buildActivity(MainActivity.class, logIn("kim", "1234")).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity activity, int page, Class<T> type) {
        // Selecting the page and idling lets the pager create the fragment before the search
        // below.
        activity.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static MaterialDialog dialog() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    protected static List<String> items(MaterialDialog dialog) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : dialog.getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    /**
     * Taps one entry of the latest list dialog.
     */
    protected static void pick(String item) {
        MaterialDialog dialog = dialog();
        int position = items(dialog).indexOf(item);
        assertTrue(item + " in " + items(dialog), position >= 0);
        // The row is found by its position in the dialog's items, so every entry must fit in the
        // laid-out screen.
        rows(dialog.getRecyclerView()).get(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, then the frame after it (ButterKnife takes one click per frame).
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void confirm() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog shown after the given one, once a request has answered.
     */
    protected static MaterialDialog nextDialog(MaterialDialog before) {
        // Waits for a dialog other than the earlier one, which stays the latest until the answer
        // arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return dialog();
    }

    /**
     * The text of the newest snackbar on the screen, once it has slid in (null when none shows).
     */
    protected static String snackbar(View anyView) {
        String text = null;
        // Up to 30 steps of 100 ms, about three seconds of looper time. A blank text counts as
        // none, so blanked snackbars are skipped.
        for (int i = 0; i < 30 && (text == null || text.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<TextView> texts = new ArrayList<>();
            collect(anyView.getRootView(), android.support.design.R.id.snackbar_text, texts);
            // The last match in view order is taken as the newest.
            text = texts.isEmpty() ? null : texts.get(texts.size() - 1).getText().toString();
        }
        return text;
    }

    /**
     * Lets the snackbars shown so far time out, and blanks any left, so that only a new one reads
     * as shown.
     */
    protected static void blankSnackbars(View anyView) {
        // Three seconds matches the time snackbar() waits. Any snackbar still present after it is
        // blanked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<TextView> texts = new ArrayList<>();
        collect(anyView.getRootView(), android.support.design.R.id.snackbar_text, texts);
        for (TextView text : texts) {
            text.setText("");
        }
    }

    private static void collect(View view, int id, List<TextView> found) {
        if (view.getId() == id) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * The rows a list shows, laid out as on a phone screen.
     */
    protected static List<View> rows(RecyclerView list) {
        // Fixed 1080x1920 bounds. Rows below that height are not laid out and are left out of the
        // result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Hands a handler the message that a request thread sends.
     */
    protected static void answer(Handler handler, int flag, String response) {
        Message message = Message.obtain();
        Bundle data = new Bundle();
        data.putString("response", response);
        data.putInt("flag", flag);
        message.setData(data);
        // Called directly on the test thread, so the answer is handled at once without the looper
        // or the network.
        handler.handleMessage(message);
    }

}
