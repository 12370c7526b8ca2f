/*
 * Runs a home tab with shortcut buttons for video-to-GIF, picture-to-GIF, emoji making and sticker
 * making, above a three-column grid of emoji loaded page by page. Data loading starts in initData:
 * searchEmoji posts an encrypted request, keeps the title of the first category of type 1 in
 * mytitle, and asks the refresh helper to reload from the top. Page loads then query with that
 * title, and showData puts each page in the grid. Image flows share state across asynchronous
 * results: a click sets isTie before selectImage starts the pick, and onActivityResult reads isTie
 * after the pick and crop results come back.
 */
package com.alsarix.doutu.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.data.AnimalCategory;
import com.alsarix.doutu.data.ApiResponse;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.myinterface.MessageEvent;
import com.alsarix.doutu.ui.DoutuActivity;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.ImageSelectActivity;
import com.alsarix.doutu.ui.VideoParseActivity;
import com.alsarix.doutu.util.BitmapUtils;
import com.stx.xhb.xbanner.XBanner;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.utils.AESEncrypUtil;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.doutuframe.utils.PhotoHelper;
import com.thl.recycleviewutils.RecycleHelper;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayoutDirection;
import com.thl.thl_advertlibrary.dialog.PermissionExplainDialog;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;
import com.thl.utils.FileUtil;
import com.thl.utils.PackageUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh helper's load listener for EmojiBean pages, and as the click listener for
 * the shortcut buttons wired in initializeView.
 */
public class Templatefragment extends BaseAppFragment implements RefreshLoadListener<EmojiBean> {
    XBanner banner;
    /**
     * Drives pull-to-load paging on swipeRefreshLayout and calls back into this fragment; it is
     * built in initializeView, so it is null until then.
     */
    RecycleHelper helper;
    /**
     * Starts as the grid's adapter, but showData replaces the RecyclerView's adapter with a
     * ResourcePicAdapter whenever a page has items.
     */
    RecyclerAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout ll_no_content;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Request code that onActivityResult uses to recognise the system crop screen's result, which
     * cropImage requests.
     */
    private static final int REQUEST_CROP_IMAGE = 2222;
    private static final String CROP_ACTION = "com.android.camera.action.CROP";
    /**
     * Shared by all storage-permission click cases: set only when a permission is missing, and
     * cleared on permission success or in onBack so a stale dialog does not stay on screen.
     */
    private PermissionExplainDialog permissionExplainDialog;
    /**
     * Tells the crop and picker result handlers whether the chosen image becomes a sticker (true)
     * or a plain emoji (false); it must be set before the pick starts, because the result arrives
     * later in onActivityResult.
     */
    private boolean isTie = false;
    /**
     * Category title sent with every page request; it stays empty until searchEmoji finds a
     * category of type 1.
     */
    private String mytitle = "";

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_template;
    }

    @Override
    public void initializeView() {
        // Paired with the unregister in onDestroy, so the fragment receives events for its whole
        // view lifetime.
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_shipin_gif).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_gif).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_pic).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_tie).setOnClickListener(this);
        rootView.findViewById(R.id.mood_moudle).setOnClickListener(this);
        // The banner switches the home screen to its second tab and posts a MessageEvent for any
        // registered subscriber.
        rootView.findViewById(R.id.banner).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                HomeActivity.checkItem(R.id.main_rb_2);
                EventBus.getDefault().post(new MessageEvent("Hello, EventBus!"));
            }
        });

        ll_no_content=rootView.findViewById(R.id.ll_no_content);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Loads from the bottom edge, 30 items per page; pageSize in onLoadMoreData comes from
        // this value.
        helper = new RecycleHelper(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTTOM);
        helper.mPageSize = 30;
        AppDisposition.INSTANCE.getVipTimes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises analytics on every resume; the session continue interval is 1000 × 40 =
        // 40000 ms, so a return within 40 seconds counts as the same session.
        UMConfigure.init(requireContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setSessionContinueMillis(1000 * 40);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shipin_gif:
                // The explanation dialog appears only if read or write storage access is missing;
                // with both granted it is skipped, but the permission request below still runs.
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证视频转GIF功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                // Requests both storage permissions; on success the explanation dialog is closed
                // before the video picker opens, and on denial only a toast is shown.
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        getPhotoHelper().showVideoDICM();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_pic_gif:

                // Preference file and key are both named iv_pic_gif; after permission is granted
                // the flag is written false with apply, which saves asynchronously.
                SharedPreferences shared = getActivity().getSharedPreferences("iv_pic_gif", Context.MODE_PRIVATE);
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证图片转GIF功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        // Image-to-GIF selection runs in its own activity, so no result comes back
                        // to this fragment.
                        startActivity(new Intent(getContext(), ImageSelectActivity.class));

                        SharedPreferences.Editor editor = shared.edit();
                        editor.putBoolean("iv_pic_gif", false);
                        editor.apply();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_pic_pic:
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证表情制作功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        // Cleared before the pick so that the later crop result goes to the plain
                        // emoji path.
                        isTie = false;
                        selectImage();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_pic_tie:
                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) ||
                        (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证表情贴图功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        // Set before the pick so that the later crop result calls dealEmoji with
                        // the sticker flag true.
                        isTie = true;
                        selectImage();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.mood_moudle:
                // Records an analytics event, then opens the template list screen with argument 1.
                DouApplication.MobClickAgent("bqmbmore");
                DoutuActivity.openActivity(getContext(), 1);
                break;

        }
    }

    /**
     * Opens the system gallery for images; its result comes back under request code 11111, which
     * onActivityResult passes on to cropImage.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 11111);
    }

    public void searchEmoji() {
        String url = HttpMethodUtils.GENERAL_HOST + "/Browser/DoutuApi/Doututype";
        // Request body holds the app's package name, its UMENG_CHANNEL channel and its version
        // code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package", PackageUtil.getPackageName(requireActivity()));
            jsonObject.put("channel", PackageUtil.getChannelName(requireActivity(), "UMENG_CHANNEL"));
            jsonObject.put("version", PackageUtil.getVersionCode(requireActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON body encrypted with the AES utility as the stringEntity form field, along
        // with code=1.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("stringEntity", AESEncrypUtil.Encrypt(jsonObject.toString(), "YOUR_AES_KEY_16B"))
                .addParams("code", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged: mytitle stays as it was and no refresh
                        // starts.
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onResponse: " + response);
                        Gson gson = new Gson();
                        ApiResponse apiResponse;
                        try {
                            // A body that is not valid JSON is treated as a null reply, so the
                            // null check below stops it.
                            apiResponse = gson.fromJson(response, ApiResponse.class);
                        } catch (JsonSyntaxException e) {
                            apiResponse = null;
                        }
                        // A reply that holds no category list loads nothing, as a failed request.
                        if (apiResponse == null || apiResponse.getData() == null) return;
                        // Only categories whose getType() is 1 are kept, in the order the server
                        // sent them; for example, with types [2, 1, 1] the second entry supplies
                        // the title.
                        List<AnimalCategory> type1Categories = new ArrayList<>();
                        for (AnimalCategory category : apiResponse.getData()) {
                            if (category.getType() == 1) {
                                type1Categories.add(category);
                            }
                        }
                        // Without a category of type 1 there is no title to query, so nothing loads;
                        // the first one's title becomes the query used by later page loads.
                        if (type1Categories.isEmpty()) return;
                        mytitle = type1Categories.get(0).getType1();
                        // Starts a reload from the first page now that mytitle holds a query.
                        helper.onRefreshTop();
                    }
                });
    }


    @Override
    public void onBack() {
        super.onBack();
        // Leaving the fragment closes a pending permission explanation so it does not outlive the
        // screen.
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
            permissionExplainDialog = null;
        }
    }

    @Override
    public void initData() {
        // Starting point of the data chain: category lookup first, then the first page of emoji.
        searchEmoji();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled; a cancelled pick, capture or crop falls through with no
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A captured photo is sent to the photo helper's crop step; its crop result comes
                // back under REQUEST_CROP.
                case PhotoHelper.REQUEST_TAKE_PHOTO:
                    if (getPhotoHelper().getPhoto() != null) {
                        getPhotoHelper().startPhotoZoom(getPhotoHelper().getPhoto(), true, true);
                    }
                    break;
                // A gallery image picked through the photo helper is cropped the same way, but
                // without the flag passed for captured photos.
                case PhotoHelper.REQUEST_PICK_IMAGE:
                    if (data != null && data.getData() != null) {
                        getPhotoHelper().startPhotoZoom(data.getData(), true, false);
                    }
                    break;
                // A finished photo-helper crop is turned into a file path, and isTie decides
                // whether dealEmoji gets the sticker flag.
                case PhotoHelper.REQUEST_CROP:
                    if (getPhotoHelper().getCropUri() != null) {
                        if (isTie) {
                            Uri uri = getPhotoHelper().getCropUri();
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri), true);
                        } else {
                            Uri uri = getPhotoHelper().getCropUri();
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri));

                        }
                    }
                    break;
                // Passes the photo helper's stored URI to the video parsing screen if one exists.
                case 4373:
                    if (getPhotoHelper().getPhoto() != null) {
                        VideoParseActivity.openActivity((BaseAppActivity) getActivity(), getPhotoHelper().getPhoto());
                    }
                    break;
                // A picked video goes straight to the video parsing screen; there is no crop step
                // for video.
                case PhotoHelper.REQUEST_PICK_VIDEO:
                    if (data != null && data.getData() != null) {
                        VideoParseActivity.openActivity((BaseAppActivity) getActivity(), data.getData());
                    }
                    break;
                // Gallery result from selectImage; the picked image goes on to the square crop
                // screen.
                case 11111:
                    cropImage(data.getData());
                    break;
                // Because cropImage asks for return-data, the cropped bitmap comes back in the
                // "data" extra and is saved to a URI before it is turned into a file path.
                case REQUEST_CROP_IMAGE:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = extras.getParcelable("data");
                        Uri uri = BitmapUtils.bitmapToUri(requireContext(), bitmap);
                        if (isTie) {

                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri), true);
                        } else {
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri));
                        }
                    }
                    break;
                // Result from the picture selector library; with isTie set, the first item's cut
                // path is used as the image.
                case 103:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (ObjectUtils.isNotEmpty(selectList)) {
                            if (isTie) {
                                Uri uri = Uri.parse(selectList.get(0).getCutPath());
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri), true);
                            } else {
                                Uri uri = getPhotoHelper().getCropUri();
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri));

                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Asks the system crop screen for a 1:1 crop scaled to 256 × 256 pixels, returned as a bitmap
     * in the result extras rather than as a file.
     */
    private void cropImage(Uri imageUri) {
        Intent cropIntent = new Intent(CROP_ACTION);
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 256);
        cropIntent.putExtra("outputY", 256);
        cropIntent.putExtra("return-data", true);
        startActivityForResult(cropIntent, REQUEST_CROP_IMAGE);
    }

    @Override
    public void onLoadMoreData(EmojiBean lastModel, int pageNum, int pageSize) {
        // Passes the page number, page size, last item and current mytitle to the request, with
        // this fragment as its listener; the two helper calls below reset the refresh indicator
        // and mark paging as finished once the request is issued.
        HttpMethodUtils.searchEmoji(getContext(), 1, pageNum, pageSize, lastModel, mytitle, this);
        helper.refreshComplete();
        helper.setNoMore(true);
    }

    @Override
    public void showData(List<EmojiBean> data, int page, int pageSize) {
        // Shuffles each page in place, so the same server page shows in a different order every
        // time.
        Collections.shuffle(data);
        // 创建一个新的数据列表
        List<RecyclerDataHolder> newDataHolders = new ArrayList<>();
        if (data.size() > 0) {
            // Only a non-empty page builds a new adapter; tapping an item hands that EmojiBean to
            // dealEmoji on the host activity.
            ResourcePicAdapter resourcePicAdapter = new ResourcePicAdapter(data, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View view, int position, EmojiBean emojiBean) {
                    EmojiHelper.dealEmoji((BaseAppActivity) getActivity(), emojiBean);
                }
            });
            // 设置adapter和layoutManager
            recyclerView.setAdapter(resourcePicAdapter);
            // Sets a fresh three-column grid layout along with the new adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        }
        // 更新数据
        if (page == 1) {
                if (data.isEmpty()) {
                    ll_no_content.setVisibility(View.VISIBLE);
                }else{
                    ll_no_content.setVisibility(View.GONE);
                }
            // 替换全部数据
            adapter.setDataHolders(newDataHolders);
        } else {
            // 追加数据
            adapter.addDataHolders(newDataHolders);
        }

        helper.refreshComplete();
        // An empty page ends paging; otherwise the last item is stored as the anchor for the next
        // onLoadMoreData call.
        if (data.isEmpty()) {
            helper.setNoMore(true);
        } else {
            helper.setLastModel(data.get(data.size() - 1));
        }
    }

    @Override
    public void noMoreData() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the register in initializeView, so the event bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
