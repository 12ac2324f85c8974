/*
 * Checks MainActivity's tab strip and its opening page. There are four tabs, and each tab's text
 * must be a single image span drawn whole, both under the default configuration and under a dense
 * one. The pager and the tab selection follow each other in both directions, and two back presses
 * close the screen. An int extra named page picks the opening tab, with 0 when the extra is
 * absent. Pages 0 to 2 then show a client picker, and pages 3 and 4 show none.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevo.saleseyes.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppHarness {

    @Test
    public void fourIconTabsFollowThePagesAndBackTwiceCloses() {
        MainActivity main = mainScreen();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEachTabDrawsItsIcon(tabs);
        // The pager starts on page 0; moving it moves the selected tab, and selecting a tab moves
        // the pager, so the link runs both ways.
        assertEquals(0, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(3).select();
        assertEquals(3, main.viewPager.getCurrentItem());

        // As on the intro screen, the first back press does not finish.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Runs the same drawing checks under a phone-sized xxhdpi configuration.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void denseScreenTabsDrawTheirLargerIcons() {
        assertEachTabDrawsItsIcon((TabLayout) mainScreen().findViewById(R.id.tab_layout));
    }

    /**
     * Each tab's text, as its TextView lays it out, is the icon span, whole and not ellipsized.
     */
    private static void assertEachTabDrawsItsIcon(TabLayout tabs) {
        // Runs pending main-thread work so the tabs are laid out and each TextView has a Layout to
        // inspect.
        shadowOf(Looper.getMainLooper()).idle();
        // The TabLayout's first child is taken as the strip holding one view per tab; the loop
        // relies on the four tabs asserted by the caller.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < 4; i++) {
            ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
            TextView text = null;
            // The tab's TextView is found by type rather than by id; if a tab held more than one,
            // the last would be used.
            for (int child = 0; child < tabView.getChildCount(); child++) {
                if (tabView.getChildAt(child) instanceof TextView) {
                    text = (TextView) tabView.getChildAt(child);
                }
            }
            Layout layout = text.getLayout();
            assertTrue(layout.getText() instanceof Spanned);
            // Exactly one ImageSpan must cover the first character, so the tab text is the icon.
            ImageSpan[] icons = ((Spanned) layout.getText()).getSpans(0, 1, ImageSpan.class);
            assertEquals(1, icons.length);
            assertEquals(0, layout.getEllipsisCount(0));
            Rect bounds = icons[0].getDrawable().getBounds();
            // The icon's width and the laid-out height must both fit inside the view less its
            // padding, or the icon would be clipped.
            assertTrue(bounds.width() <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
            assertTrue(layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        }
    }

    @Test
    public void pageExtraOpensItsTabAndReloadsItsList() {
        // One logged-in intent is copied for each round, so an extra set in an earlier round never
        // carries over.
        Intent login = logIn("kim", "1234");
        // Expected picker entries for pages 0, 1 and 2, in that order.
        List<List<String>> pickers = Arrays.asList(
                Arrays.asList("행복약국", "미소약국"), Arrays.asList("미소약국", "건강약국"), Arrays.asList("미소약국", "건강약국"));
        for (int page = 0; page < 5; page++) {
            Intent intent = new Intent(login);
            // Page 4 gets no extra at all and is expected to open on page 0.
            if (page < 4) {
                intent.putExtra("page", page);
            }
            // Forgetting earlier dialogs means the waits below can see only this screen's dialog.
            ShadowDialog.reset();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            assertEquals(page == 4 ? 0 : page, controller.get().viewPager.getCurrentItem());
            // Advances the main looper's clock by half a second so delayed work posted during
            // setup can run before the dialog check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (page < 3) {
                waitFor(() -> ShadowDialog.getLatestDialog() != null);
                assertEquals(controller.get().getString(R.string.select_client), dialog().getTitleView().getText().toString());
                assertEquals(pickers.get(page), items(dialog()));
            } else {
                // The condition is always true, so this only passes through waitFor before
                // checking that no dialog appeared.
                waitFor(() -> true);
                assertSame(null, ShadowDialog.getLatestDialog());
            }
            // Each screen is torn down before the next round builds another.
            controller.pause().stop().destroy();
        }
    }
}
