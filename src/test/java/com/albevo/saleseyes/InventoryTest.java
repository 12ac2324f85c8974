/*
 * Drives the inventory tab against the test server: search by barcode, filter by client, refresh,
 * scan, and an unknown barcode. Later steps continue from the previous state, so their order
 * matters. The other tests feed client-list answers straight to the handler.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevo.saleseyes.handler.InventoryListHandler;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.view.CaptureActivityAnyOrientation;
import com.albevo.saleseyes.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class InventoryTest extends AppHarness {

    /**
     * Rows come from a phone-sized layout pass, so each one that fits is counted.
     */
    private static List<View> shown(InventoryFragment inventory) {
        return rows((RecyclerView) inventory.getView().findViewById(R.id.recy_view));
    }

    private static void search(InventoryFragment inventory, String barcode, String count) {
        inventory.productBarcodeTxt.setText(barcode);
        // The Done action starts the search; an empty expected count means no stock text is shown.
        inventory.productBarcodeTxt.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> count.equals(inventory.productQtyTxt.getText().toString()));
    }

    @Test
    public void stockByClientAndByBarcode() {
        MainActivity main = mainScreen();
        InventoryFragment inventory = tab(main, 3, InventoryFragment.class);

        search(inventory, "8801111000011", "재고 0개");
        inventory.clientListBtn.performClick();
        assertEquals(Arrays.asList("미소약국", "건강약국"), items(dialog()));
        // The clients offered come from the barcode search just made, and the count updates with
        // no wait for a request.
        pick("건강약국");
        assertEquals("재고 1개", inventory.productQtyTxt.getText().toString());
        assertEquals("건강약국", inventory.clientNameTxt.getText().toString());
        assertEquals("8801111000011 ", text(shown(inventory).get(0), R.id.product_barcode_txt));

        boolean[] redrawn = {false};
        inventory.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        // Refresh clears the barcode and the client name and tells the adapter to redraw, leaving
        // no rows.
        tap(inventory.getView().findViewById(R.id.re_btn));
        assertEquals("", inventory.productBarcodeTxt.getText().toString());
        assertEquals("", inventory.clientNameTxt.getText().toString());
        assertTrue("rows on screen redrawn", redrawn[0]);
        assertEquals(0, shown(inventory).size());

        MaterialDialog before = dialog();
        inventory.clientListBtn.performClick();
        // With no barcode, the button requests every client, so a new dialog only appears after
        // the answer.
        assertEquals(Arrays.asList("행복약국", "미소약국", "건강약국"), items(nextDialog(before)));
        pick("건강약국");
        waitFor(() -> "재고 3개".equals(inventory.productQtyTxt.getText().toString()));
        List<View> rows = shown(inventory);
        assertEquals(3, rows.size());
        assertEquals("대한바이오 인슐린주 100IU 3ml", text(rows.get(1), R.id.product_name_txt));
        assertEquals("8802222000022 INS-7700", text(rows.get(1), R.id.product_barcode_txt));

        // Tapping a row's barcode searches only its first part, 8802222000022.
        rows.get(1).findViewById(R.id.product_barcode_txt).performClick();
        waitFor(() -> "재고 1개".equals(inventory.productQtyTxt.getText().toString()));
        assertEquals("8802222000022", inventory.productBarcodeTxt.getText().toString());

        inventory.getView().findViewById(R.id.barcode_btn).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivityAnyOrientation.class.getName(), scan.getComponent().getClassName());
        // A cancelled scan leaves the barcode text unchanged.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("8802222000022", inventory.productBarcodeTxt.getText().toString());
        // A successful scan puts SCAN_RESULT in the text and searches it, which returns forward 8.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "8803333000033").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        waitFor(() -> inventory.productForwardItems.size() == 1
                && inventory.productForwardItems.get(0).getForwardSeq() == 8L);
        assertEquals("8803333000033", inventory.productBarcodeTxt.getText().toString());

        before = dialog();
        search(inventory, "0000000000000", "");
        // An unknown barcode gives the no_list dialog, clears the client name and empties the
        // list.
        assertEquals(inventory.getString(R.string.no_list), nextDialog(before).getContentView().getText().toString());
        assertEquals("", inventory.clientNameTxt.getText().toString());
        assertEquals(0, shown(inventory).size());
    }

    @Test
    public void listAnswersThatFail() {
        InventoryFragment inventory = tab(mainScreen(), 3, InventoryFragment.class);
        InventoryListHandler handler = new InventoryListHandler(inventory);

        for (String response : new String[]{null, "{\"result\":\"fail\",\"failCode\":\"1\"}", "<h1>Apache Tomcat/7.0.47 - Error report</h1>"}) {
            inventory.clientListBtn.setVisibility(View.INVISIBLE);
            blankSnackbars(inventory.mainLayout);
            // Flag 10 is selectClientList; each failure gives server_fail, restores the button and
            // opens no dialog.
            answer(handler, 10, response);
            assertEquals(inventory.getString(R.string.server_fail), snackbar(inventory.mainLayout));
            assertEquals(View.VISIBLE, inventory.clientListBtn.getVisibility());
        }
        assertSame(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void repeatedClientNamesPickTheClientShown() {
        InventoryFragment inventory = tab(mainScreen(), 3, InventoryFragment.class);

        answer(new InventoryListHandler(inventory), 10, "{\"result\":\"success\",\"arrayResultList\":["
                + "{\"clientSeq\":1,\"clientName\":\"행복약국\"},{\"clientSeq\":1,\"clientName\":\"행복약국\"},"
                + "{\"clientSeq\":3,\"clientName\":\"건강약국\"}]}");
        // Two entries with clientSeq 1 collapse into a single name. Picking 건강약국 at position 1
        // must load client 3, not raw entry 1, the duplicate 행복약국.
        assertEquals(Arrays.asList("행복약국", "건강약국"), items(dialog()));
        pick("건강약국");
        waitFor(() -> "재고 3개".equals(inventory.productQtyTxt.getText().toString()));
        assertEquals("건강약국", inventory.clientNameTxt.getText().toString());
    }
}
