// Stand-in for thl_advertlibrary: result callback of PermissionHelper.requestPermission.
package com.thl.thl_advertlibrary.permissions;

import java.util.List;

public abstract class RequestPermissionListener {
    public abstract void onSuccess();

    /** Called with the permissions that were refused. */
    public void onFailed(List<String> permissions) {
    }
}
