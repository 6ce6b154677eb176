// Stand-in for the XXPermissions runtime-permission library (repackaged under zalvalin.permissions),
// which no registry serves under this package. It asks Android through a headless fragment and
// reports the answer to the callback.
package zalvalin.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    /** Answers at once when every permission is held, otherwise asks Android. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        // In this stub every missing permission is asked through requestPermissions. XXPermissions
        // sends special permissions such as SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE to
        // their own settings pages, and in debug mode it checks that each asked permission is
        // declared in the manifest. This stub does neither.
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** Opens the app's system settings page, where the user can grant permissions by hand. */
    public static void startPermissionActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Headless fragment that asks for the missing permissions and reports the answer. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "XXPermissionsRequest";
        private static final int REQUEST_CODE = 0x5850;
        List<String> asked;
        String[] missing;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(missing, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    if (!shouldShowRequestPermissionRationale(names[i])) {
                        never = true;
                    }
                }
            }
            List<String> granted = new ArrayList<>(asked);
            granted.removeAll(denied);
            if (callback != null) {
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    callback.onDenied(denied, never);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
