// Stand-in for the XXPermissions runtime-permission library (repackaged under zalvalin.permissions),
// which no registry serves under this package.
package zalvalin.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions; never is true when one was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
