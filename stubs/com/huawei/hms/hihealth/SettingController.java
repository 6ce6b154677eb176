// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.hihealth;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

import java.util.Arrays;

public class SettingController {

    private static final String TAG = "SettingController";
    /** Action of the authorisation screen; no app here handles it. */
    private static final String ACTION_AUTHORIZE = "com.huawei.hms.hihealth.action.AUTHORIZE";
    private static final String EXTRA_SCOPES = "scopes";

    SettingController() {
    }

    public Task<Void> checkHealthAppAuthorization() {
        Log.i(TAG, "checkHealthAppAuthorization");
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }

    public Task<Boolean> getHealthAppAuthorization() {
        Log.i(TAG, "getHealthAppAuthorization");
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        Log.i(TAG, "requestAuthorizationIntent " + Arrays.toString(scopes));
        // enableHealthAuth is ignored, and no activity handles this action, so starting the intent
        // throws ActivityNotFoundException, where the HMS intent opens the Health authorisation
        // screen.
        return new Intent(ACTION_AUTHORIZE).putExtra(EXTRA_SCOPES, scopes);
    }

    /** Nothing here can grant the authorisation, so every result is a failure. */
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return new HealthKitAuthResult(false, -1);
    }
}
