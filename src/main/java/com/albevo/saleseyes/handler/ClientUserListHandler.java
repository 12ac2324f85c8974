/*
 * Turns a server reply for a client-user list into list contents on whichever screen created the
 * handler. The reply arrives as a JSON string under "response" in the message bundle, and the
 * bundle's int "flag" picks the target list: 0 for the delivery screen, 1 for move and 2 for
 * pickup. On success that list is cleared, refilled with one ClientUserInfoItem per element of
 * "arrayResultList", and userListView redraws it. Every failure path ends in one server-failure
 * snackbar shown on the screen's mainLayout. The finally block then makes the client-user button
 * visible again for flags 0 and 2.
 */
package com.albevo.saleseyes.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.mainFragment.MoveFragment;
import com.albevo.saleseyes.mainFragment.PickupFragment;
import com.albevo.saleseyes.util.ALog;

import java.lang.ref.WeakReference;

public class ClientUserListHandler extends Handler {
    private final String tag = ClientUserListHandler.class.getSimpleName();

    /**
     * Each constructor sets exactly one of these four; the other three stay null. handleMessage
     * and snackbarShow pick the first non-null one in the order delivery, move, pickup, inventory.
     */
    private WeakReference<DeliveryFragment> deliveryFragment = null;
    private WeakReference<MoveFragment> moveFragment = null;
    private WeakReference<PickupFragment> pickupFragment = null;
    private WeakReference<InventoryFragment> inventoryFragment = null;

    public ClientUserListHandler(DeliveryFragment deliveryFragment) {
        this.deliveryFragment = new WeakReference<>(deliveryFragment);
    }

    public ClientUserListHandler(InventoryFragment inventoryFragment) {
        this.inventoryFragment = new WeakReference<>(inventoryFragment);
    }

    public ClientUserListHandler(MoveFragment moveFragment) {
        this.moveFragment = new WeakReference<>(moveFragment);
    }

    public ClientUserListHandler(PickupFragment pickupFragment) {
        this.pickupFragment = new WeakReference<>(pickupFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        // An answer that comes after the screen is gone has nothing left to fill.
        if ((deliveryFragment != null ? deliveryFragment : moveFragment != null ? moveFragment
                : pickupFragment != null ? pickupFragment : inventoryFragment).get() == null) return;

        Bundle bundle = msg.getData();

        // Any date fields in the items are parsed in year-month-day hour:minute:second form.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        try {
            // A null or empty reply, or one containing the servlet container's HTML error-report
            // text, counts as a server failure and is never parsed as JSON.
            if (bundle.getString("response") == null || bundle.getString("response").equals("") || bundle.getString("response").contains("Apache Tomcat/7.0.47 - Error report")) {
                snackbarShow();
            } else {
                JsonElement component = new JsonParser().parse(bundle.getString("response"));
                // If "result" is absent, getAsJsonPrimitive returns null and getAsString throws,
                // so the catch block shows the snackbar.
                String result = component.getAsJsonObject().getAsJsonPrimitive("result").getAsString();
                ALog.e(tag, "result ::::: " + result);

                if (result != null && result.equals("success")) {
                    // The old rows are cleared before the array is read. An empty
                    // "arrayResultList" therefore leaves an empty list, and that empty list is
                    // still drawn. A flag outside 0 to 2 touches no list.
                    switch (bundle.getInt("flag")) {
                        case 0:
                            deliveryFragment.get().clientUserInfoItems.clear();
                            break;
                        case 1:
                            moveFragment.get().clientUserInfoItems.clear();
                            break;
                        case 2:
                            pickupFragment.get().clientUserInfoItems.clear();
                            break;
                        default:
                            break;
                    }

                    component = new JsonParser().parse(bundle.getString("response"));
                    // A missing or non-array "arrayResultList" throws here and falls through to
                    // the catch, after the list has already been cleared.
                    JsonArray jsonArray = component.getAsJsonObject().get("arrayResultList").getAsJsonArray();

                    for (JsonElement mJsonElement : jsonArray) {
                        ClientUserInfoItem clientUserInfoItem = gson.fromJson(mJsonElement, ClientUserInfoItem.class);
                        switch (bundle.getInt("flag")) {
                            case 0:
                                deliveryFragment.get().clientUserInfoItems.add(clientUserInfoItem);
                                break;
                            case 1:
                                moveFragment.get().clientUserInfoItems.add(clientUserInfoItem);
                                break;
                            case 2:
                                pickupFragment.get().clientUserInfoItems.add(clientUserInfoItem);
                                break;
                            default:
                                break;
                        }
                    }

                    // The redraw runs only after every element has been added, so the view reads
                    // the complete list.
                    switch (bundle.getInt("flag")) {
                        case 0:
                            deliveryFragment.get().userListView();
                            break;
                        case 1:
                            moveFragment.get().userListView();
                            break;
                        case 2:
                            pickupFragment.get().userListView();
                            break;
                        default:
                            break;
                    }
                } else if (result != null && result.equals("fail")) {
                    if (component.getAsJsonObject().getAsJsonPrimitive("failCode") != null) {
                        String failCode = component.getAsJsonObject().getAsJsonPrimitive("failCode").getAsString();

                        if (!failCode.equals("0")) {
                            snackbarShow();
                        }
                    } else {
                        snackbarShow();
                    }
                } else {
                    snackbarShow();
                }
            }
        } catch (Exception e) {
            ALog.e(tag, e.getMessage());
            snackbarShow();
        } finally {
            // Runs on every path, including exceptions. Only the delivery (0) and pickup (2)
            // buttons are restored here.
            switch (bundle.getInt("flag")) {
                case 0:
                    deliveryFragment.get().clientUserBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    pickupFragment.get().clientUserBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Targets the same fragment that handleMessage chose, using the same first-non-null order.
     */
    private void snackbarShow() {
        if (deliveryFragment != null) {
            Snackbar.make(deliveryFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        } else if (moveFragment != null) {
            Snackbar.make(moveFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        } else if (pickupFragment != null) {
            Snackbar.make(pickupFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        } else if (inventoryFragment != null) {
            Snackbar.make(inventoryFragment.get().mainLayout, R.string.server_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.submit, null).show();
        }
    }
}
