// Stand-in for the XXPermissions library (not served by any registry here): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all were granted; all tells which. */
    void onGranted(List<String> permissions, boolean all);

    /** None was granted; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
