/*
 * Copies text to the system clipboard as a plain-text clip and can confirm it with a short toast.
 */
package com.selnovel.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class DeviceUtils {


    /**
     * 复制内容至剪切板
     *
     * @param context   上下文对象
     * @param text      复制的内容
     * @param showToast 是否显示复制成功的Toast对话框
     */
    public static void copyToClipboard(Context context, CharSequence text, boolean showToast) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        // The toast appears only when asked for and the text is non-empty; an empty copy still
        // replaces the clip silently.
        if (showToast && !TextUtils.isEmpty(text)) {
            ToastUtils.showShort("复制成功");
        }
    }

}
