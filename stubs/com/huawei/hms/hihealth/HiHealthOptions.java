// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth;

import com.huawei.hms.hihealth.data.DataType;

import java.util.LinkedHashMap;
import java.util.Map;

/** The data types and access an app asks for. */
public class HiHealthOptions {

    public static final int ACCESS_READ = 0;

    private final Map<DataType, Integer> mAccess;

    private HiHealthOptions(Map<DataType, Integer> access) {
        mAccess = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<DataType, Integer> access = new LinkedHashMap<>();

        public Builder addDataType(DataType dataType, int accessType) {
            access.put(dataType, accessType);
            return this;
        }

        public HiHealthOptions build() {
            return new HiHealthOptions(access);
        }
    }
}
