/*
 * Applies server replies about forward (shipment) records to either the delivery screen or the
 * inventory screen, whichever built the handler. The message bundle's "flag" is compared with
 * Const.DELIVERY_TYPE values. For selectForward, the screen's productForwardItems is rebuilt from
 * "arrayResultList" and redrawn. For insertForwardCheck, which is handled only for the delivery
 * screen, a confirmation dialog is shown and the screen's current forward and client selection is
 * reset. A "fail" reply with failCode "0" means the list is empty and produces a no-list dialog.
 * Other failures produce a server-failure snackbar. The finally block makes the delivery list
 * button visible again.
 */
package com.albevo.saleseyes.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.util.ALog;

import java.lang.ref.WeakReference;

public class DeliveryListHandler extends Handler {
    private final String tag = DeliveryListHandler.class.getSimpleName();

    /**
     * Only one is non-null, depending on the constructor used. Later branches test the delivery
     * reference first.
     */
    private WeakReference<DeliveryFragment> deliveryFragment = null;
    private WeakReference<InventoryFragment> inventoryFragment = null;

    public DeliveryListHandler(DeliveryFragment deliveryFragment) {
        this.deliveryFragment = new WeakReference<>(deliveryFragment);
    }

    public DeliveryListHandler(InventoryFragment inventoryFragment) {
        this.inventoryFragment = new WeakReference<>(inventoryFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // An answer that comes after the screen is gone has nothing left to fill.
        if ((deliveryFragment != null ? deliveryFragment : inventoryFragment).get() == null) return;

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        Bundle bundle = msg.getData();

        try {
            // A null or empty reply, or one carrying the servlet container's HTML error-report
            // page, is reported as a server failure without parsing.
            if (bundle.getString("response") == null || bundle.getString("response").equals("") || bundle.getString("response").contains("Apache Tomcat/7.0.47 - Error report")) {
                snackbarShow();
            } else {
                JsonElement component = new JsonParser().parse(bundle.getString("response"));
                // A reply without "result" makes getAsString throw, and the catch then shows the
                // snackbar.
                String result = component.getAsJsonObject().getAsJsonPrimitive("result").getAsString();
                ALog.e(tag, "result ::::: " + result);

                if (result != null && result.equals("success")) {
                    // A successful reply whose flag matches neither forward type does nothing
                    // beyond the finally block.
                    if (bundle.getInt("flag") == Const.DELIVERY_TYPE.selectForward.getType()) {
                        if (deliveryFragment != null) {
                            // Clearing before the loop means an empty array yields an empty,
                            // redrawn list rather than stale rows.
                            deliveryFragment.get().productForwardItems.clear();

                            JsonArray jsonArray = component.getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement mJsonElement : jsonArray) {
                                ProductForwardItem productForwardItem = gson.fromJson(mJsonElement, ProductForwardItem.class);

                                deliveryFragment.get().productForwardItems.add(productForwardItem);
                            }

                            // Drawn after the loop so the view sees every parsed
                            // ProductForwardItem.
                            deliveryFragment.get().deliveryListView();
                        } else if (inventoryFragment != null) {
                            inventoryFragment.get().productForwardItems.clear();

                            JsonArray jsonArray = component.getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement mJsonElement : jsonArray) {
                                ProductForwardItem productForwardItem = gson.fromJson(mJsonElement, ProductForwardItem.class);

                                inventoryFragment.get().productForwardItems.add(productForwardItem);
                            }

                            inventoryFragment.get().inventoryListView();
                        }
                    } else if (bundle.getInt("flag") == Const.DELIVERY_TYPE.insertForwardCheck.getType()) {
                        if (deliveryFragment != null) {
                            // The dialog opens first; the resets below then run while it is
                            // showing.
                            new MaterialDialog.Builder(deliveryFragment.get().getContext())
                                    .title(R.string.check_client)
                                    .positiveText(R.string.submit).show();

                            deliveryFragment.get().productForwardItems.clear();
                            // The selected client is replaced by a fresh empty item rather than
                            // null, so later reads of it still get an object.
                            deliveryFragment.get().selectClientUserInfoItem = new ClientUserInfoItem();
                            deliveryFragment.get().selectForwardItems.clear();
                            // The adapter must be notified after the lists are cleared, or the
                            // view keeps drawing the removed rows.
                            deliveryFragment.get().adapter.notifyDataSetChanged();
                        }
                    }
                } else if (result != null && result.equals("fail")) {
                    if (component.getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                        String failCode = component.getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();

                        // failCode "0" is treated as "no rows" rather than an error. Any other
                        // code is a server failure.
                        if (!failCode.equals("0")) {
                            snackbarShow();
                        } else {
                            if (deliveryFragment != null) {
                                new MaterialDialog.Builder(deliveryFragment.get().getContext())
                                        .title(R.string.select_client)
                                        .content(R.string.no_list)
                                        .show();
                            } else if (inventoryFragment != null) {
                                // On the inventory screen the old rows are removed and the view is
                                // refreshed before the no-list dialog appears. The delivery screen
                                // only gets the dialog, and its list is left as it was.
                                inventoryFragment.get().productForwardItems.clear();
                                inventoryFragment.get().adapter.notifyDataSetChanged();

                                new MaterialDialog.Builder(inventoryFragment.get().getContext())
                                        .content(R.string.no_list)
                                        .show();
                            }
                        }
                    } else {
                        snackbarShow();
                    }
                } else {
                    snackbarShow();
                }
            }
        } catch (Exception e) {
            ALog.e(tag, "handler ::::: " + e.getMessage());
            snackbarShow();
        } finally {
            // Runs on every path; the inventory screen has no button restored here.
            if (deliveryFragment != null) {
                deliveryFragment.get().deliveryListBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the server-failure message on whichever screen's mainLayout the handler holds.
     */
    private void snackbarShow() {
        if (deliveryFragment != null) {
            Snackbar.make(deliveryFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        } else if (inventoryFragment != null) {
            Snackbar.make(inventoryFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        }
    }
}
