/*
 * Stand-in for the Daum map SDK (net.daum.mf.map.api), a map renderer that can't be had here: a
 * named marker at a point.
 */
package net.daum.mf.map.api;

public class MapPOIItem {
    private String itemName;
    private int tag;
    private MapPoint mapPoint;
    private MarkerType markerType;
    private MarkerType selectedMarkerType;

    public enum MarkerType {
        BluePin, RedPin
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public MapPoint getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        this.mapPoint = mapPoint;
    }

    public void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public void setSelectedMarkerType(MarkerType selectedMarkerType) {
        this.selectedMarkerType = selectedMarkerType;
    }
}
