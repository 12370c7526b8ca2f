/*
 * Routes an emoji to the screen that fits it: the maker screen, the sticker screen or a share
 * dialog. The overload taking an EmojiBean first resolves the bean's output URL to a local file
 * through an asynchronous callback, stores the path and GIF flag on the bean, then branches on the
 * bean's type. The two overloads taking a path build a new bean for a file that is already local,
 * check that the file exists and set the GIF flag before opening their target screen.
 */
package com.alsarix.doutu.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.torretia.permissions.manager.PermissionsManager;

import com.alsarix.doutu.custom.ShareEmojiDialog;
import com.alsarix.doutu.ui.MakeEmojiActivity;
import com.alsarix.doutu.ui.TieEmojiActivity;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.encodeutls.BitmapUtils;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EmojiHelper {


    public static void dealEmoji(BaseAppActivity activity, EmojiBean dataBean) {
        // The bean is changed and the next screen opened only inside these callbacks, so callers
        // must not expect the bean to be updated when this method returns.
        BitmapUtils.getLocalFile(activity, dataBean.getF_OutUrls(), new BitmapUtils.OnFileListener() {
            @Override
            public void onSuccess(String localPath, boolean isGif) {
                dataBean.setLocalPath(localPath);
                dataBean.setGif(isGif ? 1 : 0);
                // Type 1 opens the maker screen after a storage permission request, type 0 shows
                // the share dialog, and any other type does nothing.
                if (dataBean.getF_Type() == 1) {
                    ArrayList<String> permissionsList = new ArrayList<>();

                    // The string shown is the storage permission rationale, saying the permission
                    // is needed so emojis can be displayed and made.
                    PermissionsManager.INSTANCE.init().setPermissionsSdList(true).setPermissionsData(
                            "存储权限：用于本机访问和存储照片、视频和文件。\n" +
                                    "为保证表情包正常展示和制作，请提供文件读写权限",
                            permissionsList).request(activity, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean granted) {
                            // When permission is refused, nothing is opened and the user gets no
                            // message from this code.
                            if (granted) {
                                //跳转表情制作页面
                                MakeEmojiActivity.openActivity(activity, dataBean);
                            }
                            return null;
                        }
                    });


                } else if (dataBean.getF_Type() == 0) {
                    //显示表情
                    new ShareEmojiDialog(activity).setDataBean(dataBean).show();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failed download only shows the exception's message as a short toast; the bean
                // is left unchanged.
                activity.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * 表情贴纸
     */
    public static void dealEmoji(Activity activity, String localPath) {
        Log.i("TTT", "dealEmoji, localPath:" + localPath);
        EmojiBean dataBean = new EmojiBean();
        dataBean.setF_Type(1);
        // A random UUID gives each local image a fresh id, so the same file picked twice yields
        // two distinct beans.
        dataBean.setF_Id(UUID.randomUUID().toString());
        dataBean.setF_Title("");
        dataBean.setLocalPath(localPath);
        // The local path also serves as the view and output URL, since no remote copy exists for a
        // picked image.
        dataBean.setF_ViewOutUrls(localPath);
        dataBean.setF_OutUrls(localPath);
        dataBean.setF_EnabledMark(1);
        // The existence check runs before any screen opens; a missing file shows "image file lost"
        // and stops.
        if (!BitmapUtils.isExist(localPath)) {
            Toast.makeText(activity, "图片文件已丢失", Toast.LENGTH_SHORT).show();
            return;
        }

        // The type was set to 1 above, so this branch runs whenever the file exists.
        if (dataBean.getF_Type() == 1) {
            //跳转表情制作页面
            if (BitmapUtils.isGif(localPath)) {
                dataBean.setGif(1);
            } else {
                dataBean.setGif(0);
            }
            MakeEmojiActivity.openActivity(activity, dataBean);
        }
    }


    /**
     * 表情贴纸
     */
    public static void dealEmoji(Activity activity, String localPath, boolean flag) {
        // Builds the bean exactly as the two-argument overload does; only the destination differs,
        // this one opening the sticker screen.
        Log.i("TTT", "dealEmoji, localPath:" + localPath);
        EmojiBean dataBean = new EmojiBean();
        dataBean.setF_Type(1);
        dataBean.setF_Id(UUID.randomUUID().toString());
        dataBean.setF_Title("");
        dataBean.setLocalPath(localPath);
        dataBean.setF_ViewOutUrls(localPath);
        dataBean.setF_OutUrls(localPath);
        dataBean.setF_EnabledMark(1);
        if (!BitmapUtils.isExist(localPath)) {
            Toast.makeText(activity, "图片文件已丢失", Toast.LENGTH_SHORT).show();
            return;
        }

        if (dataBean.getF_Type() == 1) {
            //跳转表情贴纸页面
            if (BitmapUtils.isGif(localPath)) {
                dataBean.setGif(1);
            } else {
                dataBean.setGif(0);
            }
            // For example, a path to an existing GIF reaches TieEmojiActivity with gif set to 1.
            TieEmojiActivity.openActivity(activity, dataBean);
        }
    }

}
