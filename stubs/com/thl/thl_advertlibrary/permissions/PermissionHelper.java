// Stand-in for thl_advertlibrary: a real runtime permission request through a headless fragment.
package com.thl.thl_advertlibrary.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /** Granted at once -> onSuccess() now; otherwise asks and reports onSuccess() or onFailed(refused). */
    public static void requestPermission(FragmentManager fragmentManager, RequestPermissionListener listener, String... permissions) {
        if (denied(Utils.getApp(), permissions).isEmpty()) {
            listener.onSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        fragmentManager.beginTransaction().add(fragment, "thl_permission_request").commitAllowingStateLoss();
    }

    static List<String> denied(Context context, String[] permissions) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    public static class RequestFragment extends Fragment {
        private RequestPermissionListener listener;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) { // recreated by the system without a caller: nothing to report
                removeSelf();
                return;
            }
            requestPermissions(permissions, 4127);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (listener == null) {
                return;
            }
            List<String> refused = denied(requireContext(), permissions);
            RequestPermissionListener l = listener;
            listener = null;
            removeSelf();
            if (refused.isEmpty()) {
                l.onSuccess();
            } else {
                l.onFailed(refused);
            }
        }

        private void removeSelf() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
