/*
 * Shows the same newest-first grid of local JPEG and PNG images as ImageSelectActivity, but its
 * onClick sends only the first checked image to EmojiHelper.dealEmoji. The media query runs inside
 * the PermissionHelper success callback for the storage permissions. Each item's check callbacks
 * keep selectedImage matching the checked items, in the order they were checked.
 */
package com.alsarix.doutu.ui;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.PictureDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerCheckAdapter;
import com.thl.thl_advertlibrary.permissions.PermissionHelper;
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener;
import com.thl.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity2 extends BaseAppActivity {
    RecyclerCheckAdapter selectAdapter;
    RecyclerView recyclerView;
    /**
     * Checked file paths in checking order; only index 0 is ever read.
     */
    ArrayList<String> selectedImage = new ArrayList<>();

    @Override
    public void initializeView() {
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        super.initPubTitleBar("本地图片", true, "下一步");
        recyclerView = findViewById(R.id.recycler_view);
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
        // With nothing checked, the action does nothing.
        if (selectedImage.isEmpty()) {
            return;
        }
        // Uses the earliest still-checked image: checking A, then B, then unchecking A sends B.
        // The path goes through Uri.parse and FileUtil.getRealFilePath before dealEmoji.
        EmojiHelper.dealEmoji(this, FileUtil.getRealFilePath(this, Uri.parse(selectedImage.get(0))));
    }

    @Override
    public void initData() {

        PermissionHelper.requestPermission(getSupportFragmentManager(), new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                // DATE_MODIFIED ascending puts the newest image in the last row, which the loop
                // below reads first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "mime_type=? or mime_type=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.ImageColumns.DATE_MODIFIED);
                // DATA is the file-path column; getColumnIndexOrThrow throws
                // IllegalArgumentException if it is absent.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                List<String> result = new ArrayList<>();
                // Newest first: walk from the last row back to the first
                if (cursor.moveToLast()) {
                    do {
                        result.add(cursor.getString(columnIndex));
                    } while (cursor.moveToPrevious());
                }
                cursor.close();
                // An empty query leaves result empty, so the adapter receives an empty list.
                List<RecyclerDataHolder> dataHolders = new ArrayList<>();
                for(String path : result){
                    PictureDataHolder pictureDataHolder = new PictureDataHolder(path);
                    pictureDataHolder.setItemCallBack(new RecycleItemCallBack<String>() {
                        @Override
                        public void onItemClick(int position, String item, int type) {
                            selectAdapter.clickPosition(position);
                        }

                        @Override
                        public void onItemCheck(int position, String item, boolean checked) {
                            // Unchecking removes the first equal path, so whichever path then sits
                            // at index 0 is the one the action uses.
                            if(checked) selectedImage.add(item);
                            else selectedImage.remove(item);
                        }
                    });
                    dataHolders.add(pictureDataHolder);
                }
                // The grid is filled only from this success callback.
                selectAdapter.setDataHolders(dataHolders);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
