/*
 * Exercises the pickup tab. The client picker is loaded, and the chosen client's header and rows
 * are read. A submit without a client user is refused, and then each client in turn is submitted
 * until loading gives the empty-list message. load() and submitTo() hold the dialog steps both
 * rounds share. The last test feeds failing answers to PickupListHandler.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevo.saleseyes.handler.PickupListHandler;
import com.albevo.saleseyes.mainFragment.PickupFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PickupTest extends AppHarness {

    /**
     * Returns the dialog that appears after the click: the client picker, or a dialog carrying the
     * empty-list text once nothing is left.
     */
    private static MaterialDialog load(PickupFragment pickup) {
        MaterialDialog before = (MaterialDialog) ShadowDialog.getLatestDialog();
        pickup.pickupListBtn.performClick();
        return nextDialog(before);
    }

    /**
     * Picks a client user, submits and confirms. It then checks that a dialog asking to check the
     * client follows.
     */
    private static void submitTo(PickupFragment pickup, String person) {
        MaterialDialog before = dialog();
        pickup.clientUserBtn.performClick();
        nextDialog(before);
        pick(person);
        pickup.getView().findViewById(R.id.delivery_submit_btn).performClick();
        MaterialDialog ask = dialog();
        confirm();
        assertEquals(pickup.getString(R.string.check_client), nextDialog(ask).getTitleView().getText().toString());
    }

    @Test
    public void collectingAClientsRecalls() {
        PickupFragment pickup = tab(mainScreen(), 2, PickupFragment.class);
        View screen = pickup.getView();

        assertEquals(Arrays.asList("미소약국", "건강약국"), items(load(pickup)));
        pick("건강약국");
        assertEquals("건강약국 042-123-4567", text(screen, R.id.client_name_txt));
        List<View> rows = rows((RecyclerView) screen.findViewById(R.id.recy_view));
        assertEquals(2, rows.size());
        // The first row's close button is hidden.
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.close_btn).getVisibility());
        assertEquals("서울약품 소화정 250mg 30정", text(rows.get(1), R.id.product_name_txt));
        assertEquals("통", text(rows.get(1), R.id.product_qty_txt));
        assertEquals("42,000원", text(rows.get(1), R.id.product_price_txt));
        assertEquals("2027-08-31", text(rows.get(1), R.id.product_date_txt));
        // The barcode text keeps a trailing space, so for this row the part after the barcode is
        // empty.
        assertEquals("8803333000033 ", text(rows.get(1), R.id.product_barcode_txt));
        assertEquals("식후 복용", text(rows.get(1), R.id.product_memo_txt));

        screen.findViewById(R.id.delivery_submit_btn).performClick();
        assertEquals(pickup.getString(R.string.no_client_user), snackbar(screen));
        submitTo(pickup, "조실장");
        // After a successful submission the client header is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.client_name_layout).getVisibility());

        // The client just submitted drops out of the picker, leaving the other one.
        assertEquals(Collections.singletonList("미소약국"), items(load(pickup)));
        pick("미소약국");
        submitTo(pickup, "한실장");
        // Once both clients are submitted, loading yields the empty-list message instead of a
        // picker.
        assertEquals(pickup.getString(R.string.no_list), load(pickup).getContentView().getText().toString());
    }

    @Test
    public void listAnswersThatFail() {
        PickupFragment pickup = tab(mainScreen(), 2, PickupFragment.class);
        PickupListHandler handler = new PickupListHandler(pickup);

        // No body, fail with code 1, fail with no code and a bare JSON array all count as server
        // failure; compare MoveTest, where failCode 0 becomes the empty-list dialog.
        for (String response : new String[]{null, "{\"result\":\"fail\",\"failCode\":\"1\"}", "{\"result\":\"fail\"}", "[]"}) {
            pickup.pickupListBtn.setVisibility(View.INVISIBLE);
            blankSnackbars(pickup.mainLayout);
            answer(handler, 8, response);
            assertEquals(pickup.getString(R.string.server_fail), snackbar(pickup.mainLayout));
            assertEquals(View.VISIBLE, pickup.pickupListBtn.getVisibility());
        }
    }
}
