// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.data;

/** One named value of a data type. */
public class Field {

    private final String mName;

    public Field(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
