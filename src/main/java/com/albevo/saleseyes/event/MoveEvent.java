/*
 * Carries one int flag, fixed at construction and read back unchanged.
 */
package com.albevo.saleseyes.event;

public class MoveEvent {
    private int flag;

    public MoveEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
