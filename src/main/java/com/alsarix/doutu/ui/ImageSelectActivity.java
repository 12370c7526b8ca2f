/*
 * Lists local JPEG and PNG images, newest first, in a checkable three-column grid. When onClick
 * runs, it passes the checked file paths to ImageParseActivity. The media query runs inside the
 * PermissionHelper success callback for the storage permissions. Each item's callbacks keep
 * selectedImage in step with its checked state, so the list follows the order in which items were
 * checked.
 */
package com.alsarix.doutu.ui;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.holder.PictureDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerCheckAdapter;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends BaseAppActivity {
    RecyclerCheckAdapter selectAdapter;
    RecyclerView recyclerView;
    /**
     * File paths of checked items in the order they were checked; unchecking removes the first
     * equal path.
     */
    ArrayList<String> selectedImage = new ArrayList<>();

    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        super.initPubTitleBar("本地图片", true, "下一步");
        recyclerView = findViewById(R.id.recycler_view);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selectAdapter = new RecyclerCheckAdapter(this);
        recyclerView.setAdapter(selectAdapter);
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_image_select;
    }


    @Override
    public void onClick(View v) {
        // Passes selectedImage as it stands, even when nothing is checked.
        ImageParseActivity.openActivity(this, selectedImage);
    }

    @Override
    public void initData() {

        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                // Rows are sorted by DATE_MODIFIED ascending, so the last row is the most recently
                // modified one.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "mime_type=? or mime_type=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.ImageColumns.DATE_MODIFIED);
                // DATA holds each image's file path; getColumnIndexOrThrow throws
                // IllegalArgumentException if that column is absent.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                List<String> result = new ArrayList<>();
                // Newest first: walk from the last row back to the first
                if (cursor.moveToLast()) {
                    do {
                        result.add(cursor.getString(columnIndex));
                    } while (cursor.moveToPrevious());
                }
                cursor.close();
                // With no matching images, result is empty and the adapter receives an empty list.
                List<RecyclerDataHolder> dataHolders = new ArrayList<>();
                for(String path : result){
                    PictureDataHolder pictureDataHolder = new PictureDataHolder(path);
                    // Taps go to the adapter's clickPosition, while check changes come back
                    // separately through onItemCheck.
                    pictureDataHolder.setItemCallBack(new RecycleItemCallBack<String>() {
                        @Override
                        public void onItemClick(int position, String item, int type) {
                            selectAdapter.clickPosition(position);
                        }

                        @Override
                        public void onItemCheck(int position, String item, boolean checked) {
                            // Example: checking A, then B, then unchecking A leaves [B].
                            if(checked) selectedImage.add(item);
                            else selectedImage.remove(item);
                        }
                    });
                    dataHolders.add(pictureDataHolder);
                }
                // The grid is filled only here, inside onSuccess.
                selectAdapter.setDataHolders(dataHolders);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
