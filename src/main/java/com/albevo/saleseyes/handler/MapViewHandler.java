/*
 * Turns a JSON reply into a map position and pin on a MapViewActivity. The sender puts the raw
 * reply text under the "response" key of the message Bundle. handleMessage then reads
 * channel.result and the first entry of channel.item, recenters the activity's mapView there and
 * adds a marker named after the activity's storeName. A rejected, empty or malformed reply, or a
 * zero result, ends in a short server-failure Snackbar instead.
 */
package com.albevo.saleseyes.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.view.MapViewActivity;

import java.lang.ref.WeakReference;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;

public class MapViewHandler extends Handler {
    private final String tag = MapViewHandler.class.getSimpleName();

    /**
     * A weak reference, so a queued message does not keep a finished activity alive; once the
     * activity is collected, handleMessage does nothing.
     */
    private final WeakReference<MapViewActivity> mActivity;

    /**
     * The context must be a MapViewActivity; any other type fails this cast with a
     * ClassCastException.
     */
    public MapViewHandler(Context context) {
        mActivity = new WeakReference<MapViewActivity>((MapViewActivity) context);
    }

    @Override
    public void handleMessage(Message msg) {
        MapViewActivity theActivity = mActivity.get();
        if (theActivity != null) {

            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            Bundle data = msg.getData();
            try {
                // The reply is used only when it is present, non-empty and free of the text
                // {"errorType"; every other reply goes straight to the Snackbar.
                if (data.getString("response") != null && !data.getString("response").equals("") && data.getString("response").contains("{\"errorType\"") == false) {
                    JsonParser parser = new JsonParser();

                    JsonElement responseEle = parser.parse(data.getString("response"));

                    JsonObject objResponse = responseEle.getAsJsonObject();


                    JsonObject channel = objResponse.get("channel").getAsJsonObject();

                    ALog.e(tag, "result ::::: " + channel.get("result").getAsJsonPrimitive().getAsString());

                    // result arrives as text and is parsed as an int: "2" goes on to place the
                    // pin, "0" shows the Snackbar, and a non-numeric value throws and is handled
                    // by the catch below.
                    if (Integer.parseInt(channel.get("result").getAsJsonPrimitive().getAsString()) > 0) {
                        ALog.e(tag, channel.get("item").getAsJsonArray().get(0).getAsJsonObject().get("lat").getAsJsonPrimitive().getAsString());

                        // Only the first element of channel.item is used, even when result reports
                        // more than one.
                        double latitude = Double.parseDouble(channel.get("item").getAsJsonArray().get(0).getAsJsonObject().get("lat").getAsJsonPrimitive().getAsString());
                        double longitude = Double.parseDouble(channel.get("item").getAsJsonArray().get(0).getAsJsonObject().get("lng").getAsJsonPrimitive().getAsString());

                        // Zoom level -2 with animation; the same coordinates are reused for the
                        // marker, so the pin sits at the new center.
                        theActivity.mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(latitude, longitude), -2, true);

                        MapPOIItem marker = new MapPOIItem();
                        marker.setItemName(theActivity.storeName);
                        marker.setTag(0);
                        marker.setMapPoint(MapPoint.mapPointWithGeoCoord(latitude, longitude));
                        marker.setMarkerType(MapPOIItem.MarkerType.BluePin); // 기본으로 제공하는 BluePin 마커 모양.
                        marker.setSelectedMarkerType(MapPOIItem.MarkerType.RedPin); // 마커를 클릭했을때, 기본으로 제공하는 RedPin 마커 모양.

                        theActivity.mapView.addPOIItem(marker);

                    } else {
                        snackbarShow();
                    }

                } else {
                    snackbarShow();
                }
            } catch (Exception e) {
                // A missing key, a wrong JSON type or a parse error all end here: the message is
                // logged and the same Snackbar is shown.
                ALog.e(tag, e.getMessage());
                snackbarShow();
            }

        }
    }

    /**
     * Looks the activity up again through mActivity and anchors the server_fail message to its
     * webView.
     */
    private void snackbarShow() {
        Snackbar.make(mActivity.get().webView, R.string.server_fail, Snackbar.LENGTH_SHORT)
                .setAction(R.string.submit, null).show();
    }
}
