package com.albevo.saleseyes.event;

import android.content.Intent;

/**
 * A scanner result that MainActivity received, handed on to the inventory tab.
 */
public class InventoryResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;

    /**
     * Holds the three onActivityResult arguments unchanged. data may be null, for example on a
     * cancelled scan.
     */
    public InventoryResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
