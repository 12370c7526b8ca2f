/*
 * Lets the user retitle an emoji, pick a font and a color for the text, and write the result as a
 * GIF. setDataBean and setListener must be called before show, because onCreate reads dataBean and
 * a successful encode calls listener, neither with a null check. On confirm, the input becomes the
 * title unless it is empty. encodeGif then asks for storage permissions and, once they are
 * granted, hands the source file and the content container to BitmapUtils under a loading
 * indicator. Success points the bean at the new file, stores an EmojiMakeBean copy and notifies
 * the listener; failure shows the exception message.
 */
package com.thl.doutuframe.custom;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;

import java.io.File;
import java.util.Objects;

public class MakeGifDialog extends Dialog implements View.OnClickListener {


    /**
     * Supplies the loading overlay and the support fragment manager used by the permission
     * request.
     */
    BaseAppActivity activity;
    EmojiBean dataBean;
    OnEmojiMakeListener listener;
    RelativeLayout rl_content;
    EditText et_input_content;
    ImageView iv_pic_show;

    public MakeGifDialog(BaseAppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public MakeGifDialog setDataBean(EmojiBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    public MakeGifDialog setListener(OnEmojiMakeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_gif);

        // Each font button shows its own typeface; onClick copies the clicked button's typeface
        // onto the input.
        TextView bt_text_1 = findViewById(R.id.bt_text_1);
        bt_text_1.setTypeface(Typeface.DEFAULT);
        bt_text_1.setText("默认");
        bt_text_1.setOnClickListener(this);

        TextView bt_text_2 = findViewById(R.id.bt_text_2);
        // Read from assets/fonts; createFromAsset throws if the font file is absent.
        bt_text_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "华康少女.ttf"));
        bt_text_2.setText("华康少女");
        bt_text_2.setOnClickListener(this);

        TextView bt_text_3 = findViewById(R.id.bt_text_3);
        bt_text_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "新蒂小丸子体.ttf"));
        bt_text_3.setText("新蒂小丸子体");
        bt_text_3.setOnClickListener(this);

        bt_confirm = findViewById(R.id.bt_confirm);
        iv_pic_show = findViewById(R.id.iv_pic_show);
        rl_content = findViewById(R.id.rl_content);
        et_input_content = findViewById(R.id.et_input_content);


        // The preview loads the remote URL, while encoding reads the bean's local path.
        Glide.with(activity).load(dataBean.getF_OutUrls()).into(iv_pic_show);
        ColorTagImageView color_tag = findViewById(R.id.color_tag);
        color_tag.setListener(color -> et_input_content.setTextColor(color));
        et_input_content.setText(dataBean.getF_Title());
        et_input_content.requestFocus();

        findViewById(R.id.bt_confirm).setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width comes from the x460 dimension, truncated to an int; the height is left as it is.
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x460);
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.BottomDialog_Animation);
        // Pushes the edited width back to the window.
        Objects.requireNonNull(getWindow()).setAttributes(attributes);


    }


    Button bt_confirm;

    /**
     * Encoding runs only inside the permission callback's onSuccess, after both storage
     * permissions are granted.
     */
    private void encodeGif() {
        PermissionHelper.requestPermission(activity.getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                activity.loadingView.showLoading("正在合成动图");
                // Marks the bean as a GIF before encoding, so ShareEmojiDialog sends it to WeChat
                // as an emoji object. The flag stays set even if encoding fails.
                dataBean.setGif(1);
                // Builds <cache>/doutu/pic/emoji_<millis>.gif, e.g. emoji_1700000000000.gif; names
                // stay distinct unless two encodes start in the same millisecond.
                String savePath = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "doutu" + File.separator + "pic" + File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
                BitmapUtils.saveEncodeFile2(activity,
                        dataBean.getLocalPath(),
                        savePath,
                        rl_content,
                        new BitmapUtils.OnFileListener() {
                            @Override
                            public void onSuccess(String filePath, boolean isGif) {
                                // Points the bean at the encoded file, so later display and
                                // sharing use it instead of the source.
                                dataBean.setLocalPath(filePath);
                                // Persists a separate EmojiMakeBean built from the updated bean.
                                EmojiMakeBean.createFromParent(dataBean).save();
                                listener.onSuccess(dataBean);
                                activity.loadingView.hideLoading();
                            }

                            @Override
                            public void onFailed(Exception e) {
                                // On failure the bean keeps its old local path and the dialog
                                // stays open.
                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                                activity.loadingView.hideLoading();
                            }
                        });
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    @Override
    public void onClick(View v) {
        // Any view other than the confirm button is treated as a font button and cast to TextView.
        int id = v.getId();
        if (id == R.id.bt_confirm) {
            // An empty input keeps the existing title.
            if (!TextUtils.isEmpty(et_input_content.getText().toString())) {
                dataBean.setF_Title(et_input_content.getText().toString());
            }
            bt_confirm.requestFocus();
            encodeGif();
        } else {
            TextView textView = (TextView) v;
            et_input_content.setTypeface(textView.getTypeface());
        }
    }

}
