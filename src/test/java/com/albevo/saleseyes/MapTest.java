/*
 * Follows a delivery from the first tab to the map screen. When fine location is granted, picking
 * a client and tapping its name starts MapViewActivity with the client's name and address, and the
 * map then centres on a single marker for it. Without the permission nothing starts and a snackbar
 * explains why. A last test opens MapViewActivity on an address that yields no map, then feeds
 * three failing address answers straight to MapViewHandler.
 */
package com.albevo.saleseyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.albevo.saleseyes.handler.MapViewHandler;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.view.MainActivity;
import com.albevo.saleseyes.view.MapViewActivity;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MapTest extends AppHarness {

    /**
     * Shared path for both permission cases: open tab 0's client list, wait for the picker, choose
     * the client and tap its name. The returned MainActivity is where the started activity or the
     * snackbar is checked.
     */
    private static MainActivity deliveryOf(String client) {
        MainActivity main = mainScreen();
        DeliveryFragment delivery = tab(main, 0, DeliveryFragment.class);
        delivery.deliveryListBtn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pick(client);
        tap(delivery.getView().findViewById(R.id.client_name_txt));
        return main;
    }

    @Test
    public void clientNameOpensTheMapAtItsAddress() {
        // Location must be granted before the tap; deniedLocationOpensNothing makes the same tap
        // without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent map = shadowOf(deliveryOf("미소약국")).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("부산 해운대구 우동 1411 2층 201호", map.getStringExtra("storeAddress"));

        // The captured intent is reused to build the map screen, so it gets exactly the extras
        // checked above.
        ActivityController<MapViewActivity> controller = Robolectric.buildActivity(MapViewActivity.class, map).setup();
        MapViewActivity activity = controller.get();
        // The centre is read only once the marker count reaches one, so the lookup has already
        // placed its result.
        waitFor(() -> activity.mapView.getPOIItems().length == 1);
        MapPoint.GeoCoordinate centre = activity.mapView.getMapCenterPoint().getMapPointGeoCoord();
        // With a tolerance of 1e-9, the centre must match the expected point almost exactly.
        assertEquals(35.1631, centre.latitude, 1e-9);
        assertEquals(129.1636, centre.longitude, 1e-9);
        MapPOIItem marker = activity.mapView.getPOIItems()[0];
        assertEquals("미소약국", marker.getItemName());

        // Pausing and stopping alone is expected to finish the map screen; destroy is not called.
        controller.pause().stop();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedLocationOpensNothing() {
        MainActivity main = deliveryOf("행복약국");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.no_permission), snackbar(main.mainLayout));
    }

    @Test
    public void addressAnswersThatShowNoMap() {
        Intent intent = new Intent().putExtra("storeName", "없는 약국").putExtra("storeAddress", "제주 어딘가 1");
        MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        // This address leads to a server-fail snackbar shown on the web view rather than to a map.
        waitFor(() -> activity.getString(R.string.server_fail).equals(snackbar(activity.webView)));

        MapViewHandler handler = new MapViewHandler(activity);
        // The answers are no body, an error object, and a channel with a non-numeric result and no
        // item list; each must give the same failure message.
        for (String response : new String[]{null, "{\"errorType\":\"MissingParameter\",\"message\":\"q\"}",
                "{\"channel\":{\"result\":\"x\"}}"}) {
            blankSnackbars(activity.webView);
            answer(handler, 0, response);
            assertEquals(activity.getString(R.string.server_fail), snackbar(activity.webView));
        }
        // None of the failing answers may have added a marker.
        assertEquals(0, activity.mapView.getPOIItems().length);
    }
}
