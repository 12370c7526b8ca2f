/*
 * Lets the user place a caption over an emoji image, choose its font and color, and save the
 * composed result as a JPEG. setDataBean and setListener must be called before show, because
 * onCreate reads dataBean and a successful save calls listener, neither with a null check. The
 * caption label mirrors the input through a TextWatcher, and GestureViewBinder binds it to the
 * content container. Confirm calls encodeBitmap, which hands the local source file and the
 * container to BitmapUtils. On success it saves the input as the title, points the bean at the new
 * file, stores an EmojiMakeBean copy and notifies the listener.
 */
package com.thl.doutuframe.custom;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.thl.doutuframe.R;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiMakeBean;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.encodeutls.BitmapUtils;

import java.io.File;
import java.util.Objects;

import tino.library.gesture.GestureViewBinder;

public class MakeImageDialog extends Dialog implements View.OnClickListener {


    BaseAppActivity activity;
    EmojiBean dataBean;
    OnEmojiMakeListener listener;
    RelativeLayout rl_content;
    EditText et_input_content;
    TextView tv_show_name;
    ImageView iv_pic_show;
    Button bt_confirm;

    public MakeImageDialog(BaseAppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public MakeImageDialog setDataBean(EmojiBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    public MakeImageDialog setListener(OnEmojiMakeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_image);
        // Each font button shows its own typeface; onClick applies that typeface to both the input
        // and the caption.
        TextView bt_text_1 = findViewById(R.id.bt_text_1);
        bt_text_1.setTypeface(Typeface.DEFAULT);
        bt_text_1.setText("默认");
        bt_text_1.setOnClickListener(this);
        TextView bt_text_2 = findViewById(R.id.bt_text_2);

        bt_text_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "华康少女.ttf"));
        bt_text_2.setText("华康少女");
        bt_text_2.setOnClickListener(this);
        TextView bt_text_3 = findViewById(R.id.bt_text_3);
        bt_text_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "新蒂小丸子体.ttf"));
        bt_text_3.setText("新蒂小丸子体");
        bt_text_3.setOnClickListener(this);
        iv_pic_show = findViewById(R.id.iv_pic_show);
        rl_content = findViewById(R.id.rl_content);
        et_input_content = findViewById(R.id.et_input_content);
        tv_show_name = findViewById(R.id.tv_show_name);
        bt_confirm = findViewById(R.id.bt_confirm);
        // The caption and the input both start with the current title.
        tv_show_name.setText(dataBean.getF_Title());
        et_input_content.setText(dataBean.getF_Title());

        Glide.with(activity).load(dataBean.getF_OutUrls()).into(iv_pic_show);
        ColorTagImageView color_tag = findViewById(R.id.color_tag);
        // A chosen color applies to both the input and the caption, so they stay in step.
        color_tag.setListener(color -> {
            et_input_content.setTextColor(color);
            tv_show_name.setTextColor(color);
        });
        et_input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caption equal to the input after every edit, including when the input
                // is cleared.
                tv_show_name.setText(s.toString());
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        // Binds the caption to rl_content; both views must already be looked up at this point.
        GestureViewBinder.bind(rl_content, tv_show_name);
        et_input_content.requestFocus();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full-screen window, unlike the fixed-width GIF dialog.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialog_Animation);
        Objects.requireNonNull(getWindow()).setAttributes(attributes);
    }


    /**
     * No permission request here, unlike the GIF path; the JPEG is written directly under the
     * cache root.
     */
    private void encodeBitmap() {
        activity.loadingView.showLoading("正在合成图片");
        // Marks the bean as a still image (0), so WeChat sharing sends it as an image object
        // rather than an emoji.
        dataBean.setGif(0);
        // Gives a path such as <cache>/emoji_1700000000000.jpg, named by the current millisecond.
        String savePath = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveEncodeFile2(activity,
                dataBean.getLocalPath(),
                savePath,
                rl_content,
                new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String filePath, boolean isGif) {
                        // The title is taken from the input only on success, and here even an
                        // empty input replaces it, unlike the GIF dialog.
                        dataBean.setF_Title(et_input_content.getText().toString());
                        dataBean.setLocalPath(filePath);
                        EmojiMakeBean.createFromParent(dataBean).save();
                        listener.onSuccess(dataBean);
                        activity.loadingView.hideLoading();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // On failure the bean keeps its title and path, and the dialog stays open.
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        activity.loadingView.hideLoading();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_confirm) {
            bt_confirm.requestFocus();
            encodeBitmap();
        } else if (id == R.id.iv_cancel) {
            dismiss();
        } else {
            // Views other than confirm and cancel are font buttons; the cast assumes each one is a
            // TextView.
            TextView textView = (TextView) v;
            et_input_content.setTypeface(textView.getTypeface());
            tv_show_name.setTypeface(textView.getTypeface());
        }
    }

}
