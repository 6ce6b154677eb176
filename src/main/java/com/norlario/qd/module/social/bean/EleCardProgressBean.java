/*
 * Serializable holder for two String fields, aae301 and aaz514, set and read through plain
 * accessors with no checks; both stay null until set.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

public class EleCardProgressBean implements Serializable {

    private String aae301;
    private String aaz514;

    public String getAae301() {
        return aae301;
    }

    public void setAae301(String aae301) {
        this.aae301 = aae301;
    }

    public String getAaz514() {
        return aaz514;
    }

    public void setAaz514(String aaz514) {
        this.aaz514 = aaz514;
    }
}
