/*
 * Lets the user place a sticker image over an emoji picture and export the combined result. The
 * EmojiBean passed in the intent drives everything: initData shows its image, starts loading
 * sticker categories and wires the color pickers. Picking a category fetches its stickers, and
 * picking a sticker loads it into the overlay bound to gestures inside rlContent. The title-bar
 * action runs a reward video first, then renders rlContent over the source file to a new GIF or
 * JPG in the cache directory, saves an EmojiMakeBean from the updated bean and opens the share
 * dialog.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourceTypeAdapter;
import com.alsarix.doutu.adapter.TieTUAdapter;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.custom.ColorSelectImageView;
import com.alsarix.doutu.custom.MultiRadioGroup;
import com.alsarix.doutu.custom.ShareEmojiDialog2;
import com.alsarix.doutu.custom.ShowAdVideoUtil;
import com.alsarix.doutu.data.publicdata.PublicResourceData;
import com.alsarix.doutu.data.publicdata.ResourceType;
import com.alsarix.doutu.holder.TextStyleDataHolder;
import com.alsarix.doutu.publicapi.PublicRetrofitManager;
import com.alsarix.doutu.util.GlideLoadingTool;
import com.syberel.basedemeo.api.publicapi.PublicApiConst;
import com.syberel.basedemeo.data.publicdata.NewBaseBean;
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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tino.library.gesture.GestureViewBinder;

public class TieEmojiActivity extends BaseAppActivity {
    /**
     * Sticker overlay image, despite its name: hidden by the tie_tu control, shown again when a
     * sticker is picked in setAdapter, and bound for gestures in initializeView.
     */
    private ImageView tv_input_content;

    /**
     * Emoji being edited, taken from the intent; its title and local path are rewritten on export,
     * so the saved record and the share dialog see the new file.
     */
    EmojiBean dataBean;
    private ImageView ivPicShow;
    private EditText etInputContent;
    private ColorSelectImageView colorTag;

    @Override
    protected void initParams(Intent intent) {
        // The intent must carry an EmojiBean under key_common, as openActivity puts it; initData
        // reads the bean directly, so the screen needs one to be present.
        dataBean = (EmojiBean) intent.getSerializableExtra("key_common");
    }

    /**
     * Starts the editor for the given bean; a null bean starts nothing.
     */
    public static void openActivity(Context context, EmojiBean emojiBean) {
        if (emojiBean != null) {
            Intent intent = new Intent(context, TieEmojiActivity.class);
            intent.putExtra("key_common", emojiBean);
            context.startActivity(intent);
        }
    }


    @Override
    public void initData() {



        getResourceType();
        // isGif() returns an int flag: 1 loads through Glide's GIF path so the preview animates,
        // and any other value loads a still image.
        if (dataBean.isGif() == 1) { //判断gif文件
            Glide.with(this).asGif().load(dataBean.getLocalPath()).into(ivPicShow);
        } else {
            Glide.with(this).load(dataBean.getLocalPath()).into(ivPicShow);
        }
        // Picking a text color only tints the swatch view, while picking a shadow color also
        // stores it in shadowColor.
        colorTag.setListener(color -> view_color_text.setBackgroundColor(color));
        color_shadow.setListener(color -> {
            shadowColor=color;
            view_color_shadow.setBackgroundColor(color);
        });

        etInputContent.setText(dataBean.getF_Title());
        // Passing the color tab's view selects that tab on open, through the non-style branch of
        // onClick.
        onClick(findViewById(R.id.main_rb_color));
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_tie_emoji;
    }

    @Override
    public void initializeView() {
        // The third argument labels the title-bar menu action, whose id pub_title_menu is what
        // onClick treats as export.
        super.initPubTitleBar("表情贴图",true,"生成");
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);
        tv_input_content = findViewById(R.id.tv_input_content);
        tb_shadow_open = findViewById(R.id.tb_shadow_open);
        radio_group = findViewById(R.id.radio_group);
        view_color_text = findViewById(R.id.view_color_text);
        tietu_list = findViewById(R.id.tietu_list);
        type_list = findViewById(R.id.type_list);
        view_color_shadow = findViewById(R.id.view_color_shadow);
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
        // Tapping tie_tu hides the sticker overlay; choosing a sticker later makes it visible
        // again.
        findViewById(R.id.tie_tu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_input_content.setVisibility(View.GONE);
            }
        });
        // The watcher does nothing; the box's text is read only at export time.
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Font picker with two columns and one holder per textStyle entry. All holders share a
        // callback that only records whether the first entry was chosen: tapping index 0 sets
        // isselect to false, and tapping index 3 sets it to true.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<RecyclerDataHolder> holders = new ArrayList<>();
        for (String font : textStyle) {
            TextStyleDataHolder dataHolder = new TextStyleDataHolder(font);
            dataHolder.setItemCallBack(new RecycleItemCallBack<Typeface>() {
                @Override
                public void onItemClick(int position, Typeface typeface, int type) {
                    if (position==0){
                        isselect=false;
                    }else {
                        isselect=true;
                    }
                }
            });
            holders.add(dataHolder);
        }
        adapter = new RecyclerAdapter(this, holders);
        recyclerView.setAdapter(adapter);
        // The switch on gives a shadow radius of 5, and off gives 0.
        tb_shadow_open.setOnCheckedChangeListener((view, isChecked) -> {

           shadowRadius = isChecked ? 5 : 0;
        });
        // Binds gesture handling for the sticker overlay within rlContent, the same container that
        // the encoders receive on export.
        GestureViewBinder.bind(rlContent,tv_input_content);

    }


    TextView iv_rb_color;
    TextView iv_rb_style;
    View is_view1;
    View is_view2;
    MultiRadioGroup radio_group;
    LinearLayout ll_content;
    RecyclerView recyclerView;
    RecyclerAdapter adapter;

    /**
     * Two roles: the title-bar action starts an export, and every other clicked id is treated as a
     * tab in radio_group.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pub_title_menu) {
            // Export runs only after the ad video reports success; the edited text replaces the
            // title unless the box is empty, and the bean's GIF flag then picks the encoder.
            ShowAdVideoUtil.showAdVideo(TieEmojiActivity.this, new ShowAdVideoUtil.AdVideoListener() {
                @Override
                public void onSuccess() {
                    if (!TextUtils.isEmpty(etInputContent.getText().toString())) {
                        dataBean.setF_Title(etInputContent.getText().toString());
                    }
                    if (dataBean.isGif() == 1) { //判断是否gif
                        encodeGif();
                    } else {
                        encodeBitmap();
                    }
                }
            });
        }else {
            // Any id other than main_rb_style falls into the color branch below, which hides both
            // the font grid and ll_content.
            radio_group.check(id);
            if (id == R.id.main_rb_style) {
                recyclerView.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                iv_rb_color.setTextColor(Color.parseColor("#999999"));
                iv_rb_style.setTextColor(Color.parseColor("#000000"));
                is_view1.setVisibility(View.INVISIBLE);
                is_view2.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
                iv_rb_color.setTextColor(Color.parseColor("#000000"));
                iv_rb_style.setTextColor(Color.parseColor("#999999"));
                is_view1.setVisibility(View.VISIBLE);
                is_view2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * GIF export first asks for storage read and write permission and goes no further until it is
     * granted. The file name uses the current time in milliseconds, so each export writes a new
     * file in the cache directory.
     */
    private void encodeGif() {
        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                loadingView.showLoading("正在合成动图");
                String outPath = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
                // The source file, the output path and rlContent go to BitmapUtils, which reports
                // back through the listener; rlContent is the view that holds both the picture and
                // the sticker overlay.
                BitmapUtils.saveEncodeFile2(TieEmojiActivity.this, dataBean.getLocalPath(), outPath, rlContent, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String path, boolean isEncode) {
                        loadingView.hideLoading();
                        // Pointing the bean at the new file before saving makes both the stored
                        // EmojiMakeBean and the share dialog use the combined image.
                        dataBean.setLocalPath(path);
                        EmojiMakeBean.createFromParent(dataBean).save();
                        new ShareEmojiDialog2(TieEmojiActivity.this)
                                .setDataBean(dataBean)
                                .show();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        loadingView.hideLoading();
                        showToast(e.getMessage(), Toast.LENGTH_LONG);
                    }
                });
            }
        },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * Still-image export makes no permission request, and it forces the GIF flag to 0 so the saved
     * record and the share dialog treat the .jpg result as a still image.
     */
    private void encodeBitmap() {
        loadingView.showLoading("正在合成图片");
        dataBean.setGif(0);
        String outPath=AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveEncodeFile2(this, dataBean.getLocalPath(), outPath,  rlContent, new BitmapUtils.OnFileListener() {
            @Override
            public void onSuccess(String path, boolean isEncode) {
                loadingView.hideLoading();
                // As in onClick, an empty box keeps the existing title.
                if (!TextUtils.isEmpty(etInputContent.getText().toString())) {
                    dataBean.setF_Title(etInputContent.getText().toString());
                }
                dataBean.setLocalPath(path);
                EmojiMakeBean.createFromParent(dataBean).save();

                new ShareEmojiDialog2(TieEmojiActivity.this)
                        .setDataBean(dataBean)
                        .show();
            }

            @Override
            public void onFailed(Exception e) {
                loadingView.hideLoading();
                showToast(e.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Font file names for the style grid, one holder each; index 0 is the empty entry, which the
     * grid callback maps to isselect false.
     */
    String[] textStyle = new String[]{
            "",
            "华康少女.ttf",
            "新蒂小丸子体.ttf",
            "雅丽体.ttf",
            "HanYiLiHeiJian-1.ttf",
            "erzyfbpp.ttf",
            "erzyfbpp1.ttf",
            "ErZiYuanFengBoPaoPaoJian-2.ttf",
            "DingTalk_JinBuTi_Regular.ttf",
            "CangErShuYuanTiW04-2.ttf",
    };
    private RelativeLayout rlContent;
    private ColorSelectImageView color_shadow;
    View view_color_shadow;
    private RecyclerView tietu_list;
    private RecyclerView type_list;
    View view_color_text;
    /**
     * Shadow settings written by the shadow color picker and the switch; the radius is only ever 0
     * or 5.
     */
    int shadowColor = 0;
    int shadowRadius = 0;
    private SwitchButton tb_shadow_open;
    /**
     * True once any font other than the first entry has been picked.
     */
    private Boolean isselect=false;




    /*贴图*/
    private void getResourceType() {
        // The request body is PublicApiConst's base map plus type, token and withoutToken = 1; the
        // token is read from the stored user data at the moment of the call.
        HashMap<String, Object> map = PublicApiConst.INSTANCE.getBaseHaMap(1);
        map.put("type", "水印");
        map.put("token", AppDisposition.INSTANCE.getUserData().getToken());
        map.put("withoutToken", 1);
        PublicRetrofitManager.INSTANCE.getApiRequest()
                .getResourceType(PublicApiConst.INSTANCE.getRequestBody(map))
                .enqueue(new Callback<NewBaseBean<List<ResourceType>>>() {
                    @Override
                    public void onResponse(Call<NewBaseBean<List<ResourceType>>> call, Response<NewBaseBean<List<ResourceType>>> response) {
                        // An error status or a reply without data leaves the strip empty.
                        if (response.body() == null || response.body().getData() == null) {
                            showToast("贴图分类加载失败", Toast.LENGTH_SHORT);
                            return;
                        }
                        type_list.setAdapter(new ResourceTypeAdapter(response.body().getData(), new ItemDataOnClick<ResourceType>() {
                            @Override
                            public void itemChoose(View v, int order, ResourceType itemData) {
                                getBackgroundList(itemData.getName());
                            }
                        }));
                        type_list.setLayoutManager(new LinearLayoutManager(TieEmojiActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    }

                    @Override
                    public void onFailure(Call<NewBaseBean<List<ResourceType>>> call, Throwable t) {
                        // A transport failure only shows a toast, and nothing is retried.
                        showToast("网络连接失败", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Fetches the stickers of one category; a reply with data replaces tietu_list's adapter
     * through setAdapter.
     */
    private void getBackgroundList(String category) {
        HashMap<String, Object> map = PublicApiConst.INSTANCE.getBaseHaMap(1);
        map.put("type", 1);
        map.put("category", category);
        map.put("token", AppDisposition.INSTANCE.getUserData().getToken());
        map.put("withoutToken", 1);
        PublicRetrofitManager.INSTANCE.getApiRequest().getResource(PublicApiConst.INSTANCE.getRequestBody(map)).enqueue(new Callback<NewBaseBean<List<PublicResourceData>>>() {
            @Override
            public void onResponse(Call<NewBaseBean<List<PublicResourceData>>> call, Response<NewBaseBean<List<PublicResourceData>>> response) {
                // An error status or a reply without data keeps the current sticker list.
                if (response.body() == null || response.body().getData() == null) {
                    showToast("贴图加载失败", Toast.LENGTH_SHORT);
                    return;
                }
                setAdapter(response.body().getData());
                Log.d("yxdyxd", response.body().getData().toString());
            }

            @Override
            public void onFailure(Call<NewBaseBean<List<PublicResourceData>>> call, Throwable t) {
                showToast("网络连接失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds a fresh adapter for each list. Tapping a sticker loads its URL into the single
     * overlay view and shows it, so a new pick replaces any sticker already shown.
     */
    public void setAdapter(List<PublicResourceData> list) {
        tietu_list.setAdapter(new TieTUAdapter(list, this, tietu_list, new ItemDataOnClick<PublicResourceData>() {
            @Override
            public void itemChoose(View v, int order, PublicResourceData itemData) {
                GlideLoadingTool.INSTANCE.glideLoad(tv_input_content, itemData.getUrl());
                tv_input_content.setVisibility(View.VISIBLE);
            }
        }));
        tietu_list.setLayoutManager(new LinearLayoutManager(TieEmojiActivity.this, LinearLayoutManager.HORIZONTAL, false));
    }
}
