// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.support.account.service;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;

public class AccountAuthService {

    private final AccountAuthParams mParams;

    public AccountAuthService(AccountAuthParams params) {
        mParams = params;
    }

    public Task<Void> cancelAuthorization() {
        Log.i("AccountAuthService", "cancelAuthorization " + mParams);
        // This call always fails with code -1, where HMS would revoke the app's authorisation.
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }
}
