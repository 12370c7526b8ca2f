/*
 * Starts the custom avatar flow: the take-photo and pick-picture buttons request storage and
 * camera permissions, then use the base class's PhotoHelper to capture or pick an image.
 * onActivityResult sends the captured or picked image to cropping, and a finished crop opens
 * MakeHeadActivity with the cropped file's real path. An explanation dialog appears while
 * permissions are missing and closes on either permission outcome or on back.
 */
package com.alsarix.doutu.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alsarix.doutu.R;
import com.alsarix.doutu.ui.MakeHeadActivity;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.utils.PhotoHelper;
import com.thl.thl_advertlibrary.dialog.PermissionExplainDialog;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;
import com.thl.utils.FileUtil;

import java.util.List;

public class HeadFragment extends BaseAppFragment {
    /**
     * Non-null only while the explanation dialog is open; dismissPermissionExplainDialog clears
     * it.
     */
    private PermissionExplainDialog permissionExplainDialog;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_head;
    }

    @Override
    public void initializeView() {
        rootView.findViewById(R.id.ll_take_photo).setOnClickListener(this);
        rootView.findViewById(R.id.ll_select_picture).setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // If any of the three permissions is missing, the explanation dialog appears; the
        // permission request below runs on every click either way.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            permissionExplainDialog = new PermissionExplainDialog(getActivity(), "为保证功能正常使用，需提供文件读写和相机权限");
            permissionExplainDialog.show();

        }
        PermissionHelper.requestPermission(getActivity().getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                dismissPermissionExplainDialog();
                // v is the clicked view captured from onClick, so one permission path serves both
                // buttons.
                int id = v.getId();
                if (id == R.id.ll_select_picture) {
                    //选择图片
                    Toast.makeText(getActivity(), "拍照或使用相册照片时，请使用和人脸五官相符合的图片", Toast.LENGTH_LONG).show();
                    getPhotoHelper().showDICM();
                } else if (id == R.id.ll_take_photo) {
                    //摄像
                    Toast.makeText(getActivity(), "拍照或使用相册照片时，请使用和人脸五官相符合的图片", Toast.LENGTH_LONG).show();
                    getPhotoHelper().takePhoto();
                }

            }

            @Override
            public void onFailed(List<String> permissionContent) {
                //权限申请失败
                dismissPermissionExplainDialog();
                // After the dialog closes, the listener's default failure handling runs.
                super.onFailed(permissionContent);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }


    @Override
    public void onBack() {
        // The dialog is closed first so it does not stay on screen when the base class handles
        // back.
        dismissPermissionExplainDialog();
        super.onBack();
    }

    private void dismissPermissionExplainDialog() {
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
            permissionExplainDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the flow stops at the last step that finished.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {


                case PhotoHelper.REQUEST_TAKE_PHOTO:
                    //拍照
                    if (getPhotoHelper().getPhoto() != null) {
                        // The camera result is read from PhotoHelper.getPhoto, not from the data
                        // intent; the last startPhotoZoom flag is true for the camera and false
                        // for the gallery.
                        getPhotoHelper().startPhotoZoom(getPhotoHelper().getPhoto(), true, true);
                    }
                    break;
                case PhotoHelper.REQUEST_PICK_IMAGE:
                    //相册
                    if (data != null && data.getData() != null) {
                        // The gallery result arrives as a URI in the data intent.
                        getPhotoHelper().startPhotoZoom(data.getData(), true, false);
                    }
                    break;
                case PhotoHelper.REQUEST_CROP:
                    //裁剪
                    if (getPhotoHelper().getCropUri() != null) {
                        Uri uri = getPhotoHelper().getCropUri();
                        // FileUtil.getRealFilePath turns the crop URI into the file path that
                        // MakeHeadActivity.openActivity takes.
                        MakeHeadActivity.openActivity(getActivity(), FileUtil.getRealFilePath(getContext(), uri));
                    }
                    break;
            }
        }
    }
}
