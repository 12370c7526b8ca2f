/*
 * Shows a cancelable dialog with a transparent background whose bottom container hosts an advert
 * view. The constructor prepares an InterBannerAdvertHelper for the first advert found at location
 * "neirong1". onCreate inflates the layout and makes the close icon dismiss the dialog. It then
 * calls initBottomView, which registers a listener and starts loading into that container;
 * initSuccess places the returned view there.
 */
package com.thl.doutuframe.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.thl.doutuframe.R;
import com.thl.thl_advertlibrary.helper.InterBannerAdvertHelper;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.Objects;

public class LoveDialog extends Dialog {

    private Context mContext;
    private static final String TAG = "LoveDialog";
    private RelativeLayout mRlBottom;
    private InterBannerAdvertHelper advertHelper;

    public LoveDialog(Context context) {
        super(context);
        mContext = context;
        // The context must be an AppCompatActivity; any other context makes this cast throw during
        // construction.
        advertHelper = new InterBannerAdvertHelper((AppCompatActivity) mContext, AdvertUtils.searchFirstAdvertByLocation("neirong1"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_love);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        mRlBottom = findViewById(R.id.rl_bottom);
        // Must follow the mRlBottom lookup, because both the listener and initAdvert use that
        // container.
        initBottomView();
    }

    /**
     * 初始化banner
     */
    private void initBottomView() {
        advertHelper.setListener(new InterBannerAdvertHelper.OnIntercrionAdvertListener() {
            @Override
            public void initSuccess(View view) {
                advertHelper.showAdvert(mRlBottom, view);
            }

            @Override
            public void advertClick() {
            }

            @Override
            public void advertDismiss() {

            }
        });
        advertHelper.initAdvert(mRlBottom);
    }
}
