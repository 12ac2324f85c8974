/*
 * Applies replies for the product move screen to a MoveFragment. The raw reply text comes from the
 * "response" Bundle key, and the int "flag" says which request it answers. On success the
 * fragment's productMoveItems are rebuilt and redrawn, or a submit is confirmed and the selection
 * is cleared. Failures show a no-list dialog or a server-failure Snackbar. Whenever the fragment
 * still exists, its moveListBtn is made visible again at the end, whatever the outcome.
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
import com.albevo.saleseyes.item.ProductMoveItem;
import com.albevo.saleseyes.mainFragment.MoveFragment;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.util.ALog;

import java.lang.ref.WeakReference;

/**
 * Handles move list responses for MoveFragment; the "flag" int in the message data picks the
 * action: selectMove loads the list, insertMoveCheck and updateMoveCheck confirm a submit.
 */
public class MoveListHandler extends Handler {
    private final String tag = MoveListHandler.class.getSimpleName();

    /**
     * A weak reference, so a queued reply does not keep a destroyed fragment alive; if the
     * fragment is gone, the message is ignored and the button is not touched.
     */
    private final WeakReference<MoveFragment> mFragment;

    public MoveListHandler(MoveFragment fragment) {
        mFragment = new WeakReference<MoveFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        MoveFragment theFragment = mFragment.get();
        if (theFragment != null) {

            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            Bundle data = msg.getData();
            try {
                // A reply that contains the title of the servlet container's HTML error report is
                // treated as a failure without being parsed.
                if (data.getString("response") != null && !data.getString("response").equals("") && data.getString("response").contains("Apache Tomcat/7.0.47 - Error report") == false) {
                    JsonParser parser = new JsonParser();

                    JsonElement responseEle = parser.parse(data.getString("response"));

                    JsonObject objResponse = responseEle.getAsJsonObject();


                    // If the "result" key is missing, getAsJsonPrimitive returns null and
                    // getAsString throws; the catch turns that into the Snackbar.
                    String strResult = objResponse.getAsJsonPrimitive("result").getAsString();

                    ALog.e(tag, "result ::::: " + strResult);
                    if (strResult != null && strResult.equals("success")) {
                        // A success with a flag that matches none of the three types changes
                        // nothing except the button in finally.
                        if (data.getInt("flag") == Const.DELIVERY_TYPE.selectMove.getType()) {
                            // The list is cleared first, so each successful load replaces the
                            // previous rows instead of appending to them.
                            theFragment.productMoveItems.clear();

                            // The reply is parsed a second time to reach arrayResultList, which
                            // must be a JSON array or the cast throws.
                            JsonArray jsonArray = parser.parse(data.getString("response")).getAsJsonObject().get("arrayResultList").getAsJsonArray();

                            for (JsonElement jsonElement : jsonArray) {
                                ProductMoveItem productMoveItem = gson.fromJson(jsonElement, ProductMoveItem.class);
                                // Entries whose moveFlag is "3" are left out; for flags "1", "3",
                                // "2", two items are kept.
                                if (!productMoveItem.getMoveFlag().equals("3")) {
                                    theFragment.productMoveItems.add(productMoveItem);
                                }
                            }
                            // Called once, after the whole array has been added.
                            theFragment.moveListView();
                        } else if (data.getInt("flag") == Const.DELIVERY_TYPE.insertMoveCheck.getType()) {
                            new MaterialDialog.Builder(theFragment.getContext())
                                    .title(R.string.check_client)
                                    .positiveText(R.string.submit)
                                    .show();
                            // Emptying the selection and notifying the adapter drops the submitted
                            // items from the list on screen.
                            theFragment.selectMoveItems.clear();
                            theFragment.adapter.notifyDataSetChanged();
                            // An insert also resets the selected client; an update keeps it.
                            theFragment.selectClientUserInfoItem = new ClientUserInfoItem();
                        }
                        else if (data.getInt("flag") == Const.DELIVERY_TYPE.updateMoveCheck.getType()) {
                            new MaterialDialog.Builder(theFragment.getContext())
                                    .title(R.string.check_client)
                                    .positiveText(R.string.submit)
                                    .show();
                            theFragment.selectMoveItems.clear();
                            theFragment.adapter.notifyDataSetChanged();
                        }
                    } else if (strResult != null && strResult.equals("fail")) {

                        // A "fail" reply with failCode "0" gets the no_list dialog; another code,
                        // or no failCode key at all, gets the Snackbar.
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

                // Runs after success, failure and caught exceptions alike, so the button becomes
                // usable again in every case.
                theFragment.moveListBtn.setVisibility(View.VISIBLE);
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
