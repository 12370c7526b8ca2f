// Where the app writes files: a cache folder for downloads and made emoji, and the camera folder for saved ones.
package com.thl.doutuframe.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppFileConfig {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** The app's (external, else internal) cache folder, created if missing. */
    public static File getCacheFile() {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        dir.mkdirs();
        return dir;
    }

    /** DCIM/Camera on shared storage, so saved emoji show in the gallery; the app's pictures folder if that cannot be made. */
    public static File getCameraFolder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (dir.isDirectory() || dir.mkdirs()) return dir;
        dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        dir.mkdirs();
        return dir;
    }
}
