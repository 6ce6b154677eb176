// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth;

import android.content.Context;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiHiHealth {

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context, AuthHuaweiId authHuaweiId) {
        // Both arguments are ignored here, where HMS reads data for the given account.
        return new DataController();
    }
}
