/*
 * Loads a photo from the path in the intent and sends it for cartoon conversion. From the cartoon
 * result it builds several variants: one per background asset, one per table asset, and sketch,
 * carving and relief effects, each saved as a timestamped JPEG in the cache directory. The saved
 * paths fill three lists, and their order (bg, table, effect) lays out the single horizontal
 * RecyclerView and the three tabs. Choosing a tab scrolls to the start of its range, and when
 * scrolling stops the tab whose range holds the last visible item is highlighted. The checked item
 * becomes selectImagePath, which share and confirm both require; a RESULT_OK result from another
 * activity opens the save dialog.
 */
package com.alsarix.doutu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cartoon.BitmapVo;
import com.google.android.material.tabs.TabLayout;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.CustomDialogHelper;
import com.alsarix.doutu.custom.PayConfigDialog;
import com.alsarix.doutu.custom.SaveHeadDialog;
import com.alsarix.doutu.custom.ShareImageDialog;
import com.alsarix.doutu.holder.PictureDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.vip.BaseCallBack;
import com.thl.doutuframe.bean.vip.BaseVipModel;
import com.thl.doutuframe.bean.vip.HeadBean;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.bean.vip.VipConfig;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.encodeutls.BitmapUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.thl_cartoon.AvatarUtil;
import com.thl.thl_cartoon.HeadConfig;
import com.thl.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeHeadActivity extends BaseAppActivity {

    /**
     * Stores the path under key_common, the same extra initParams reads; if the path cannot be
     * decoded, initData shows an error toast and finishes.
     */
    public static void openActivity(Context context, String path) {
        Intent intent = new Intent(context, MakeHeadActivity.class);
        Log.i("TTT", "imagePath:" + path);
        intent.putExtra("key_common", path);
        context.startActivity(intent);
    }

    @Override
    protected void initParams(Intent intent) {
        // Read here so the path is set before initData decodes the source photo.
        imagePath = intent.getStringExtra("key_common");
    }

    static {
        // Runs in the static initializer, so the native library is loaded once, before any
        // instance code; if loading throws, the class cannot be initialized.
        System.loadLibrary("native-lib");
    }

    String imagePath;

    /**
     * Path of the checked list item; it stays null until a check callback fires, and share and pay
     * return early while it is empty.
     */
    String selectImagePath;
    @Override
    public void initData() {
        Log.i("TTT","initData");
        //读取图片
        Bitmap bitmap = BitmapUtil.getBitmapFromFile(imagePath);
        // A failed decode ends the screen before the progress dialog or the conversion request
        // starts.
        if(bitmap==null){
            Log.i("TTT","图片读取失败");
            showToast("图片读取失败！",Toast.LENGTH_SHORT);
            finish();
            return;
        }
        //上传图片
        CustomDialogHelper.showDialog(this,"图片处理中...",false);
        // The cover is drawn circle-cropped over the preview; onClick checks whether it is shown
        // to decide how sharing works, and it is hidden once a head is saved.
        Glide.with(iv_cover)
                .load(R.mipmap.image_shuiyin)
                .apply(new RequestOptions().circleCrop())
                .into(iv_cover);
        // On success every variant is derived from vo.result inside this callback; on failure only
        // the progress dialog is hidden, so the screen stays open with an empty list.
        AvatarUtil.changeAvatar1(bitmap, "https://203.0.113.10:5001/imageCartoon/", new AvatarUtil.OnDealListener() {
            @Override
            public void onSuccess(BitmapVo vo) {
                Log.i("TTT","图片处理成功");
                CustomDialogHelper.hideDialog();
                try {
                    Bitmap resultBitmap=vo.result;
                    Bitmap styleBitmap=null;
                    //――――――――――――――――――――卡通化结束――――――――――――――――------
                    String cartoonPath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                    BitmapUtil.saveBitmapAsFile(resultBitmap,cartoonPath);
                    bgImage.add(cartoonPath);
                    // Each asset gives at most one image; a null result or a status other than 200
                    // is skipped, so bgImage can end up shorter than HeadConfig.bgList plus one.
                    for ( String name :HeadConfig.bgList) {
                        BitmapVo styleVo= AvatarUtil.styleTransfer(resultBitmap, BitmapUtil.getBitmapFromAsset(MakeHeadActivity.this,name));
                        if(styleVo!=null&&styleVo.statusCode==200){
                            styleBitmap=styleVo.result;
                            String filePath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                            BitmapUtil.saveBitmapAsFile(styleBitmap,filePath);
                            bgImage.add(filePath);
                        }
                    }
                    // Same pattern for table assets; tableImage forms the middle range of the
                    // combined list.
                    for ( String name :HeadConfig.tableList) {
                        BitmapVo tableVo=  AvatarUtil.table(resultBitmap, BitmapUtil.getBitmapFromAsset(MakeHeadActivity.this,name));
                        if(tableVo!=null&&tableVo.statusCode==200){
                            styleBitmap=tableVo.result;
                            String filePath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                            BitmapUtil.saveBitmapAsFile(styleBitmap,filePath);
                            tableImage.add(filePath);
                        }
                    }
                    // The three effects go into tranImage in the order sketch, carving, relief,
                    // and each one is added only when its call returns status 200.
                    String sketchPath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                    BitmapVo sketchVo = AvatarUtil.Sketch(resultBitmap);
                    if(sketchVo!=null&&sketchVo.statusCode==200){
                        BitmapUtil.saveBitmapAsFile(sketchVo.result,sketchPath);
                        tranImage.add(sketchPath);
                    }

                    String carvingPath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                    BitmapVo carvingVo = AvatarUtil.carving(resultBitmap);
                    if(carvingVo!=null&&carvingVo.statusCode==200){
                        BitmapUtil.saveBitmapAsFile(carvingVo.result,carvingPath);
                        tranImage.add(carvingPath);
                    }

                    String reliefPath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                    BitmapVo reliefVo = AvatarUtil.relief(resultBitmap);
                    if(reliefVo!=null&&reliefVo.statusCode==200){
                        BitmapUtil.saveBitmapAsFile(reliefVo.result,reliefPath);
                        tranImage.add(reliefPath);
                    }
                    //释放内存
                    if(styleBitmap!=null&&!styleBitmap.isRecycled()){
                        styleBitmap.recycle();
                    }
                    if(reliefVo!=null&&reliefVo.result!=null&&!reliefVo.result.isRecycled()){
                        reliefVo.result.recycle();
                    }
                    //显示图片
                    runOnUiThread(()->{
                        List<String> images = new ArrayList<>();
                        images.addAll(bgImage);
                        images.addAll(tableImage);
                        images.addAll(tranImage);
                        showBg(images);

                        if(resultBitmap!=null&&!resultBitmap.isRecycled()){
                            resultBitmap.recycle();
                        }
                    });
                }catch (Exception e){
                    Log.i("TTT","图片处理失败！");
                    runOnUiThread(()->{
                        showToast("图片处理失败！",Toast.LENGTH_SHORT);
                        finish();
                    });
                }

            }

            @Override
            public void onFailed(String errorInfo, int errorCode) {
                Log.i("TTT","图片处理失败！");
                runOnUiThread(()->{
                    CustomDialogHelper.hideDialog();
                });
            }
        });

    }

    VipConfig vipConfig;

    @Override
    public void initializeView() {
        Log.i("TTT","initializeView");
        // The title bar's share item reaches onClick as pub_title_menu.
        super.initPubTitleBar("照片生成",true,"分享");
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);

        ivPicShow = findViewById(R.id.iv_pic_show);
        iv_cover = (ImageView)findViewById(R.id.iv_cover);
        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));

        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);

        tbLayout = findViewById(R.id.tb_layout);
        // Adds one tab per entry in titles; the loop makes the list visible while handling tab 0.
        for(int i=0;i<titles.length;i++){
            TabLayout.Tab tab = tbLayout.newTab().setText(titles[i]);
            if(i==0){
                recyclerView.setVisibility(View.VISIBLE);
                tab.select();
            }
            tbLayout.addTab(tab);
        }
        tbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls to the first item of each range. Example: with 4 bg and 3 table images,
                // tab 1 goes to position 4 and tab 2 to position 7.
                switch (tab.getPosition()){
                    case 0:
                        recyclerView.scrollToPosition(0);
                        break;
                    case 1:
                        recyclerView.scrollToPosition(bgImage.size());
                        break;
                    case 2:
                        recyclerView.scrollToPosition(bgImage.size()+tableImage.size());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //加载付费配置
        HttpVipMethodUtils.getConfig(new BaseCallBack<BaseVipModel<List<VipConfig>>>() {
            @Override
            public void success(BaseVipModel<List<VipConfig>> baseVipModel) {
                // Keeps only the first config. If the request has not answered yet or returns
                // none, vipConfig is still null when doPay hands it to the dialog.
                List<VipConfig> configs = baseVipModel.getData();
                if(configs!=null&&configs.size()>0){
                    vipConfig = configs.get(0);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Maps the last visible position to a range. Example: with 4 bg and 3 table
                    // images, position 3 gives tab 0, positions 4 to 6 give tab 1, and 7 or more
                    // give tab 2.
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if(bgImage.size()>lastPosition){
                        tbLayout.setScrollPosition(0,0,true);
                    }else if(bgImage.size()+tableImage.size()>lastPosition){
                        tbLayout.setScrollPosition(1,0,true);
                    }else{
                        tbLayout.setScrollPosition(2,0,true);
                    }
                }
            }
        });
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_make_head;
    }
    /**
     * Filled once in the conversion callback and never cleared; their sizes define the tab
     * boundaries.
     */
    List<String> bgImage = new ArrayList<>();
    List<String> tableImage = new ArrayList<>();
    List<String> tranImage = new ArrayList<>();
    /**
     * Builds a new radio adapter on each call. A click selects that position in the adapter, and
     * the check callback then updates selectImagePath and the circular preview; position 0 is
     * preselected before the adapter is attached.
     */
    public void showBg(List<String> list){
        RecyclerRadioAdapter adapter = new RecyclerRadioAdapter(this);
        List<RecyclerDataHolder>  holders = new ArrayList<>();
        for (String path : list){
            PictureDataHolder pictureDataHolder = new PictureDataHolder(path);
            pictureDataHolder.setItemCallBack(new RecycleItemCallBack<String>() {
                @Override
                public void onItemClick(int position, String path, int holderType) {
                    adapter.selectPosition(position);
                }
                @Override
                public void onItemCheck(int position, String path, boolean isCheck) {
                    if(isCheck){
                        selectImagePath = path;
                        Glide.with(ivPicShow)
                                .load(selectImagePath)
                                .apply(new RequestOptions().circleCrop())
                                .into(ivPicShow);
                    }
                }
            });
            holders.add(pictureDataHolder);
        }
        adapter.setDataHolders(holders);
        adapter.selectPosition(0);
        recyclerView.setAdapter(adapter);
    }

    private RecyclerView recyclerView;
    private ImageView iv_cover;
    private ImageView ivPicShow;
    private TabLayout tbLayout;
    /**
     * Tab order matches the range order bg, table, effect.
     */
    private String[] titles = {"风格","颜色","特效"};
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pub_title_menu:
                if(TextUtils.isEmpty(selectImagePath)){
                    return;
                }
                //分享图片
                if(iv_cover.isShown()){
                    String newFilePath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg";
                    BitmapUtils.encodeBitmap2(this, selectImagePath, newFilePath, iv_cover, new BitmapUtils.OnFileListener() {
                        @Override
                        public void onSuccess(String localPath, boolean encode) {
                            new ShareImageDialog(MakeHeadActivity.this)
                                    .setImgPath(newFilePath)
                                    .show();
                        }

                        @Override
                        public void onFailed(Exception e) {
                            showToast(e.getMessage(),Toast.LENGTH_SHORT);
                        }
                    });
                }else{
                    new ShareImageDialog(this)
                            .setImgPath(selectImagePath)
                            .show();
                }
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_confirm:
                doPay();
                break;
        }
    }

    private void doNotPay() {
        iv_cover.setVisibility(View.GONE);
        HeadBean bean = new HeadBean();
        bean.setCreate_time(System.currentTimeMillis());
        bean.setOrderId("order_id");
        bean.setOrder_no("trade_no");
        bean.setPrice("vipConfig.getPrice()");
        bean.setStatus(1);
        bean.setHead_title("漫画头像");
        bean.setUserId(PreferenceConfig.getKeyValue("uid_of_login",String.class));
        bean.save();
        Bitmap headBitmap = BitmapUtil.getBitmapFromFile(selectImagePath);
        new SaveHeadDialog(this)
                .setHeadBitmap(headBitmap)
                .setBean(bean)
                .show();
    }

    private void doPay() {
        // Paying needs a chosen image; vipConfig is passed as it stands, so it may be null if the
        // config request has not answered yet.
        if(TextUtils.isEmpty(selectImagePath)){
            return;
        }
        new PayConfigDialog(this)
                .setVipConfig(vipConfig)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result carries the HeadBean under key_common; the cover is hidden, and the
        // selected file is decoded again for the save dialog.
        if(resultCode==RESULT_OK){
            iv_cover.setVisibility(View.GONE);
            HeadBean headBean = (HeadBean)data.getSerializableExtra("key_common");
            Bitmap headBitmap = BitmapUtil.getBitmapFromFile(selectImagePath);
            new SaveHeadDialog(this)
                    .setHeadBitmap(headBitmap)
                    .setBean(headBean)
                    .show();
        }
    }

}
