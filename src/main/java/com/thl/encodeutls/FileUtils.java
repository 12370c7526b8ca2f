package com.thl.encodeutls;

import android.content.Context;
import android.os.Environment;

import java.io.File;

// File locations for the encode utilities.
public class FileUtils {

    /** An app-writable download directory (created if missing), where fetched emoji files go. */
    public static String getSDPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
