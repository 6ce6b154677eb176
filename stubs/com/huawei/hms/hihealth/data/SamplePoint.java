// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading of a data type over a time span. */
public class SamplePoint {

    private final DataType mDataType;
    private final long mStartMillis;
    private final long mEndMillis;
    private final Map<Field, Value> mValues;

    public SamplePoint(DataType dataType, long startMillis, long endMillis, Map<Field, Value> values) {
        mDataType = dataType;
        mStartMillis = startMillis;
        mEndMillis = endMillis;
        mValues = values;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(mStartMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(mEndMillis, TimeUnit.MILLISECONDS);
    }

    public Value getFieldValue(Field field) {
        return mValues.get(field);
    }
}
