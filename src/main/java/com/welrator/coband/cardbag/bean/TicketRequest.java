/*
 * Adds a single int state to BaseRequest's fields; an unset state stays 0, which is neither of the
 * listed values.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the ticket list: state 1 unused, 2 used or expired.
 */
public class TicketRequest extends BaseRequest {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
