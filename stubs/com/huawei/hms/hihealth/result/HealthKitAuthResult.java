// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth.result;

public class HealthKitAuthResult {

    private final boolean mSuccess;
    private final int mErrorCode;

    public HealthKitAuthResult(boolean success, int errorCode) {
        mSuccess = success;
        mErrorCode = errorCode;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
