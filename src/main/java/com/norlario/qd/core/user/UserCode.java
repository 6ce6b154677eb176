package com.norlario.qd.core.user;

/**
 * Event payload that names the order tab to refresh or show (its position).
 */
public class UserCode {

    private int position;

    public UserCode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
