/*
 * Asks the map service for an address's coordinates with a GET request, because the null item
 * leaves no body; the handler sees flag 0.
 */
package com.albevo.saleseyes.network;

import android.os.Handler;

import java.net.URLEncoder;

/**
 * Asks Daum's address search for the coordinates of an address.
 */
public class MapViewManager extends ServerRequest {
    private final String address;

    public MapViewManager(String address, Handler handler) {
        super(null, 0, handler);
        this.address = address;
    }

    @Override
    String url() throws Exception {
        // Encoding turns spaces into "+" and non-ASCII letters into UTF-8 percent codes.
        return Const.getMapUrl() + "local/geo/addr2coord?apikey=" + Const.DAUM_API_KEY
                + "&q=" + URLEncoder.encode(address, "UTF-8") + "&output=json";
    }
}
