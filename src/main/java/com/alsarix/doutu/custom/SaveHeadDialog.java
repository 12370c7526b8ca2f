/*
 * Shows a two-button dialog that writes the caller's bitmap to a new JPEG in the camera folder.
 * The caller sets the bitmap, and optionally the HeadBean, through the chained setters before
 * show. onCreate only lays out the dialog and sends both buttons to onClick. On confirm, onClick
 * saves the file, checks that it exists, and asks the media scanner to index it. Either button
 * then closes the dialog.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alsarix.doutu.R;
import com.thl.doutuframe.bean.vip.HeadBean;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.utils.BitmapUtil;

import java.io.File;

// Offers to save the paid avatar (dialog_save_head) into the camera folder, where the gallery finds it.
public class SaveHeadDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    private Bitmap headBitmap;
    private HeadBean bean;

    public SaveHeadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public SaveHeadDialog setHeadBitmap(Bitmap headBitmap) {
        this.headBitmap = headBitmap;
        return this;
    }

    /** The paid order this avatar belongs to. */
    public SaveHeadDialog setBean(HeadBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save_head);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps do not close this dialog, so it ends only through the two buttons.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            if (headBitmap == null) {
                Toast.makeText(activity, "图片读取失败！", Toast.LENGTH_SHORT).show();
            } else {
                File folder = AppFileConfig.getCameraFolder();
                // The result is ignored; if the folder still cannot be made, the missing-file
                // check below reports the failure.
                folder.mkdirs();
                // The millisecond timestamp gives each save its own name, so saves in different
                // milliseconds never overwrite each other.
                String path = folder.getAbsolutePath() + File.separator + "head_" + System.currentTimeMillis() + ".jpg";
                BitmapUtil.saveBitmapAsFile(headBitmap, path);
                // Success is judged by the file existing on disk afterwards, not by anything that
                // saveBitmapAsFile returns.
                if (new File(path).exists()) {
                    // Asks the media scanner to index the new file so that the gallery lists it.
                    BitmapUtil.scanFile(activity, path);
                    Toast.makeText(activity, "头像已保存至您的相册！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reached for both buttons and for every outcome of the save.
        dismiss();
    }
}
