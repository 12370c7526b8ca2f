/*
 * Drives a screen of five action views (iv_pic_pic, iv_pic_tie, iv_pic_gif, iv_shipin_gif,
 * mood_moudle) above a three-column grid that shows emoji packages for one randomly picked
 * EmojiBean. The four media actions share one path: show an explanation dialog if storage
 * permission is missing, request the permission, and on success dismiss that dialog and start a
 * picker or activity. Picker, camera and crop results come back through onActivityResult, where
 * the isTie flag set at click time decides whether EmojiHelper.dealEmoji gets the extra true
 * argument. Loading starts in initData with an encrypted category request whose reply asks the
 * RecycleHelper to refresh. Paging goes through onLoadMoreData, and showData picks one bean and
 * hands its packages to showAdapter.
 */
package com.alsarix.doutu.ui.fragment;

import android.Manifest;
import android.app.Activity;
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
import com.rx.img.RxImagePicker;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.data.AnimalCategory;
import com.alsarix.doutu.data.ApiResponse;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.ui.DoutuActivity;
import com.alsarix.doutu.ui.ImageSelectActivity;
import com.alsarix.doutu.ui.VideoParseActivity;
import com.alsarix.doutu.util.BitmapUtils;
import com.stx.xhb.xbanner.XBanner;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiPackageBean;
import com.thl.doutuframe.utils.AESEncrypUtil;
import com.thl.doutuframe.utils.EmojiUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the RecycleHelper's RefreshLoadListener and is also passed to
 * HttpMethodUtils.searchEmoji; showData is the listener method that turns a bean list into the
 * grid.
 */
public class DIYFragment extends BaseAppFragment implements RefreshLoadListener<EmojiBean> {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to true by the iv_pic_tie action and to false by iv_pic_pic, then read in
     * onActivityResult. It must stay unchanged between launching a picker and receiving its
     * result, because it chooses whether dealEmoji gets the trailing true argument.
     */
    private boolean isTie = false;

    /**
     * Attached to the grid at start. showAdapter later swaps in a ResourcePicAdapter when packages
     * exist, while the page data holders still go to this adapter.
     */
    RecyclerAdapter adapter;
    RecycleHelper helper;
    XBanner banner;
    /**
     * Empty-state view, made visible only when the first page yields no packages.
     */
    LinearLayout ll_no_content;

    @Override
    public void initializeView() {
        // Each of these five views is routed to onClick below, which switches on the view id.
        rootView.findViewById(R.id.iv_shipin_gif).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_gif).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_pic).setOnClickListener(this);
        rootView.findViewById(R.id.iv_pic_tie).setOnClickListener(this);
        rootView.findViewById(R.id.mood_moudle).setOnClickListener(this);
        rootView.findViewById(R.id.banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ll_no_content = rootView.findViewById(R.id.ll_no_content);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Three columns; showAdapter builds an identical grid whenever it swaps adapters.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // The helper takes this fragment as its listener and the swipe layout with the BOTTOM
        // direction. Its page size is set to 30 right after construction.
        helper = new RecycleHelper<EmojiBean>(this, swipeRefreshLayout, SwipeRefreshLayoutDirection.BOTTOM);
        helper.mPageSize = 30;
        AppDisposition.INSTANCE.getVipTimes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics are initialised on every resume, with null as the last argument and logging
        // turned off. The session continuation window is 40 * 1000 = 40,000 ms, which is 40
        // seconds.
        UMConfigure.init(requireContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setSessionContinueMillis(40 * 1000);
    }

    @Override
    public void onClick(View v) {
        // Four of the five branches share one pattern. The permission check only decides whether
        // to show the explanation dialog, while the permission request is made either way, and its
        // onSuccess both dismisses that dialog and launches the flow.
        switch (v.getId()) {
            //调出图片弹框
            case R.id.iv_pic_pic:
                // If either the read or the write storage permission is missing, the dialog is
                // shown and kept in the shared field so that onSuccess or onBack can dismiss it
                // later.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证表情制作功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        // The null check is needed because a dialog exists only when a permission
                        // was missing at click time.
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        // Cleared before picking so that any later crop result in onActivityResult
                        // takes the plain dealEmoji path without the true argument.
                        isTie = false;
                        // Picks exactly one image (minimum and maximum 1) with no camera. The
                        // first result's path goes straight to dealEmoji, and an empty result does
                        // nothing.
                        RxImagePicker.with().single(true).showCamera(false).minAndMax(1, 1).start(DIYFragment.this).subscribe(result->{
                            if(result.size()>0){
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(),result.get(0).path);
                            }
                        });

                    }

                    @Override
                    public void onFailed(List<String> refusedPermissions) {
                        // A refusal only shows a toast. An explanation dialog shown earlier stays
                        // open until onBack closes it.
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.mood_moudle:
                //更多表情
                DouApplication.MobClickAgent("bqmbmore");
                DoutuActivity.openActivity(getContext(), 1);
                break;
            //视频转GIF
            case R.id.iv_shipin_gif:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionExplainDialog = new PermissionExplainDialog(getActivity(), "用于读取设备相册视频文件，为保证视频转GIF功能正常使用，需提供设备存储权限");
                    permissionExplainDialog.show();
                }
                PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        if (permissionExplainDialog != null) {
                            permissionExplainDialog.dismiss();
                            permissionExplainDialog = null;
                        }
                        // onActivityResult handles PhotoHelper.REQUEST_PICK_VIDEO by opening
                        // VideoParseActivity with the returned URI.
                        getPhotoHelper().showVideoDICM();
                    }

                    @Override
                    public void onFailed(List<String> refusedPermissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_pic_gif:
                // The same string serves both as the preferences file name and as the key inside
                // it.
                final String KEY_GIF_NO_REMPIND = "iv_pic_gif";
                // Obtained before the request because the anonymous listener below captures it, so
                // this local must stay effectively final.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences(KEY_GIF_NO_REMPIND, Activity.MODE_PRIVATE);
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
                        startActivity(new Intent(getContext(), ImageSelectActivity.class));
                        // After ImageSelectActivity is started, false is written under the same
                        // key; apply() stores it asynchronously.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(KEY_GIF_NO_REMPIND, false);
                        editor.apply();
                    }

                    @Override
                    public void onFailed(List<String> refusedPermissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_pic_tie:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
                        // Set before picking so that later crop results in onActivityResult also
                        // take the true-argument path.
                        isTie = true;
                        RxImagePicker.with().single(true).showCamera(false).minAndMax(1, 1).start(DIYFragment.this).subscribe(result->{
                            if(result.size()>0){
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(),result.get(0).path,true);
                            }
                        });

                    }

                    @Override
                    public void onFailed(List<String> refusedPermissions) {
                        Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    private void selectImage() {
        // The result returns under request code 11111. onActivityResult forwards that code to
        // cropImage, whose output comes back under REQUEST_CROP_IMAGE, so the flow is pick, then
        // crop to 256 x 256, then dealEmoji.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 11111);
    }

    public void searchEmoji() {
        // Builds a JSON body from the package name, the channel read from the UMENG_CHANNEL entry
        // and the version code. It encrypts that body with AES and posts it as stringEntity
        // together with code 1.
        String url = HttpMethodUtils.GENERAL_HOST + "/Browser/DoutuApi/Doututype";
        JSONObject json = new JSONObject();
        try {
            json.put("package", PackageUtil.getPackageName(requireActivity()));
            json.put("channel", PackageUtil.getChannelName(requireActivity(), "UMENG_CHANNEL"));
            json.put("version", PackageUtil.getVersionCode(requireActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON string is AES-encrypted with a fixed key before it is sent.
        String encrypt = AESEncrypUtil.Encrypt(json.toString(), "YOUR_AES_KEY_16B");
        OkHttpUtils.post().url(url)
                .addParams("stringEntity", encrypt)
                .addParams("code", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and onRefreshTop is not called on this
                        // path.
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(HttpMethodUtils.TAG, "searchEmoji: onResponse: " + response);
                        ApiResponse apiResponse;
                        try {
                            // Malformed JSON yields null instead of an exception, and the loop
                            // below treats null as an empty category list.
                            apiResponse = new Gson().fromJson(response, ApiResponse.class);
                        } catch (JsonSyntaxException e) {
                            apiResponse = null;
                        }
                        List<AnimalCategory> list = new ArrayList<>();
                        // Only categories whose type is 1 are kept (none from a reply without a
                        // category list).
                        for (AnimalCategory item : apiResponse == null || apiResponse.getData() == null
                                ? Collections.<AnimalCategory>emptyList() : apiResponse.getData()) {
                            if (item.getType() == 1) {
                                list.add(item);
                            }
                        }
                        // Called after every reply that reaches onResponse, even when no category
                        // matched, to restart the helper's loading from the top.
                        helper.onRefreshTop();
                    }
                });
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_div;
    }

    @Override
    public void onBack() {
        super.onBack();
        // Closes any explanation dialog still open, for example after a refusal, because onFailed
        // does not dismiss it.
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
            permissionExplainDialog = null;
        }
    }

    @Override
    public void initData() {
        // Starts loading with the category request. Its reply uses helper, so initializeView must
        // have created the helper first.
        searchEmoji();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results are ignored entirely, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    // 图片选择结果回调
                    if (data != null) {
                        // Only the first entry of the selection list is used. With isTie set, that
                        // entry's cut path is used; otherwise the PhotoHelper's crop URI is used
                        // instead of the picked file.
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        if (ObjectUtils.isNotEmpty(images)) {
                            if (isTie) {
                                Uri resultUri = Uri.parse(images.get(0).getCutPath());
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), resultUri),true);
                            } else {
                                Uri resultUri = getPhotoHelper().getCropUri();
                                EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), resultUri));
                            }
                        }
                    }
                    break;
                // The picked gallery image goes to the PhotoHelper crop with the flags (true,
                // false); the camera case passes (true, true).
                case PhotoHelper.REQUEST_PICK_IMAGE://手机相册
                    if (data != null && data.getData() != null) {
                        Uri selectedImage = data.getData();
                        getPhotoHelper().startPhotoZoom(selectedImage, true, false);
                    }
                    break;
                case PhotoHelper.REQUEST_TAKE_PHOTO://拍照
                    // Reads the photo kept by PhotoHelper, not the returned intent, so a null data
                    // intent is fine here.
                    if (getPhotoHelper().getPhoto() != null)
                        getPhotoHelper().startPhotoZoom(getPhotoHelper().getPhoto(), true, true);
                    break;
                case PhotoHelper.REQUEST_PICK_VIDEO://视频转gif
                    if (data != null && data.getData() != null) {
                        VideoParseActivity.openActivity((BaseAppActivity) getActivity(), data.getData());
                    }
                    break;
                // Works like the video case, but takes the URI from PhotoHelper's stored photo
                // instead of from the intent.
                case 4373:
                    if (getPhotoHelper().getPhoto() != null) {
                        VideoParseActivity.openActivity((BaseAppActivity) getActivity(), getPhotoHelper().getPhoto());
                    }
                    break;
                // Both branches read the same crop URI. They differ only in the trailing true
                // passed to dealEmoji when isTie is set.
                case PhotoHelper.REQUEST_CROP://裁剪图片结果
                    if (getPhotoHelper().getCropUri() != null) {
                        if (isTie) {
                            Uri resultUri = getPhotoHelper().getCropUri();
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), resultUri),true);
                        } else {
                            Uri resultUri = getPhotoHelper().getCropUri();
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), resultUri));
                        }
                    }
                    break;
                case REQUEST_CROP_IMAGE://裁切图片的返回
                    // Because cropImage sets return-data, the cropped bitmap comes back in the
                    // "data" extra. BitmapUtils turns it into a URI, which is resolved to a file
                    // path for dealEmoji.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = extras.getParcelable("data");
                        Uri uri = BitmapUtils.bitmapToUri(requireContext(), bitmap);
                        if (isTie) {
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri),true);
                        } else {
                            EmojiHelper.dealEmoji((BaseAppActivity) requireContext(), FileUtil.getRealFilePath(getContext(), uri));
                        }
                    }
                    break;
                // Result of selectImage: the URI of the picked image is sent on to the crop
                // action.
                case 11111://裁切原图的返回
                    cropImage(data.getData());

                    break;
            }
        }

    }

    /**
     * Intent action for a camera app's crop activity, used by cropImage.
     */
    private static final String CROP_ACTION = "com.android.camera.action.CROP";

    /**
     * Request code for cropImage, matched in onActivityResult.
     */
    private static final int REQUEST_CROP_IMAGE = 2222;

    /**
     * Asks for a square 1:1 crop scaled to 256 x 256 pixels. Because return-data is true, the
     * result is returned inline as a bitmap and is read from the extras rather than from a file.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent(CROP_ACTION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Shared by all four permission flows, so at most one dialog is referenced at a time.
     * onSuccess and onBack dismiss it and clear the field.
     */
    private PermissionExplainDialog permissionExplainDialog;
    /**
     * Title passed to every paged search in onLoadMoreData.
     */
    private String mytitle = "GIF图";

    @Override
    public void onLoadMoreData(EmojiBean bean, int pageIndex, int pageSize) {
        // Requests a page with 2 and mytitle, passing this fragment for the results. Right after
        // the call, the helper is marked complete and told there are no more pages.
        HttpMethodUtils.searchEmoji(getContext(), 2, pageIndex, pageSize, bean, mytitle, this);
        helper.refreshComplete();
        helper.setNoMore(true);
    }

    @Override
    public void showData(List<EmojiBean> emojiBeans, int pageIndex, int pageSize) {
        EmojiBean recommendItem = null;
        // Shuffles the given list in place, so the caller's order changes. The first element
        // afterwards is a uniformly random pick; with three beans, for example, each one has a 1/3
        // chance. An empty list leaves recommendItem null, and then nothing is shown.
        Collections.shuffle(emojiBeans);
        for (EmojiBean emojiBean : emojiBeans) {
            recommendItem = emojiBean;
            break;
        }
        if (recommendItem != null) {
            // Looks up packages for that one bean's F_Id, with true and null as given and pageSize
            // as the last argument.
            List<EmojiPackageBean> packageBeans = EmojiUtil.searchEmojiPackageBean(true, recommendItem.getF_Id(), null, pageSize);
            showAdapter(packageBeans, pageIndex, pageSize);
        }
    }

    @Override
    public void noMoreData() {
    }

    /**
     * A non-empty result replaces the grid's adapter with a ResourcePicAdapter, whose item clicks
     * send the chosen EmojiBean to dealEmoji; an empty result marks no more pages instead. On page
     * 1 the empty view follows the result and the original adapter is reset, while later pages
     * append to it.
     */
    public void showAdapter(List<EmojiPackageBean> packageBeans, int pageIndex, int pageSize) {
        ArrayList<RecyclerDataHolder> holderList = new ArrayList<>();
        if (packageBeans.size() > 0) {
            recyclerView.setAdapter(new ResourcePicAdapter(packageBeans, new ItemDataOnClick<EmojiBean>() {
                @Override
                public void itemChoose(View view, int position, EmojiBean data) {
                    EmojiHelper.dealEmoji((BaseAppActivity) requireActivity(), data);
                }
            }));
            // Each new adapter gets a fresh three-column layout manager.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        }
        if (packageBeans.isEmpty()) {
            helper.setNoMore(true);
        }

        // For pageIndex 1 with zero packages the empty view is shown; with, say, 12 packages it is
        // hidden.
        if (pageIndex == 1) {
            if (packageBeans.isEmpty()) {
                ll_no_content.setVisibility(View.VISIBLE);
            } else {
                ll_no_content.setVisibility(View.GONE);
            }
            adapter.setDataHolders(holderList);
        } else {
            adapter.addDataHolders(holderList);

        }
        // Ends the refresh indicator whether the result was empty or not.
        helper.refreshComplete();

    }
}
