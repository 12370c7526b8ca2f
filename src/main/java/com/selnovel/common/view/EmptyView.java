/*
 * Placeholder for empty content: a frame that inflates a layout holding an image and a tip text,
 * and keeps references to both. Every constructor path runs initView, so the child views exist
 * before any setter is called. The factory methods build an instance from a context and then fill
 * in the tip and icon through the same public setters that callers can use later.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.selnovel.common.R;

public class EmptyView extends FrameLayout {
    private ImageView imageView;
    private TextView tvTips;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public static EmptyView getInstance(Context context) {
        return new EmptyView(context);
    }

    public static EmptyView getInstance(Context context, String tips) {
        EmptyView emptyView = new EmptyView(context);
        emptyView.setTips(tips);
        return emptyView;
    }

    public static EmptyView getInstance(Context context, String tips, int imageResId) {
        EmptyView emptyView = new EmptyView(context);
        emptyView.setTips(tips);
        emptyView.setIconResId(imageResId);
        return emptyView;
    }

    private void initView(Context context) {
        // inflate attaches the layout to this frame, so the findViewById calls below search the
        // newly inflated children.
        inflate(context, R.layout.layou_empty_view, this);
        imageView = findViewById(R.id.iv_img);
        tvTips = findViewById(R.id.tv_tips);
    }

    public void setIconResId(int resId) {
        // Any positive id shows the image, while 0 or a negative id hides it; a caller can
        // therefore pass 0 to mean no icon.
        if (resId > 0) {
            imageView.setImageResource(resId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setTips(String tips) {
        // Null or empty text is ignored, so the tip keeps whatever text it already had, such as
        // the layout's own text.
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }
    }

    public void setTipsTextColor(@ColorInt int color) {
        tvTips.setTextColor(color);
    }
}
