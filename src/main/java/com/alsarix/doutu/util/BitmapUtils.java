package com.alsarix.doutu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Bitmap helpers for the pick-and-crop flows.
public class BitmapUtils {

    /**
     * Writes the bitmap as a JPEG into the app's cache dir and returns its file:// Uri, so callers
     * can use getPath(). Returns null for a null bitmap or when the file cannot be written.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }
}
