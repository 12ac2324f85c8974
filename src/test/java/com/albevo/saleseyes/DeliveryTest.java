/*
 * Drives the delivery tab against the test server: it loads a client's forwards, drops a row,
 * requires a person in charge, submits, and then checks the inventory tab. Each request answers on
 * its own thread, so every step waits for the next dialog. The other tests feed handler answers
 * directly to check failures and late answers.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevo.saleseyes.handler.ClientUserListHandler;
import com.albevo.saleseyes.handler.DeliveryListHandler;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeliveryTest extends AppHarness {

    /**
     * The dialog that was already showing is recorded first, so nextDialog waits for the list that
     * the request thread produces instead of returning the old dialog.
     */
    private static void load(DeliveryFragment delivery) {
        MaterialDialog before = (MaterialDialog) ShadowDialog.getLatestDialog();
        delivery.deliveryListBtn.performClick();
        nextDialog(before);
    }

    /**
     * dialog() needs a dialog on screen already, which holds because load showed the client list
     * before this is called.
     */
    private static void pickPerson(DeliveryFragment delivery, String name) {
        MaterialDialog before = dialog();
        delivery.clientUserBtn.performClick();
        nextDialog(before);
        pick(name);
    }

    /**
     * Submit asks first; after confirming, the server answers, and the dialog that follows must
     * have the check_client title.
     */
    private static void submit(DeliveryFragment delivery) {
        delivery.deliverySubmitBtn.performClick();
        MaterialDialog ask = dialog();
        confirm();
        assertEquals(delivery.getString(R.string.check_client), nextDialog(ask).getTitleView().getText().toString());
    }

    @Test
    public void deliveringAClientsForwardsMakesThemItsStock() {
        MainActivity main = mainScreen();
        DeliveryFragment delivery = tab(main, 0, DeliveryFragment.class);
        View screen = delivery.getView();

        load(delivery);
        // The server lists the clients with forwards in this order.
        assertEquals(Arrays.asList("행복약국", "미소약국"), items(dialog()));
        pick("행복약국");
        // The name and the dashed phone number share one text.
        assertEquals("행복약국 02-2345-6789", text(screen, R.id.client_name_txt));
        List<View> rows = rows((RecyclerView) screen.findViewById(R.id.recy_view));
        assertEquals(2, rows.size());
        assertEquals("한국제약 비타민C 500mg 100정", text(rows.get(0), R.id.product_name_txt));
        assertEquals("박스", text(rows.get(0), R.id.product_qty_txt));
        // Amounts appear with commas and a trailing 원.
        assertEquals("125,000원", text(rows.get(0), R.id.product_price_txt));
        assertEquals("2027-06-30", text(rows.get(0), R.id.product_date_txt));
        // The barcode text is the barcode, a space and a second value; this row has no second
        // value, so a bare space remains.
        assertEquals("8801111000011 ", text(rows.get(0), R.id.product_barcode_txt));
        assertEquals("직사광선 피해 보관", text(rows.get(0), R.id.product_memo_txt));
        assertEquals("1,850,000원", text(rows.get(1), R.id.product_price_txt));
        assertEquals("8802222000022 INS-7781", text(rows.get(1), R.id.product_barcode_txt));

        // The close button asks for confirmation, and only after confirming does the row leave the
        // list.
        rows.get(1).findViewById(R.id.close_btn).performClick();
        confirm();
        assertEquals(1, rows((RecyclerView) screen.findViewById(R.id.recy_view)).size());

        delivery.deliverySubmitBtn.performClick();
        // With no person chosen, submitting gives only a snackbar and no confirmation dialog.
        assertEquals(delivery.getString(R.string.no_client_user), snackbar(screen));
        pickPerson(delivery, "최실장");
        delivery.deliverySubmitBtn.performClick();
        assertEquals("담당자 최실장 님 확인으로 처리하시겠습니까?", dialog().getContentView().getText().toString());
        submit(delivery);
        // After a successful submit the client block is hidden until the next load.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.client_name_layout).getVisibility());

        load(delivery);
        pick("미소약국");
        pickPerson(delivery, "정약사");
        submit(delivery);
        assertEquals(1, delivery.forwardCheckItems.size());
        // What was sent for 미소약국 stays in forwardCheckItems: one check, forward 3.
        assertEquals(Long.valueOf(3), delivery.forwardCheckItems.get(0).getForwardSeq());

        load(delivery);
        // 행복약국 stays listed because the row dropped earlier was never delivered, while 미소약국 no
        // longer appears after its delivery.
        assertEquals(Collections.singletonList("행복약국"), items(dialog()));
        pick("행복약국");
        pickPerson(delivery, "박약사");
        submit(delivery);
        load(delivery);
        // With every forward delivered, loading gives the no_list dialog.
        assertEquals(delivery.getString(R.string.no_list), dialog().getContentView().getText().toString());

        InventoryFragment inventory = tab(main, 3, InventoryFragment.class);
        MaterialDialog before = dialog();
        inventory.clientListBtn.performClick();
        nextDialog(before);
        pick("미소약국");
        waitFor(() -> inventory.productForwardItems.size() > 0);
        // Page 3 is the inventory tab; the forwards delivered to 미소약국 now count as its stock.
        assertEquals("재고 2개", inventory.productQtyTxt.getText().toString());
    }

    @Test
    public void listAnswersThatFail() {
        DeliveryFragment delivery = tab(mainScreen(), 0, DeliveryFragment.class);
        DeliveryListHandler handler = new DeliveryListHandler(delivery);

        // failCode "0" means an empty list, so the user sees the no_list dialog instead of an
        // error.
        answer(handler, 4, "{\"result\":\"fail\",\"failCode\":\"0\"}");
        assertEquals(delivery.getString(R.string.no_list), dialog().getContentView().getText().toString());
        for (String response : new String[]{null, "{\"result\":\"fail\",\"failCode\":\"2\"}", "{\"result\":\"success\"}"}) {
            // The button is hidden first to show that the handler makes it visible again, and old
            // snackbars are blanked so only this answer's snackbar counts.
            delivery.deliveryListBtn.setVisibility(View.INVISIBLE);
            blankSnackbars(delivery.mainLayout);
            answer(handler, 4, response);
            assertEquals(delivery.getString(R.string.server_fail), snackbar(delivery.mainLayout));
            assertEquals(View.VISIBLE, delivery.deliveryListBtn.getVisibility());
        }
    }

    @Test
    public void personInChargeAnswersThatFail() {
        DeliveryFragment delivery = tab(mainScreen(), 0, DeliveryFragment.class);
        ClientUserListHandler handler = new ClientUserListHandler(delivery);

        delivery.clientUserBtn.setVisibility(View.INVISIBLE);
        // Flag 0 is the delivery client type; failCode "0" shows nothing but restores the button.
        answer(handler, 0, "{\"result\":\"fail\",\"failCode\":\"0\"}");
        assertNull(snackbar(delivery.mainLayout));
        assertEquals(View.VISIBLE, delivery.clientUserBtn.getVisibility());
        // A missing answer, another failCode or an HTML error page each give server_fail.
        for (String response : new String[]{null, "{\"result\":\"fail\",\"failCode\":\"1\"}", "<p>Apache Tomcat/7.0.47 - Error report</p>"}) {
            blankSnackbars(delivery.mainLayout);
            answer(handler, 0, response);
            assertEquals(delivery.getString(R.string.server_fail), snackbar(delivery.mainLayout));
        }
    }

    @Test
    public void answersAfterTheScreenIsCollected() {
        // Both handlers are built with a fragment that nothing else holds. Collection succeeding
        // within 50 GC runs shows the handlers don't keep it reachable, and the two late null
        // answers must then pass without throwing.
        WeakReference<DeliveryFragment> gone = new WeakReference<>(new DeliveryFragment());
        DeliveryListHandler list = new DeliveryListHandler(gone.get());
        ClientUserListHandler people = new ClientUserListHandler(gone.get());
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            System.gc();
        }
        assertNull(gone.get());

        answer(list, 4, null);
        answer(people, 0, null);
    }
}
