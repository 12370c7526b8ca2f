/*
 * Page-wide status panel that shows an icon and a message while loading, after a failure or for
 * empty content, and hides itself when loading completes. The constructor inflates the layout into
 * this vertical, horizontally centred container and keeps the retry task. setStatus chooses the
 * image, text and click listener for a status code. Only the failed state attaches a listener, so
 * only then does a tap reach onClick, which runs the retry task.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.selnovel.common.R;

/**
 * 全局的页面状态View
 */
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    /**
     * Status codes matched in setStatus; any other value falls through to the defaults set there.
     */
    private static final int LOADING = 1;
    private static final int COMPLETE = 2;
    private static final int ERROR = 3;
    private static final int EMPTY = 4;

    private final ImageView mImageView;
    private final TextView mTextView;
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.text);
        mRetryTask = retryTask;

        // setImageTintList on ImageView exists only from API 21, so on older devices the icon
        // keeps its own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
        }
    }

    /**
     * 设置消息提示的view是否显示
     *
     * @param visibility false 不显示
     */
    public void setMsgViewVisibility(boolean visibility) {
        mTextView.setVisibility(visibility ? VISIBLE : View.GONE);
    }


    /**
     * 网络请求的四个状态：加载中、完成、失败、空
     */
    public void setStatus(int status) {
        // These defaults apply to any status not matched below: loading image, str_none text,
        // panel shown and no click listener.
        boolean toShow = true;
        int image = R.drawable.loading;
        int string = R.string.str_none;
        OnClickListener l = null;
        switch (status) {
            case LOADING:
                string = R.string.loading;
                break;
            case COMPLETE:
                toShow = false;
                break;
            case ERROR:
                image = R.drawable.icon_failed;
                string = R.string.load_failed;
                // When NetworkUtils reports no connection, the no-network text and icon replace
                // the generic failure ones.
                if (!NetworkUtils.isConnected()) {
                    string = R.string.load_failed_no_network;
                    image = R.drawable.icon_no_wifi;
                }
                // Only the failed state attaches a listener; every other state passes null, which
                // clears a listener left over from an earlier failure.
                l = this;
                break;
            case EMPTY:
                string = R.string.empty;
                image = R.drawable.icon_empty;
                break;
        }

        // Image and text are set even for COMPLETE, where the panel is then hidden.
        mImageView.setImageResource(image);
        setOnClickListener(l);
        mTextView.setText(string);
        setVisibility(toShow ? VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The retry task may be null, and then a tap does nothing.
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
