package com.albevo.saleseyes.network;

import android.os.Handler;

/**
 * Loads and checks forwards, moves and recalls at {server}delivery/{DELIVERY_TYPE}; the item is
 * one bean or a list of checks.
 */
public class DeliveryListManager extends ServerRequest {

    public DeliveryListManager(Object item, int type, Handler handler) {
        super(item, type, handler);
    }

    @Override
    String url() {
        // For example, type 4 gives {server}delivery/selectForward. The item, one bean or a list,
        // is sent as its JSON.
        for (Const.DELIVERY_TYPE deliveryType : Const.DELIVERY_TYPE.values()) {
            if (deliveryType.getType() == flag) {
                return Const.getServerUrl() + "delivery/" + deliveryType.name();
            }
        }
        // This is caught in run(), so the handler gets a null response for an unknown type.
        throw new IllegalArgumentException("delivery type " + flag);
    }
}
