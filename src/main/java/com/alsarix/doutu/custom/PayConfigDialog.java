package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.alsarix.doutu.R;
import com.alsarix.doutu.ui.PayActivity;
import com.thl.doutuframe.bean.vip.VipConfig;

// Pay prompt (dialog_pay_config): bt_confirm opens PayActivity for a result with the price config.
public class PayConfigDialog extends Dialog {

    /** Request code of the PayActivity result; the host's onActivityResult gets the HeadBean. */
    public static final int REQUEST_PAY = 4400;

    private final Activity activity;
    private VipConfig vipConfig;

    public PayConfigDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public PayConfigDialog setVipConfig(VipConfig vipConfig) {
        this.vipConfig = vipConfig;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_config);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            dismiss();
            // The config comes from a request that may not have answered yet.
            if (vipConfig == null) {
                Toast.makeText(activity, "价格信息获取失败，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            PayActivity.openActivity(activity, vipConfig, REQUEST_PAY);
        });
    }
}
