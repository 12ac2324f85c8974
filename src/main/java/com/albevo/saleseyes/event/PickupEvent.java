/*
 * Carries one int flag, fixed at construction and read back unchanged.
 */
package com.albevo.saleseyes.event;

public class PickupEvent {
    private int flag;

    public PickupEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
