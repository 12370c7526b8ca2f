// Installed-app lists and pinned home-screen shortcuts that open an app through a launch activity.
package com.selnovel.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortCutUtils {

    /** Results of createShortCut. */
    public interface CreateListener {
        /** A new shortcut was requested from the launcher. */
        void onSuccess();

        /** The launcher refused the pin request. */
        void onPermissionReject();

        /** The launcher cannot pin shortcuts. */
        void onFail();

        void onUpdateSucceed();

        void onUpdateFailed();
    }

    public static List<PackageInfo> getAllInstalledSystemApps(Context context) {
        return getLaunchableApps(context, true);
    }

    public static List<PackageInfo> getAllInstalledThirdApps(Context context) {
        return getLaunchableApps(context, false);
    }

    /** Apps with a launcher entry, system apps (FLAG_SYSTEM) or the others. */
    private static List<PackageInfo> getLaunchableApps(Context context, boolean system) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            boolean isSystem = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem == system && pm.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(info);
            }
        }
        return apps;
    }

    /**
     * Pins a shortcut named name with the given icon; tapping it starts launchClass with the extra
     * "package" = packageName. A shortcut already pinned for that package is updated instead.
     */
    public static void createShortCut(Context context, String name, Bitmap icon, String packageName,
                                      Class<?> launchClass, CreateListener listener) {
        Intent intent = new Intent(context, launchClass)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("package", packageName);
        String id = "shortcut_" + packageName;
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        for (ShortcutInfoCompat pinned : ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
            if (id.equals(pinned.getId())) {
                if (ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info))) {
                    listener.onUpdateSucceed();
                } else {
                    listener.onUpdateFailed();
                }
                return;
            }
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            listener.onFail();
        } else if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            listener.onSuccess();
        } else {
            listener.onPermissionReject();
        }
    }
}
