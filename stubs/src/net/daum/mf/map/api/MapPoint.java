/*
 * Stand-in for the Daum map SDK (net.daum.mf.map.api), a map renderer that can't be had here: a
 * point on the map by latitude and longitude.
 */
package net.daum.mf.map.api;

public class MapPoint {
    private final GeoCoordinate geoCoordinate;

    private MapPoint(double latitude, double longitude) {
        this.geoCoordinate = new GeoCoordinate(latitude, longitude);
    }

    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(latitude, longitude);
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return geoCoordinate;
    }

    public static class GeoCoordinate {
        public final double latitude;
        public final double longitude;

        GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
