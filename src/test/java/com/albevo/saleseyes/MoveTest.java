/*
 * Walks the move tab through whole rounds. Pick a client, read its two rows, close one, try to
 * submit without a client user, then choose one and confirm. After that the list is loaded again
 * to see how it changed. show() repeats the load, and image() tells row states apart by the
 * drawable on the submit button. The last test feeds failing list answers straight to
 * MoveListHandler.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevo.saleseyes.handler.MoveListHandler;
import com.albevo.saleseyes.mainFragment.MoveFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class MoveTest extends AppHarness {

    /**
     * The newest dialog is noted before the click so that nextDialog can tell the new picker from
     * it. The client is then picked, and the rows of the refreshed list are returned.
     */
    private static List<View> show(MoveFragment move, String client) {
        MaterialDialog before = (MaterialDialog) ShadowDialog.getLatestDialog();
        move.moveListBtn.performClick();
        nextDialog(before);
        pick(client);
        return rows((RecyclerView) move.getView().findViewById(R.id.recy_view));
    }

    private static int image(View row) {
        // The resource id the button's drawable was created from tells the check icon from the
        // submit icon.
        return shadowOf(((ImageButton) row.findViewById(R.id.move_submit_btn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void checkingMovesRowByRow() {
        MoveFragment move = tab(mainScreen(), 1, MoveFragment.class);

        MaterialDialog before = (MaterialDialog) ShadowDialog.getLatestDialog();
        move.moveListBtn.performClick();
        assertEquals(Arrays.asList("미소약국", "건강약국"), items(nextDialog(before)));
        pick("건강약국");
        List<View> rows = rows((RecyclerView) move.getView().findViewById(R.id.recy_view));
        assertEquals(2, rows.size());
        // The first row already shows the check icon and the second the submit icon, so the list
        // holds rows in both states.
        View checked = rows.get(0);
        assertEquals("건강약국", text(checked, R.id.start_client_name_txt));
        assertEquals("미소약국", text(checked, R.id.end_client_name_txt));
        assertEquals("대한바이오 인슐린주 100IU 3ml", text(checked, R.id.product_name_txt));
        // The price is shown with thousands separators and a currency suffix.
        assertEquals("1,850,000원", text(checked, R.id.product_price_txt));
        assertEquals("2026-12-31", text(checked, R.id.product_date_txt));
        assertEquals("8802222000022 INS-7700", text(checked, R.id.product_barcode_txt));
        assertEquals(R.mipmap.manage_delivery_check, image(checked));
        assertEquals(R.mipmap.manage_delivery_submit, image(rows.get(1)));

        // Closing the checked row and confirming removes it, leaving one row that still shows the
        // submit icon.
        checked.findViewById(R.id.close_btn).performClick();
        confirm();
        rows = rows((RecyclerView) move.getView().findViewById(R.id.recy_view));
        assertEquals(1, rows.size());
        assertEquals(R.mipmap.manage_delivery_submit, image(rows.get(0)));

        // Submitting before a client user is chosen only shows a snackbar on the fragment's view.
        rows.get(0).findViewById(R.id.move_submit_btn).performClick();
        assertEquals(move.getString(R.string.no_client_user), snackbar(move.getView()));
        // The current dialog is noted so the client-user picker opened next can be told apart from
        // it.
        before = dialog();
        rows.get(0).findViewById(R.id.client_user_btn).performClick();
        assertEquals(Arrays.asList("윤약사", "조실장"), items(nextDialog(before)));
        pick("조실장");
        rows.get(0).findViewById(R.id.move_submit_btn).performClick();
        // Submitting opens a question; confirming it leads to a further dialog whose title asks to
        // check the client.
        MaterialDialog ask = dialog();
        confirm();
        assertEquals(move.getString(R.string.check_client), nextDialog(ask).getTitleView().getText().toString());

        // Loading the same client again still gives two rows, and the second now shows the check
        // icon.
        rows = show(move, "건강약국");
        assertEquals(2, rows.size());
        assertEquals(R.mipmap.manage_delivery_check, image(rows.get(1)));
        before = dialog();
        rows.get(0).findViewById(R.id.client_user_btn).performClick();
        assertEquals(Arrays.asList("정약사", "한실장"), items(nextDialog(before)));
        pick("정약사");
        rows.get(0).findViewById(R.id.move_submit_btn).performClick();
        ask = dialog();
        confirm();
        // Only waits for the follow-up dialog, whose title was already checked in the first round.
        nextDialog(ask);

        rows = show(move, "건강약국");
        assertEquals(1, rows.size());
        // One row is left after the second submission, known by its later date.
        assertEquals("2027-08-31", text(rows.get(0), R.id.product_date_txt));
    }

    @Test
    public void listAnswersThatFail() {
        MoveFragment move = tab(mainScreen(), 1, MoveFragment.class);
        MoveListHandler handler = new MoveListHandler(move);

        // A fail answer with failCode 0 is shown as the empty-list dialog, not as a server
        // failure.
        answer(handler, 5, "{\"result\":\"fail\",\"failCode\":\"0\"}");
        assertEquals(move.getString(R.string.no_list), dialog().getContentView().getText().toString());
        // A success whose only row has a moveSeq and no flag is treated as a server failure.
        String noFlag = "{\"result\":\"success\",\"arrayResultList\":[{\"moveSeq\":9}]}";
        for (String response : new String[]{null, "{\"result\":\"fail\",\"failCode\":\"3\"}", noFlag}) {
            // Hiding the list button before each answer lets the visibility check prove that this
            // answer restored it.
            move.moveListBtn.setVisibility(View.INVISIBLE);
            blankSnackbars(move.mainLayout);
            answer(handler, 5, response);
            // Unlike failCode 0 above, failCode 3 ends in the server-fail snackbar.
            assertEquals(move.getString(R.string.server_fail), snackbar(move.mainLayout));
            assertEquals(View.VISIBLE, move.moveListBtn.getVisibility());
        }
    }
}
