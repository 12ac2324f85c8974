/*
 * Stand-in for the Daum map SDK (net.daum.mf.map.api), a map renderer that can't be had here: a
 * blank view that keeps the centre, zoom level and markers it is given.
 */
package net.daum.mf.map.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private MapPoint mapCenterPoint;
    private int zoomLevel;

    public MapView(Context context) {
        super(context);
    }

    public void setDaumMapApiKey(String apiKey) {
    }

    public void zoomIn(boolean animated) {
        zoomLevel--;
    }

    public void zoomOut(boolean animated) {
        zoomLevel++;
    }

    public void setMapCenterPointAndZoomLevel(MapPoint mapPoint, int zoomLevel, boolean animated) {
        this.mapCenterPoint = mapPoint;
        this.zoomLevel = zoomLevel;
    }

    public void addPOIItem(MapPOIItem poiItem) {
        poiItems.add(poiItem);
    }

    public MapPoint getMapCenterPoint() {
        return mapCenterPoint;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public MapPOIItem[] getPOIItems() {
        return poiItems.toArray(new MapPOIItem[0]);
    }
}
