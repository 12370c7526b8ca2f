// Sends an image Uri straight to one app's share screen with ACTION_SEND.
package com.alsarix.doutu.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class SystemShareHelper {

    /** Share screens of the supported apps. */
    public enum Client {
        WeChat("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
        QQ("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");

        private final String packageName;
        private final String className;

        Client(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }

        public ComponentName getComponentName() {
            return new ComponentName(packageName, className);
        }
    }

    /** Starts the component with the image; a toast when there is no file or the app cannot take it. */
    public static void shareFile(Activity activity, Uri uri, ComponentName componentName) {
        if (uri == null) {
            Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .setComponent(componentName)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "分享失败，请确认应用已安装", Toast.LENGTH_SHORT).show();
        }
    }
}
