/*
 * rights is an int that stays 0 until set, so an unset value reads as no rights.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * Whether the user has wallet rights (1) or not.
 */
public class ExclusiveResponse implements Serializable {

    private int rights;

    public int getRights() {
        return rights;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }
}
