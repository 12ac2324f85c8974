/*
 * Stand-in for the Daum map SDK (net.daum.mf.map.api), a map renderer that can't be had here: a
 * named marker.
 */
package net.daum.mf.map.api;

public class MapPOIItem {
    private String itemName;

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
    }

    /**
     * Dropped, unlike the SDK, which keeps it.
     */
    public void setMapPoint(MapPoint mapPoint) {
    }

    public void setMarkerType(MarkerType markerType) {
    }

    public void setSelectedMarkerType(MarkerType selectedMarkerType) {
    }
}
