/*
 * Splash screen with a first-run privacy agreement, built on Fhad_BaseSplashActivity_Privacy by
 * filling in its hooks. numberUsed reports the stored "is_agreement" value. Accepting stores 1 and
 * opens HomeActivity; declining shows AgainDialog, which either closes this screen or reopens the
 * agreement dialog. The agreement text gets two clickable spans, one for each document link.
 */
package com.alsarix.doutu.ui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.AgainDialog;
import com.thl.doutuframe.config.AppConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.thl_advertlibrary.ComplexClickText;
import com.thl.thl_advertlibrary.activity.Fhad_BaseSplashActivity_Privacy;
import com.thl.thl_advertlibrary.config.AdvertConfig;

public class IndexActivity extends Fhad_BaseSplashActivity_Privacy {
    @Override
    public void initView() {
        setContentView(R.layout.activity_index);
        // rl_content and bt_confirm are inherited fields, assigned only after the layout has been
        // set.
        rl_content = findViewById(R.id.rl_content);
        bt_confirm = findViewById(R.id.bt_confirm);
    }

    @Override
    public int numberUsed() {
        // HomeActivity treats the value 1 as agreed and only then sets up adverts.
        return PreferenceConfig.getKeyValue("is_agreement", Integer.class);
    }


    @Override
    public void sureSkip() {
        // Stored before leaving, so HomeActivity.initializeView reads 1.
        PreferenceConfig.setKeyValue("is_agreement", 1);
        startActivity();
    }

    @Override
    public void cancelSkip() {
        showAgainDialog();
    }

    @Override
    public void doSKip() {
        startActivity();
    }


    public void startActivity() {
        // Finishing after the start removes the splash from the back stack.
        startActivity(new Intent(IndexActivity.this, HomeActivity.class));
        finish();
    }

    /**
     * doExitApp only finishes this activity; doBack reopens the agreement through the inherited
     * showAgreementDialog.
     */
    private void showAgainDialog() {
        AgainDialog agreeDialog = new AgainDialog(this, new AgainDialog.AgainListener() {
            @Override
            public void doExitApp() {
                finish();
            }

            @Override
            public void doBack() {
                showAgreementDialog();
            }
        });
        agreeDialog.show();

    }

    @Override
    public void initSpannableString(TextView textView, String agreement) {
        String agreements = String.format(getString(R.string.fhad_app_agreement_new), AdvertConfig.appName);
        SpannableString spannableString = new SpannableString(agreements);
        ComplexClickText complexClickText1 = new ComplexClickText(this, AppConfig.url_agreement, "用户协议", "huawei");//华为
        // Each span covers a title plus its 《》 brackets, 4 characters and 2 brackets, hence
        // indexOf + 6. The formatted text must contain both bracketed titles.
        spannableString.setSpan(complexClickText1, agreements.indexOf("《用户协议》"), agreements.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ComplexClickText complexClickText2 = new ComplexClickText(this, AppConfig.url_private, "隐私政策", "huawei");//华为
        spannableString.setSpan(complexClickText2, agreements.indexOf("《隐私政策》"), agreements.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod lets the click spans receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }





}
