/*
 * A caption editor that reuses the activity_make_emoji layout but styles and drags the EditText
 * itself instead of a separate preview, and always exports as GIF. initParams reads the EmojiBean,
 * initializeView binds views and the three-entry font grid, and initData loads the image from
 * getF_OutUrls and seeds the text. Generate goes through the ad callback and copies a non-empty
 * input into the title, then encodeGif asks for storage permissions and passes the source path and
 * rlContent to BitmapUtils.saveEncodeFile2 before saving an EmojiMakeBean and opening the share
 * dialog.
 */
package com.alsarix.doutu.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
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
public class MakeGIfActivity extends BaseAppActivity {


    MultiRadioGroup radio_group;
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
     * The empty first entry is grid position 0; the click callback here applies whatever typeface
     * the cell passes back without checking the position.
     */
    String[] textStyle = new String[]{"", "华康少女.ttf", "新蒂小丸子体.ttf"};

    @Override
    public void initData() {
        // Loads from getF_OutUrls, not the local path, and without Glide's GIF-specific decode.
        Glide.with(this).load(dataBean.getF_OutUrls()).into(ivPicShow);
        colorTag.setListener(color -> {
            etInputContent.setTextColor(color);
        });
        color_shadow.setListener(color -> {
            // Shadow radius is fixed at 5, so any color pick turns the shadow on; there is no
            // switch or stored shadow color here.
            etInputContent.setShadowLayer(5, 0, 0, color);
        });
        etInputContent.setText(dataBean.getF_Title());
        // Focuses the editor so typing goes straight into the caption.
        etInputContent.requestFocus();
        // Calls onClick directly so the color tab starts selected.
        onClick(findViewById(R.id.main_rb_color));

    }

    public static void openActivity(Context context, EmojiBean emojiBean) {
        if (emojiBean != null) {
            Intent intent = new Intent(context, MakeGIfActivity.class);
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
        radio_group = findViewById(R.id.radio_group);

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

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        for (String font : textStyle) {
            TextStyleDataHolder textStyleDataHolder = new TextStyleDataHolder(font);
            textStyleDataHolder.setItemCallBack(new RecycleItemCallBack<Typeface>() {
                @Override
                public void onItemClick(int position, Typeface typeface, int type) {
                    // Applies to the editor directly; position and type are ignored.
                    etInputContent.setTypeface(typeface);
                }
            });
            dataHolders.add(textStyleDataHolder);
        }

        adapter = new RecyclerAdapter(this, dataHolders);
        recyclerView.setAdapter(adapter);
        // The EditText itself is the draggable view inside rlContent, which is also the container
        // passed to the encoder.
        GestureViewBinder.bind(rlContent, etInputContent);
    }

    /**
     * Marks the bean as GIF before encoding so the saved record and share dialog see it as
     * animated. All work runs inside the permission grant callback, and the output name is emoji_
     * plus the current millisecond time plus .gif in the cache directory.
     */
    private void encodeGif() {
        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                loadingView.showLoading("正在合成动图");
                dataBean.setGif(1);
                String outUrl = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
                BitmapUtils.saveEncodeFile2(MakeGIfActivity.this, dataBean.getLocalPath(), outUrl, rlContent, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String path, boolean isGif) {
                        // The bean now points at the new file before the record is saved, so both
                        // the record and the dialog use the output.
                        dataBean.setLocalPath(path);
                        EmojiMakeBean.createFromParent(dataBean).save();
                        new ShareEmojiDialog2(MakeGIfActivity.this).setDataBean(dataBean).show();
                        // The loader is hidden only after the dialog is shown, and in the failure
                        // branch only after the toast.
                        loadingView.hideLoading();

                    }

                    @Override
                    public void onFailed(Exception e) {
                        showToast(e.getMessage(), Toast.LENGTH_LONG);
                        loadingView.hideLoading();
                    }

                });
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Generate runs the ad callback first, then a non-empty input replaces the title and encodeGif
     * runs whatever isGif held. Line_content1 shows the color panel; other ids are checked in
     * radio_group, with main_rb_style showing the font grid and anything else the color panel.
     */
    @Override
    public void onClick(View v) {
        int selectId = v.getId();
        if (selectId == R.id.pub_title_menu) {
            ShowAdVideoUtil.showAdVideo(MakeGIfActivity.this, new ShowAdVideoUtil.AdVideoListener() {
                @Override
                public void onSuccess() {
                    if (!TextUtils.isEmpty(etInputContent.getText().toString())){
                        dataBean.setF_Title(etInputContent.getText().toString());
                    }
                    encodeGif();
                }
            });

        } else if (selectId == R.id.Line_content1) {
            recyclerView.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            iv_rb_color.setTextColor(Color.parseColor("#000000"));
            iv_rb_style.setTextColor(Color.parseColor("#999999"));
            is_view1.setVisibility(View.VISIBLE);
            is_view2.setVisibility(View.INVISIBLE);
        } else if (selectId == R.id.Line_content1) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            iv_rb_color.setTextColor(Color.parseColor("#999999"));
            iv_rb_style.setTextColor(Color.parseColor("#000000"));
            is_view1.setVisibility(View.INVISIBLE);
            is_view2.setVisibility(View.VISIBLE);
        } else {
            // Marks the tapped view's id as checked in radio_group before the panels are switched
            // below.
            radio_group.check(selectId);
            if (selectId == R.id.main_rb_style) {
                Toast.makeText(this,"111",Toast.LENGTH_SHORT).show();
                recyclerView.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                iv_rb_color.setTextColor(Color.parseColor("#999999"));
                iv_rb_style.setTextColor(Color.parseColor("#000000"));
                is_view1.setVisibility(View.INVISIBLE);
                is_view2.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this,"222",Toast.LENGTH_SHORT).show();
                recyclerView.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                iv_rb_color.setTextColor(Color.parseColor("#000000"));
                iv_rb_style.setTextColor(Color.parseColor("#999999"));
                is_view1.setVisibility(View.VISIBLE);
                is_view2.setVisibility(View.INVISIBLE);
            }
        }
    }

}
