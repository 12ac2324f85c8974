/*
 * Applies replies for the pickup (recall) screen to a PickupFragment. The raw reply text comes
 * from the "response" Bundle key, and the int "flag" says which request it answers. A successful
 * load rebuilds productRecallItems and redraws them. A confirmed submit shows a dialog and resets
 * the list, the selection and the chosen client. Failures show a no-list dialog or a
 * server-failure Snackbar, and pickupListBtn is made visible again on every path while the
 * fragment exists.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.item.ProductRecallItem;
import com.albevo.saleseyes.mainFragment.PickupFragment;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.util.ALog;

import java.lang.ref.WeakReference;

/**
 * Handles pickup (recall) list responses for PickupFragment; selectRecall loads the list and
 * insertRecallCheck confirms a submit.
 */
public class PickupListHandler extends Handler {
    private final String tag = PickupListHandler.class.getSimpleName();

    /**
     * A weak reference, so a queued reply does not keep a destroyed fragment alive; if the
     * fragment is gone, nothing runs, not even the finally block.
     */
    private final WeakReference<PickupFragment> mFragment;

    public PickupListHandler(PickupFragment fragment) {
        mFragment = new WeakReference<PickupFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        PickupFragment theFragment = mFragment.get();
        if (theFragment != null) {

            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            Bundle data = msg.getData();
            try {
                // Replies that are null, empty or contain the servlet container's HTML error
                // report title skip parsing and show the Snackbar.
                if (data.getString("response") != null && !data.getString("response").equals("") && data.getString("response").contains("Apache Tomcat/7.0.47 - Error report") == false) {
                    JsonParser parser = new JsonParser();

                    JsonElement responseEle = parser.parse(data.getString("response"));

                    JsonObject objResponse = responseEle.getAsJsonObject();


                    // A missing "result" key makes getAsJsonPrimitive return null, so getAsString
                    // throws and the catch shows the Snackbar.
                    String strResult = objResponse.getAsJsonPrimitive("result").getAsString();

                    ALog.e(tag, "result ::::: " + strResult);
                    if (strResult != null && strResult.equals("success")) {
                        if (data.getInt("flag") == Const.DELIVERY_TYPE.selectRecall.getType()) {
                            // Cleared before refilling, so each load replaces the earlier rows.
                            theFragment.productRecallItems.clear();

                            // The reply is parsed again to read arrayResultList, which must be a
                            // JSON array; an empty array leaves the list empty but still redraws
                            // it.
                            JsonArray jsonArray = parser.parse(data.getString("response")).getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement jsonElement : jsonArray) {
                                ProductRecallItem productRecallItem = gson.fromJson(jsonElement, ProductRecallItem.class);
                                // Every entry is kept; nothing is filtered by flag here.
                                theFragment.productRecallItems.add(productRecallItem);
                            }
                            theFragment.pickupListView();
                        }
                        else if (data.getInt("flag") == Const.DELIVERY_TYPE.insertRecallCheck.getType()) {
                            new MaterialDialog.Builder(theFragment.getContext())
                                    .title(R.string.check_client)
                                    .positiveText(R.string.submit)
                                    .show();

                            // Clearing the loaded rows as well as the selection empties the whole
                            // list once the adapter is notified, so the user must load again.
                            theFragment.productRecallItems.clear();
                            theFragment.selectClientUserInfoItem = new ClientUserInfoItem();
                            theFragment.selectRecallItems.clear();
                            theFragment.adapter.notifyDataSetChanged();

                        }
                    } else if (strResult != null && strResult.equals("fail")) {

                        // failCode "0" means an empty result and gets the no_list dialog; any
                        // other code, or no failCode key at all, gets the Snackbar.
                        if (new JsonParser().parse(data.getString("response")).getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                            String strFailCode = new JsonParser().parse(data.getString("response")).getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();


                            if (strFailCode.equals("0")) {
                                new MaterialDialog.Builder(theFragment.getContext())
                                        .content(R.string.no_list)
                                        .show();


                            } else {
                                snackbarShow();
                            }
                        } else {
                            snackbarShow();
                        }

                    } else {
                        snackbarShow();
                    }

                } else {
                    snackbarShow();
                }
            } catch (Exception e) {
                ALog.e(tag, e.getMessage());
                snackbarShow();
            } finally {

                // Runs after every outcome, including caught exceptions, so the button is always
                // restored once handling starts.
                theFragment.pickupListBtn.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Anchored to the fragment's mainLayout, looked up again through mFragment.
     */
    private void snackbarShow() {
        Snackbar.make(mFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                .setAction(R.string.submit, null).show();
    }
}
