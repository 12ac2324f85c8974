/*
 * Fills the inventory screen from server replies, chosen by the bundle's "flag" against
 * Const.DELIVERY_TYPE values. For selectClientList, the screen's client list is rebuilt from
 * "arrayResultList" and drawn with clientListView. For selectBarcode, each returned forward record
 * is put into up to three lists, and inventoryListView draws the result. Every record goes into
 * selectBarcodeItems. It goes into productForwardItems only when its client seq matches the
 * screen's current productForwardItem. Its client goes into clientInfoItems the first time that
 * client seq appears. A "fail" reply with failCode "0" clears the displayed client, quantity and
 * rows and shows a no-list dialog. Other failures show a server-failure snackbar, and the finally
 * block restores the client list button.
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
import com.albevo.saleseyes.item.ClientInfoItem;
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.util.ALog;

import java.lang.ref.WeakReference;

public class InventoryListHandler extends Handler {
    private final String tag = InventoryListHandler.class.getSimpleName();

    private final WeakReference<InventoryFragment> mFragment;

    public InventoryListHandler(InventoryFragment fragment) {
        mFragment = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // A reply arriving after the fragment is gone is dropped entirely.
        InventoryFragment fragment = mFragment.get();
        if (fragment != null) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            Bundle bundle = msg.getData();

            try {
                // A null or empty reply, or the servlet container's HTML error-report page, is
                // reported without parsing.
                if (bundle.getString("response") == null || bundle.getString("response").equals("") || bundle.getString("response").contains("Apache Tomcat/7.0.47 - Error report")) {
                    snackbarShow();
                } else {
                    JsonElement component = new JsonParser().parse(bundle.getString("response"));
                    String result = component.getAsJsonObject().getAsJsonPrimitive("result").getAsString();
                    ALog.e(tag, "result ::::: " + result);

                    if (result != null && result.equals("success")) {
                        if (bundle.getInt("flag") == Const.DELIVERY_TYPE.selectClientList.getType()) {
                            // Cleared first, so an empty array leaves an empty list that is still
                            // drawn.
                            fragment.clientInfoItems.clear();

                            JsonArray jsonArray = component.getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement mJsonElement : jsonArray) {
                                ClientInfoItem clientInfoItem = gson.fromJson(mJsonElement, ClientInfoItem.class);

                                fragment.clientInfoItems.add(clientInfoItem);
                            }

                            fragment.clientListView();
                        } else if (bundle.getInt("flag") == Const.DELIVERY_TYPE.selectBarcode.getType()) {
                            // All three lists are rebuilt together, so none keeps rows from an
                            // earlier barcode lookup.
                            fragment.clientInfoItems.clear();
                            fragment.productForwardItems.clear();
                            fragment.selectBarcodeItems.clear();

                            JsonArray jsonArray = component.getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement mJsonElement : jsonArray) {
                                ProductForwardItem productForwardItem = gson.fromJson(mJsonElement, ProductForwardItem.class);
                                // Requires fragment.productForwardItem and its client to be set
                                // already, because its seq is compared for every element. For
                                // example, records with seqs A, B, A against a current seq of A
                                // put two rows in productForwardItems, three in selectBarcodeItems
                                // and clients A and B in clientInfoItems.
                                if (productForwardItem.getClientInfo().getClientSeq().equals(fragment.productForwardItem.getClientInfo().getClientSeq())) {
                                    fragment.productForwardItems.add(productForwardItem);
                                }
                                fragment.selectBarcodeItems.add(productForwardItem);

                                // add each client only once
                                boolean insertFlag = false;
                                // Scans the whole list even after a match; insertFlag only records
                                // that some entry matched.
                                for (int i = 0; i < fragment.clientInfoItems.size(); i++) {
                                    if (productForwardItem.getClientInfo().getClientSeq().equals(fragment.clientInfoItems.get(i).getClientSeq())) {
                                        insertFlag = true;
                                    }
                                }

                                if (!insertFlag) {
                                    fragment.clientInfoItems.add(productForwardItem.getClientInfo());
                                }
                            }

                            fragment.inventoryListView();
                        }
                    } else if (result != null && result.equals("fail")) {
                        if (component.getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                            String failCode = component.getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();

                            if (!failCode.equals("0")) {
                                snackbarShow();
                            } else {
                                // failCode "0" means the lookup found nothing, so the shown client
                                // name, quantity and rows are blanked before the dialog opens.
                                fragment.clientNameTxt.setText("");
                                fragment.productQtyTxt.setText("");
                                fragment.productForwardItems.clear();
                                fragment.adapter.notifyDataSetChanged();

                                new MaterialDialog.Builder(fragment.getContext())
                                        .content(R.string.no_list)
                                        .show();
                            }
                        } else {
                            snackbarShow();
                        }
                    } else {
                        // A "result" other than "success" or "fail" is a server failure.
                        snackbarShow();
                    }
                }
            } catch (Exception e) {
                ALog.e(tag, e.getMessage());
                snackbarShow();
            } finally {
                // Restored on every path, whether the lookup succeeded, failed or threw.
                fragment.clientListBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called only from handleMessage after the fragment was found non-null.
     */
    private void snackbarShow() {
        Snackbar.make(mFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                .setAction(R.string.submit, null).show();
    }
}
