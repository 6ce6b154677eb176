/*
 * Wraps the runtime permission flow for activities. A subclass calls checkAndRequestPermissions:
 * if everything is already granted, onPermissionGranted runs at once. Otherwise the system is
 * asked, and onRequestPermissionsResult later routes the answer to onPermissionGranted or
 * onPermissionDenied. The requestCode field links a request to its result, so only the most recent
 * request code is matched. Results carrying any other code go to the Activity's default handling.
 */
package com.fenvator.citylib.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fenvator.citylib.util.CityLog;

import java.util.ArrayList;
import java.util.List;

public class CLBaseActivity extends Activity {

    /**
     * Overwritten by every checkAndRequestPermissions call; onRequestPermissionsResult compares
     * incoming codes against this value.
     */
    private int requestCode = 153;

    public void checkAndRequestPermissions(String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        if (hasPermissions(permissions)) {
            onPermissionGranted(this.requestCode);
        } else {
            List<String> permissionsToRequest = getPermissionsToRequest(permissions);
            String[] permissionArray = new String[permissionsToRequest.size()];
            permissionArray = permissionsToRequest.toArray(permissionArray);
            ActivityCompat.requestPermissions(this, permissionArray, this.requestCode);
        }
    }

    protected boolean hasPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> requestList = new ArrayList<>();
        for (String p : permissions) {
            // A permission is asked for again if it is not yet granted, or if the system says a
            // rationale should be shown.
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                requestList.add(p);
            }
        }
        return requestList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            if (allGranted(grantResults)) {
                onPermissionGranted(this.requestCode);
            } else {
                onPermissionDenied(this.requestCode);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean allGranted(int[] grantResults) {
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The default handlers only log; subclasses override them to react to the outcome.
     */
    public void onPermissionGranted(int requestCode) {
        CityLog.debug("获取权限成功="+requestCode);
    }

    public void onPermissionDenied(int requestCode) {
        CityLog.debug("获取权限失败="+requestCode);
    }
}
