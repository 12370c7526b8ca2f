/*
 * Lets the user place styled text over an emoji image. The EmojiBean from the intent supplies the
 * picture URL and the starting text. Two color pickers set the text color and the shadow color, a
 * two-column font grid sets the typeface, and gesture handling binds the text field to the content
 * container. The share menu item first plays an ad video, then, once storage permission is
 * granted, renders the container with the bean's local file into a cache JPEG, saves an
 * EmojiMakeBean copy and opens a share dialog. Two tab views switch between the color panel and
 * the font list.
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

public class MakeImageActivity extends BaseAppActivity {

    /**
     * A null bean starts nothing, because initData reads the bean's fields without a check.
     */
    public static void openActivity(Context context, EmojiBean data) {
        if(data!=null){
            Intent intent=new Intent(context,MakeImageActivity.class);
            intent.putExtra("key_common", data);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        // Set here so the bean is available before initData reads it.
        dataBean = (EmojiBean)intent.getSerializableExtra("key_common");
    }
    RecyclerAdapter adapter;
    EmojiBean dataBean;

    @Override
    public void initData() {
        // The preview loads the bean's out URL, while encoding later uses getLocalPath as its
        // source.
        Glide.with(this)
                .load(dataBean.getF_OutUrls())
                .into(ivPicShow);
        //设置颜色
        colorTag.setListener(color -> etInputContent.setTextColor(color));
        // Shadow radius 5 with zero x and y offset, so the color spreads evenly around the glyphs.
        color_shadow.setListener(color -> etInputContent.setShadowLayer(5f,0,0,color));
        etInputContent.setText(dataBean.getF_Title());
        etInputContent.requestFocus();
        // Reuses the tab click handler so the color panel is the starting state; this needs the
        // views bound in initializeView.
        onClick(findViewById(R.id.main_rb_color));
    }
    MultiRadioGroup radio_group;
    TextView iv_rb_color,iv_rb_style;
    View is_view1,is_view2;
    LinearLayout ll_content;
    RecyclerView recyclerView;
    private ImageView ivPicShow;
    private EditText etInputContent;
    private ColorSelectImageView colorTag;
    private ColorSelectImageView color_shadow;
    private RelativeLayout rlContent;
    @Override
    public void initializeView() {
        super.initPubTitleBar("文字选择",true,"生成");
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);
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

        is_view1=findViewById(R.id.is_view1);
        is_view2=findViewById(R.id.is_view2);
        iv_rb_color=findViewById(R.id.iv_rb_color);
        iv_rb_style=findViewById(R.id.iv_rb_style);


        // Two columns for the font entries.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        List<RecyclerDataHolder> holders = new ArrayList<>();
        // Each font name becomes one grid item, and a click applies the Typeface that the holder
        // hands back.
        for (String font : textStyle){
            TextStyleDataHolder textStyleDataHolder = new TextStyleDataHolder(font);
            textStyleDataHolder.setItemCallBack(new RecycleItemCallBack<Typeface>() {
                @Override
                public void onItemClick(int position, Typeface data, int holderType) {
                    etInputContent.setTypeface(data);
                }
            });
            holders.add(textStyleDataHolder);
        }
        adapter = new RecyclerAdapter(this,holders);
        recyclerView.setAdapter(adapter);
        // Binds gesture handling of etInputContent within rlContent, the view that is later
        // rendered into the output image.
        GestureViewBinder.bind(rlContent,etInputContent);
    }

    String[] textStyle = new String[]{"","华康少女.ttf","新蒂小丸子体.ttf"};

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_make_emoji;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pub_title_menu:
                // Encoding starts only from the ad helper's success callback.
                ShowAdVideoUtil.showAdVideo(MakeImageActivity.this, new ShowAdVideoUtil.AdVideoListener() {
                    @Override
                    public void onSuccess() {
                        // The encode callback later sets the title from the input again, with
                        // the same check.
                        if(!TextUtils.isEmpty(etInputContent.getText().toString())){
                            // The encode callback sets the title again with the same check after
                            // the file is written.
                            dataBean.setF_Title(etInputContent.getText().toString());
                        }
                        encodeBitmap();
                    }
                });
                break;
            default:
                // Every clicked view except the share item lands here; only main_rb_style shows
                // the font list, and any other id shows the color panel.
                radio_group.check(v.getId());
                if(v.getId()==R.id.main_rb_style){
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    iv_rb_color.setTextColor(Color.parseColor("#999999"));
                    iv_rb_style.setTextColor(Color.parseColor("#000000"));
                    is_view1.setVisibility(View.INVISIBLE);
                    is_view2.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                    iv_rb_color.setTextColor(Color.parseColor("#000000"));
                    iv_rb_style.setTextColor(Color.parseColor("#999999"));
                    is_view1.setVisibility(View.VISIBLE);
                    is_view2.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void encodeBitmap() {
        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                loadingView.showLoading("正在合成图片");
                // Set to 0 before writing a .jpg output.
                dataBean.setGif(0);
                // The emoji_ prefix and a millisecond timestamp name the cache file.
                String cachePath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+"emoji_"+System.currentTimeMillis()+".jpg";
                // Renders from the bean's current local file plus rlContent into cachePath.
                BitmapUtils.saveEncodeFile2(MakeImageActivity.this, dataBean.getLocalPath(), cachePath,rlContent, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String outPath, boolean encode) {
                        //保存文件编译内容
                        if(!TextUtils.isEmpty(etInputContent.getText().toString())){
                            dataBean.setF_Title(etInputContent.getText().toString());
                        }
                        //保存图片编译
                        dataBean.setLocalPath(outPath);
                        EmojiMakeBean.createFromParent(dataBean).save();
                        new ShareEmojiDialog2(MakeImageActivity.this)
                                .setDataBean(dataBean)
                                .show();
                        loadingView.hideLoading();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // The loading view is hidden on both the success and the failure path.
                        showToast(e.getMessage(),Toast.LENGTH_LONG);
                        loadingView.hideLoading();
                    }
                });
            }
        },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
