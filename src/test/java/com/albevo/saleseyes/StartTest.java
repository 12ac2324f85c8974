/*
 * Starts the app the way its manifest does and checks what startup leaves in place. The
 * application instance is the one Robolectric created, and a bold font is registered. The intro
 * screen opens with an empty id field, a snackbar prompting for the id and a wired login button. A
 * second test checks that EmptyActivity binds its layout.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.view.EmptyActivity;
import com.albevo.saleseyes.view.IntroActivity;
import com.tsengvn.typekit.Typekit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as its manifest starts it: the application, then the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsEmptyLoginWithItsPrompt() {
        // getInstance() must return the very application object the runtime built.
        assertSame(RuntimeEnvironment.getApplication(), SalesEyesApplication.getInstance());
        assertNotNull(Typekit.getInstance().get(Typekit.Style.Bold));

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals("", ((TextView) activity.findViewById(R.id.id_txt)).getText().toString());
        // The snackbar's text view is looked up from the root view by the design library's own id.
        TextView message = activity.mainLayout.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.inert_id), message.getText().toString());
        assertEquals(View.VISIBLE, activity.loginBtn.getVisibility());
        // performClick returns true only when a click listener ran, so this shows the button is
        // wired.
        assertTrue(activity.loginBtn.performClick());
        // ButterKnife takes the next click once this frame has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyActivityBindsItsLayout() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // The bound field must be the very view with id main_layout.
        assertSame(activity.findViewById(R.id.main_layout), activity.mainLayout);
    }
}
