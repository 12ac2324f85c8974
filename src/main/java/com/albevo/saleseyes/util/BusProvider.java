package com.albevo.saleseyes.util;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app; events are posted and received on the main thread.
 */
public class BusProvider {

    /**
     * Otto's default Bus enforces the main thread, so posting from a request thread throws.
     */
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
