// Sends an image file to another app with ACTION_SEND through the app's FileProvider (<package>.fileprovider).
package com.thl.doutuframe.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtil {
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";
    private static final String WECHAT = "com.tencent.mm";

    /** Any app, through the system chooser. */
    public static void shareFile(Activity activity, File file) {
        Intent intent = sendIntent(activity, file);
        if (intent != null) start(activity, Intent.createChooser(intent, "分享到"));
    }

    /** A QQ chat. */
    public static void shareFileToQQ(Activity activity, File file) {
        Intent intent = sendIntent(activity, file);
        if (intent != null) start(activity, intent.setComponent(new ComponentName(QQ, "com.tencent.mobileqq.activity.JumpActivity")));
    }

    /** Qzone. */
    public static void shareFileQzone(Activity activity, File file) {
        Intent intent = sendIntent(activity, file);
        if (intent != null) start(activity, intent.setPackage(QZONE));
    }

    /** A WeChat chat. */
    public static void shareFileToWechat(Activity activity, File file) {
        Intent intent = sendIntent(activity, file);
        if (intent != null) start(activity, intent.setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI")));
    }

    /** WeChat Moments. */
    public static void shareFileToWechatZ(Activity activity, File file) {
        Intent intent = sendIntent(activity, file);
        if (intent != null) start(activity, intent.setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI")));
    }

    /** ACTION_SEND of the file as an image, readable by the receiver; null (with a toast) when the file is missing. */
    private static Intent sendIntent(Activity activity, File file) {
        if (file == null || !file.isFile()) {
            Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
            return null;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            Toast.makeText(activity, "无法分享此文件", Toast.LENGTH_SHORT).show();
            return null;
        }
        return new Intent(Intent.ACTION_SEND)
                .setType(file.getName().toLowerCase().endsWith(".gif") ? "image/gif" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "未找到可分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
