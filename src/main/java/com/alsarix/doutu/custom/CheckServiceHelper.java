/*
 * Calls HttpMethodUtils.checkVersion and hands the reply to onVersion, which takes the first
 * version record, reads its code, URL, name and notes through pick, and compares the code with the
 * installed versionCode. Only a higher code with a non-empty URL shows the download dialog, whose
 * start button opens the URL in a browser. Every other outcome, a failed request or an unreadable
 * reply included, ends in a toast shown only when showToast is set. The activity supplies the
 * dialog, the toasts and the package lookup for the whole check.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alsarix.doutu.databinding.DialogDownloadBinding;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;

// Version check: asks the server for the newest version and offers a newer one for download in the browser.
public class CheckServiceHelper {
    private final Activity activity;
    /**
     * When false, errors and the up-to-date notice stay silent, but an available update is still
     * offered.
     */
    private final boolean showToast;

    public CheckServiceHelper(Activity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    public void start() {
        HttpMethodUtils.checkVersion(activity, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toast("检查更新失败");
            }

            @Override
            public void onResponse(String response, int id) {
                onVersion(response);
            }
        });
    }

    // Reads {"code":..,"data":{..} or [{..}]}; the version record's keys are matched loosely.
    private void onVersion(String response) {
        JSONObject info = null;
        try {
            Object data = new JSONObject(response).opt("data");
            // The data field may be one object or an array, where only element 0 is used; anything
            // else, or malformed JSON, leaves info null, so every pick returns an empty string.
            info = data instanceof JSONArray ? ((JSONArray) data).optJSONObject(0) : data instanceof JSONObject ? (JSONObject) data : null;
        } catch (Exception ignored) {
        }
        int serverCode = 0;
        try {
            // A missing or non-numeric code stays 0, which does not beat any positive local code;
            // a value such as "12 " trims to 12.
            serverCode = Integer.parseInt(pick(info, "F_VersionCode", "versionCode", "version_code", "F_Version").trim());
        } catch (NumberFormatException ignored) {
        }
        String url = pick(info, "F_DownloadUrl", "F_Url", "downloadUrl", "url");
        // A newer code without a download URL is still reported as up to date.
        if (serverCode > localVersionCode() && !TextUtils.isEmpty(url)) {
            showUpdate(pick(info, "F_VersionName", "versionName"), pick(info, "F_UpdateContent", "F_Content", "content"), url);
        } else {
            toast("已是最新版本");
        }
    }

    /**
     * Tries the alternate key spellings in order and returns the first present, non-null value as
     * text; a JSON number 12 comes back as "12".
     */
    private static String pick(JSONObject info, String... keys) {
        if (info == null) return "";
        for (String key : keys) {
            if (info.has(key) && !info.isNull(key)) return info.optString(key);
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    private int localVersionCode() {
        try {
            // Any lookup failure yields 0, so then any positive server code with a URL counts as
            // an update.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showUpdate(String versionName, String content, String url) {
        // Nothing is shown once the activity is finishing, so no dialog is attached to a closing
        // window.
        if (activity.isFinishing()) return;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDownloadBinding binding = DialogDownloadBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvTitle.setText("发现新版本" + versionName);
        // Empty notes keep the label text the layout already has.
        if (!TextUtils.isEmpty(content)) binding.downloadLabel.setText(content);
        // The progress row stays hidden because the download itself happens in the browser.
        binding.llProgress.setVisibility(View.GONE);
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnDismiss.setOnClickListener(v -> dialog.dismiss());
        binding.btnStart.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // Reached when no app can open the URL, since ACTION_VIEW then throws.
                Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    private void toast(String text) {
        // Toasts are dropped when the check is silent or the activity is finishing.
        if (showToast && !activity.isFinishing()) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
