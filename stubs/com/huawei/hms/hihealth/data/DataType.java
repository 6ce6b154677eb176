// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

public class DataType {

    /** Steps taken since the previous reading. */
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType("continuous.steps.delta", new Field("steps"));

    private final String mName;
    private final List<Field> mFields;

    public DataType(String name, Field... fields) {
        mName = name;
        mFields = Arrays.asList(fields);
    }

    public String getName() {
        return mName;
    }

    public List<Field> getFields() {
        return mFields;
    }
}
