// Stand-in for thl_advertlibrary: splash base that asks for the privacy agreement, then skips (there are no splash ads).
package com.thl.thl_advertlibrary.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsarix.doutu.R;
import com.thl.thl_advertlibrary.config.AdvertConfig;

public abstract class Fhad_BaseSplashActivity_Privacy extends AppCompatActivity {
    /** Splash-ad container and skip button; the subclass sets them in initView. */
    protected RelativeLayout rl_content;
    protected Button bt_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(AdvertConfig.appName)) {
            AdvertConfig.appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        initView();
        // 0 = the agreement was never accepted.
        if (numberUsed() == 0) {
            showAgreementDialog();
        } else {
            doSKip();
        }
    }

    public abstract void initView();

    public abstract int numberUsed();

    public abstract void sureSkip();

    public abstract void cancelSkip();

    public abstract void doSKip();

    public void initSpannableString(TextView textView, String agreement) {
        textView.setText(agreement);
    }

    /** Agree -> sureSkip(), disagree -> cancelSkip(); the dialog closes either way. */
    public void showAgreementDialog() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fhad_dialog_agreement);
        dialog.setCancelable(false);
        String text = String.format(getString(R.string.fhad_app_agreement_new), AdvertConfig.appName);
        initSpannableString((TextView) dialog.findViewById(R.id.fhad_tv_agreement), text);
        dialog.findViewById(R.id.fhad_tv_agree).setOnClickListener(v -> {
            dialog.dismiss();
            sureSkip();
        });
        dialog.findViewById(R.id.fhad_tv_dis_agree).setOnClickListener(v -> {
            dialog.dismiss();
            cancelSkip();
        });
        dialog.show();
    }
}
