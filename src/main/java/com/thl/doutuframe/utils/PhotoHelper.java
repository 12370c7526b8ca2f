package com.thl.doutuframe.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, gallery and crop requests for an activity or a fragment (results go to whichever built
 * it): 4369 camera (getPhoto), 4370 gallery image, 4371 crop (getCropUri), 4374 gallery video.
 * Files live in cache/photo and are handed to other apps through the "<package>.fileprovider"
 * FileProvider.
 */
public class PhotoHelper {

    public static final int REQUEST_TAKE_PHOTO = 4369;
    public static final int REQUEST_PICK_IMAGE = 4370;
    public static final int REQUEST_CROP = 4371;
    public static final int REQUEST_PICK_VIDEO = 4374;

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Replaced by every takePhoto call, even if the camera is then cancelled.
     */
    private Uri photo;
    /**
     * Replaced by every startPhotoZoom call with a non-null uri, before the crop is launched.
     */
    private Uri cropUri;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PhotoHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** file:// Uri of the last camera photo, or null. */
    public Uri getPhoto() {
        return photo;
    }

    /** file:// Uri of the last crop output, or null. */
    public Uri getCropUri() {
        return cropUri;
    }

    public void takePhoto() {
        Context context = context();
        File file = newFile(context, "photo_");
        photo = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_TAKE_PHOTO);
    }

    public void showDICM() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK_IMAGE);
    }

    public void showVideoDICM() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        start(intent, REQUEST_PICK_VIDEO);
    }

    /**
     * Crops the image into a new file (getCropUri), square when asked. A file:// source such as
     * getPhoto() is passed on through the FileProvider. Without a crop app the image is copied
     * uncropped and 4371 is still delivered.
     *
     * @param fromCamera whether uri is the camera photo; the Uri's scheme already tells this
     */
    public void startPhotoZoom(Uri uri, boolean square, boolean fromCamera) {
        if (uri == null) {
            return;
        }
        Context context = context();
        File out = newFile(context, "crop_");
        cropUri = Uri.fromFile(out);
        Uri input = "file".equals(uri.getScheme()) ? providerUri(context, new File(uri.getPath())) : uri;
        Uri output = providerUri(context, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grant flags reach only the data Uri and ClipData, so the output Uri goes into ClipData
        // for the crop app to get write access.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // Called directly rather than through start, so a missing crop app reaches the
            // fallback below instead of a toast.
            startForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            copyUncropped(context, uri, out);
        }
    }

    /**
     * Copies the source byte for byte into the crop file, then delivers a 4371 RESULT_OK so the
     * caller's result handling runs as if cropping succeeded; if reading or writing fails it only
     * toasts and no result is delivered.
     */
    private void copyUncropped(Context context, Uri source, File out) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            // If the resolver gives no stream, the read throws and is handled like any other
            // failure.
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment != null) {
            // Posted rather than called, so the result arrives after startPhotoZoom has returned,
            // as a real activity result would.
            new Handler(Looper.getMainLooper()).post(
                    () -> fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, new Intent()));
        } else {
            try {
                // A one-shot PendingIntent from createPendingResult makes the activity receive
                // onActivityResult with 4371 and RESULT_OK.
                activity.createPendingResult(REQUEST_CROP, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(Activity.RESULT_OK);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    private Context context() {
        // requireContext throws when the fragment is not attached, so every request must be made
        // while it is.
        return fragment != null ? fragment.requireContext() : activity;
    }

    private void start(Intent intent, int requestCode) {
        try {
            startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context(), "没有找到可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static File newFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "photo");
        dir.mkdirs();
        // Names are the prefix, the current milliseconds and .jpg, so photo_ and crop_ files sit
        // together in cache/photo; nothing here deletes old ones.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Uri providerUri(Context context, File file) {
        // The authority must match a declared FileProvider whose paths cover cache/photo;
        // otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
