/*
 * Carries one int flag, fixed at construction and read back unchanged.
 */
package com.albevo.saleseyes.event;

public class DeliveryEvent {
    private int flag;

    public DeliveryEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
