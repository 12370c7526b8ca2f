/*
 * Lets the user lay caption text over an emoji image and export the result as a new file.
 * initParams reads the EmojiBean from the Intent, initializeView binds the views and wires the
 * text watcher, font grid, shadow switch and drag gesture, and initData then loads the image and
 * seeds the caption. The shadow switch and the shadow color picker share shadowColor and
 * shadowRadius, so each one reapplies the whole shadow layer. The title-bar action goes through
 * the ad video callback, then encodeGif or encodeBitmap passes the source path and rlContent to
 * BitmapUtils.saveEncodeFile2, saves an EmojiMakeBean and opens the share dialog.
 */
package com.alsarix.doutu.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.ColorSelectImageView;
import com.alsarix.doutu.custom.MultiRadioGroup;
import com.alsarix.doutu.custom.ShareEmojiDialog2;
import com.alsarix.doutu.custom.ShowAdVideoUtil;
import com.alsarix.doutu.holder.TextStyleDataHolder;
import com.suke.widget.SwitchButton;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiMakeBean;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.encodeutls.BitmapUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tino.library.gesture.GestureViewBinder;

/**
 * 文字选择（表情制作）页面
 */
public class MakeEmojiActivity extends BaseAppActivity {


    private TextView tv_input_content;
    private SwitchButton tb_shadow_open;
    MultiRadioGroup radio_group;
    View view_color_text;
    View view_color_shadow;
    LinearLayout ll_content;//文字设置，菜单
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    private ImageView ivPicShow;//图片
    EmojiBean dataBean;
    private EditText etInputContent; //文字
    private ColorSelectImageView colorTag;
    private ColorSelectImageView color_shadow;
    private RelativeLayout rlContent;

    View is_view1;
    View is_view2;

    TextView iv_rb_color;
    TextView iv_rb_style;


    /**
     * Font file names shown in the style grid, one TextStyleDataHolder per entry in this order;
     * the empty first entry sits at position 0, which the click callback treats as no font chosen.
     */
    String[] textStyle = new String[]{"", "华康少女.ttf"
            , "新蒂小丸子体.ttf"
            , "雅丽体.ttf"
            , "HanYiLiHeiJian-1.ttf"
            , "erzyfbpp.ttf"
            , "erzyfbpp1.ttf"
            , "ErZiYuanFengBoPaoPaoJian-2.ttf"
            , "DingTalk_JinBuTi_Regular.ttf"
            , "CangErShuYuanTiW04-2.ttf"};

    int shadowColor = Color.BLACK;//阴影颜色
    /**
     * 0 means no shadow and the switch sets 5 when on; the color listener reuses this value, so
     * picking a color while the switch is off keeps the radius at 0 and shows no shadow.
     */
    int shadowRadius = 0;//阴影宽度
    /**
     * Set by the font grid callback: false for position 0, true for every other cell.
     */
    private Boolean isselect = false;//字体是否被选择

    /**
     * Needs dataBean from initParams and the views bound in initializeView, so it must run after
     * both.
     */
    @Override
    public void initData() {
        // isGif() == 1 selects Glide's animated decode so the preview plays; any other value loads
        // a still image.
        if (dataBean.isGif() == 1) {
            Glide.with(this).asGif().load(dataBean.getLocalPath()).into(ivPicShow);
        } else {
            Glide.with(this).load(dataBean.getLocalPath()).into(ivPicShow);
        }
        colorTag.setListener(color -> {
            view_color_text.setBackgroundColor(color);
            tv_input_content.setTextColor(color);
        });
        // Stores the color before applying it so a later toggle of the shadow switch keeps this
        // color.
        color_shadow.setListener(color -> {
            shadowColor = color;
            view_color_shadow.setBackgroundColor(color);
            tv_input_content.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        });
        // Preview and editor start from the same title; from here the text watcher keeps them
        // equal.
        tv_input_content.setText(dataBean.getF_Title());
        etInputContent.setText(dataBean.getF_Title());
        // Calls onClick directly so the color tab starts selected and the font grid starts hidden.
        onClick(findViewById(R.id.main_rb_color));
    }

    /**
     * A null bean starts nothing; otherwise it travels under "key_common", the key initParams
     * reads back.
     */
    public static void openActivity(Context context, EmojiBean emojiBean) {
        if (emojiBean != null) {
            Intent intent = new Intent(context, MakeEmojiActivity.class);
            intent.putExtra("key_common", emojiBean);
            context.startActivity(intent);
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_make_emoji;
    }

    @Override
    protected void initParams(Intent data) {
        dataBean = (EmojiBean) data.getSerializableExtra("key_common");
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("文字选择", true, "生成");

        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        tv_input_content = findViewById(R.id.tv_input_content);
        tb_shadow_open = findViewById(R.id.tb_shadow_open);
        radio_group = findViewById(R.id.radio_group);
        view_color_text = findViewById(R.id.view_color_text);
        view_color_shadow = findViewById(R.id.view_color_shadow);

        // Both tabs route to this activity's onClick, which switches the bottom panel between
        // colors and fonts.
        findViewById(R.id.main_rb_color).setOnClickListener(this);
        findViewById(R.id.main_rb_style).setOnClickListener(this);

        ll_content = findViewById(R.id.ll_content);
        recyclerView = findViewById(R.id.recycler_view);

        ivPicShow = findViewById(R.id.iv_pic_show);
        etInputContent = findViewById(R.id.et_input_content);
        colorTag = findViewById(R.id.color_tag);
        color_shadow = findViewById(R.id.color_shadow);
        rlContent = findViewById(R.id.rl_content);

        is_view1 = findViewById(R.id.is_view1);
        is_view2 = findViewById(R.id.is_view2);
        iv_rb_color = findViewById(R.id.iv_rb_color);
        iv_rb_style = findViewById(R.id.iv_rb_style);

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit into the preview, so tv_input_content always holds the current
                // caption, including an empty one.
                tv_input_content.setText(s.toString());
            }
        });

        // Two columns; each entry of textStyle becomes one cell, e.g. ten names give five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        for (String font : textStyle) {
            TextStyleDataHolder textStyleDataHolder = new TextStyleDataHolder(font);
            textStyleDataHolder.setItemCallBack(new RecycleItemCallBack<Typeface>() {
                @Override
                public void onItemClick(int position, Typeface typeface, int type) {
                    tv_input_content.setTypeface(typeface);
                    // Position 0 is the empty font name from textStyle.
                    if (position == 0) {
                        isselect = false;
                    } else {
                        isselect = true;
                    }

                }
            });
            dataHolders.add(textStyleDataHolder);
        }

        adapter = new RecyclerAdapter(this, dataHolders);
        recyclerView.setAdapter(adapter);

        tb_shadow_open.setOnCheckedChangeListener((view, isChecked) -> {
            // Radius 5 when on, 0 when off; the current shadowColor is kept either way.
            shadowRadius = isChecked ? 5 : 0;
            tv_input_content.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        });
        // Lets the caption be moved inside rlContent, the same container later handed to the
        // encoder.
        GestureViewBinder.bind(rlContent, tv_input_content);
    }

    /**
     * Handles both the title-bar generate action and the two tabs. For generate, work starts only
     * in the ad listener's onSuccess: a non-empty input replaces the title, then isGif() == 1
     * picks the GIF path and any other value the still-image path. Every other id is checked in
     * radio_group, then main_rb_style shows the font grid and all remaining ids show the color
     * panel.
     */
    @Override
    public void onClick(View v) {
        int selectId = v.getId();
        if (selectId == R.id.pub_title_menu) {
            ShowAdVideoUtil.showAdVideo(MakeEmojiActivity.this, new ShowAdVideoUtil.AdVideoListener() {
                @Override
                public void onSuccess() {
                    if (!TextUtils.isEmpty(etInputContent.getText().toString())) {
                        dataBean.setF_Title(etInputContent.getText().toString());
                    }
                    if (dataBean.isGif() == 1) {
                        encodeGif();
                    } else {
                        encodeBitmap();
                    }
                }
            });
        } else {
            radio_group.check(selectId);
            if (selectId == R.id.main_rb_style) {
                recyclerView.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                // The active tab gets black text and a visible indicator view, the other tab grey
                // text and an INVISIBLE indicator that still keeps its space.
                iv_rb_color.setTextColor(Color.parseColor("#999999"));
                iv_rb_style.setTextColor(Color.parseColor("#000000"));
                is_view1.setVisibility(View.INVISIBLE);
                is_view2.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                iv_rb_color.setTextColor(Color.parseColor("#000000"));
                iv_rb_style.setTextColor(Color.parseColor("#999999"));
                is_view1.setVisibility(View.VISIBLE);
                is_view2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Encoding starts only inside the storage permission grant callback. The output goes to the
     * cache directory as emoji_ plus the current millisecond time plus .gif, so repeated runs do
     * not overwrite each other within the same millisecond.
     */
    private void encodeGif() {
        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                loadingView.showLoading("正在合成动图");
                String outUrl = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
                BitmapUtils.saveEncodeFile2(MakeEmojiActivity.this, dataBean.getLocalPath(), outUrl, rlContent, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String path, boolean isGif) {
                        loadingView.hideLoading();
                        // The bean now points at the new file, so the saved record and the share
                        // dialog both use the output rather than the source.
                        dataBean.setLocalPath(path);
                        EmojiMakeBean.createFromParent(dataBean).save();
                        new ShareEmojiDialog2(MakeEmojiActivity.this).setDataBean(dataBean).show();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        loadingView.hideLoading();
                        // Shows the exception's message for the long duration and leaves dataBean
                        // unchanged.
                        showToast(e.getMessage(), Toast.LENGTH_LONG);
                    }

                });
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs without any permission request. Forces isGif to 0 so the saved record and share dialog
     * treat the output as a still .jpg, whatever the bean held before.
     */
    private void encodeBitmap() {
        loadingView.showLoading("正在合成图片");
        dataBean.setGif(0);
        String outUrl = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveEncodeFile2(MakeEmojiActivity.this, dataBean.getLocalPath(), outUrl, rlContent, new BitmapUtils.OnFileListener() {
            @Override
            public void onSuccess(String path, boolean isGif) {
                loadingView.hideLoading();
                // The title comes from the preview text, which the watcher keeps equal to the
                // input. As in onClick, an empty text keeps the existing title.
                if (!TextUtils.isEmpty(tv_input_content.getText().toString())) {
                    dataBean.setF_Title(tv_input_content.getText().toString());
                }
                // Set after the title so the record built from dataBean carries both the caption
                // and the new file path.
                dataBean.setLocalPath(path);
                EmojiMakeBean.createFromParent(dataBean).save();
                new ShareEmojiDialog2(MakeEmojiActivity.this).setDataBean(dataBean).show();
            }

            @Override
            public void onFailed(Exception e) {
                loadingView.hideLoading();
                // On failure the loader is hidden and dataBean keeps its earlier path.
                Toast.makeText(MakeEmojiActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
