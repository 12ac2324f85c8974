/*
 * Stand-in for the Daum map SDK (net.daum.mf.map.api), a map renderer that can't be had here: a
 * blank view that keeps the centre and markers it is given.
 */
package net.daum.mf.map.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private MapPoint mapCenterPoint;

    public MapView(Context context) {
        super(context);
    }

    public void setDaumMapApiKey(String apiKey) {
    }

    public void zoomIn(boolean animated) {
    }

    public void zoomOut(boolean animated) {
    }

    /**
     * Zoom level and animation are ignored, unlike the SDK.
     */
    public void setMapCenterPointAndZoomLevel(MapPoint mapPoint, int zoomLevel, boolean animated) {
        this.mapCenterPoint = mapPoint;
    }

    public void addPOIItem(MapPOIItem poiItem) {
        poiItems.add(poiItem);
    }

    public MapPoint getMapCenterPoint() {
        return mapCenterPoint;
    }

    public MapPOIItem[] getPOIItems() {
        return poiItems.toArray(new MapPOIItem[0]);
    }
}
