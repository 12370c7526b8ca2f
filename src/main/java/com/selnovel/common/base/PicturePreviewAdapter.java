/*
 * Pager adapter that shows one zoomable PhotoView per image path and recycles the views through a
 * small pool of weak references. instantiateItem takes a view from the pool, creating one or two
 * when the pool is empty or has been cleared by garbage collection, then fills the view and
 * removes it from the pool; destroyItem puts it back after detaching it. Taps on any view go to
 * the supplied listener.
 */
package com.selnovel.common.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览适配器
 */
public class PicturePreviewAdapter extends PagerAdapter {

    private static final String TAG = "PhotoAdapter";
    private List<String> imageUrls;
    //缓存的View
    private List<WeakReference<PhotoView>> cahceViews;
    private Context mContext;
    private ItemTapClickListener itemTapClickListener;

    public interface ItemTapClickListener {
        void onClick();
    }

    public PicturePreviewAdapter(List<String> imageUrls, Context mContext, ItemTapClickListener itemTapClickListener) {
        this.imageUrls = imageUrls;
        this.cahceViews = new ArrayList<>();
        this.mContext = mContext;
        this.itemTapClickListener = itemTapClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null == imageUrls ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //先创建一张图
        if (cahceViews.isEmpty()) {
            // At most two views are made up front: one path gives a pool of one, while five paths
            // give a pool of two.
            initView(imageUrls.size() < 2 ? imageUrls.size() : 2);
        }
        PhotoView photoView = cahceViews.get(0).get();
        // The first pooled view was collected, so the pool is rebuilt with two fresh views.
        if (photoView == null) {
            cahceViews.clear();
            initView(2);
            photoView = cahceViews.get(0).get();
        }
        // The view is added only when it has no parent, so it is never added to a container twice.
        if (photoView.getParent() == null) {
            container.addView(photoView);
        }
        String url = imageUrls.get(position);
        String type = getType(url);
        try {
            switch (type) {
                case "0"://网络
                    break;
                case "1"://本地
                    // Paths without the http prefix are decoded as local files; any exception is
                    // printed and the view is still returned.
                    photoView.setImageBitmap(BitmapFactory.decodeFile(url));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Taking the view out of the pool keeps it from going to a second page until destroyItem
        // returns it.
        cahceViews.remove(0);
        return photoView;
    }

    public void initView(int size) {
        PhotoView photoView;
        for (int i = 0; i < size; i++) {
            photoView = new PhotoView(mContext);
            // A tap anywhere on the photo calls the listener; zoom runs from 1x to 16x, and the
            // view fills its parent with the image fitted to the center.
            photoView.setOnViewTapListener((view, x, y) -> itemTapClickListener.onClick());
            photoView.setZoomable(true);
            photoView.setMaximumScale(16f);
            photoView.setMinimumScale(1f);
            photoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.
                    LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            photoView.setAdjustViewBounds(true);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cahceViews.add(new WeakReference(photoView));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view goes back into the pool as it is removed, so the next instantiateItem can reuse
        // it.
        cahceViews.add(new WeakReference((PhotoView) object));
        container.removeView((View) object);
    }

    /**
     * 网络：0
     * 本地：1
     */
    private String getType(String uri) {
        String result;
        // Any path that begins with http, including https, counts as network; every other path
        // counts as local.
        if (uri.startsWith("http")) {//网络
            result = "0";
        } else {//本地
            result = "1";
        }
        return result;
    }
}
