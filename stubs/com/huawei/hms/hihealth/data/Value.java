// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.data;

/** The value of one field in a sample point. */
public class Value {

    private final int mValue;

    public Value(int value) {
        mValue = value;
    }

    public int asIntValue() {
        return mValue;
    }
}
