// Stand-in for the torretia permissions library: a real runtime request (via the thl PermissionHelper stand-in) with an explanation dialog while the system asks.
package cn.torretia.permissions.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.thl.thl_advertlibrary.dialog.PermissionExplainDialog;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionsManager {
    public static final PermissionsManager INSTANCE = new PermissionsManager();
    private final ArrayList<String> permissions = new ArrayList<>();
    private boolean storage;
    private String explanation;

    private PermissionsManager() {
    }

    public PermissionsManager init() {
        permissions.clear();
        storage = false;
        explanation = null;
        return this;
    }

    /** true adds the storage read/write permissions to the request. */
    public PermissionsManager setPermissionsSdList(boolean storage) {
        this.storage = storage;
        return this;
    }

    public PermissionsManager setPermissionsData(String explanation, ArrayList<String> permissions) {
        this.explanation = explanation;
        this.permissions.addAll(permissions);
        return this;
    }

    /** callback(true) when every permission is granted (at once if it already is), else callback(false). */
    public void request(Activity activity, Function1<Boolean, Unit> callback) {
        List<String> wanted = new ArrayList<>(permissions);
        if (storage) {
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        boolean granted = true;
        for (String permission : wanted) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(activity instanceof FragmentActivity)) {
            callback.invoke(granted);
            return;
        }
        PermissionExplainDialog dialog = explanation == null ? null : new PermissionExplainDialog(activity, explanation);
        if (dialog != null) {
            dialog.show();
        }
        PermissionHelper.requestPermission(((FragmentActivity) activity).getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                dismiss(dialog);
                callback.invoke(true);
            }

            @Override
            public void onFailed(List<String> refused) {
                dismiss(dialog);
                callback.invoke(false);
            }
        }, wanted.toArray(new String[0]));
    }

    private static void dismiss(PermissionExplainDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
