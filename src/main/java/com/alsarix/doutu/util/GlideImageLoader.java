/*
 * Builds one Glide request per picker thumbnail: centre-crop always applies, and the target size
 * is fixed only when both dimensions are known.
 */
package com.alsarix.doutu.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rx.img.RxImageLoader;

// Thumbnail loader registered with RxImagePicker.init: loads the picture with Glide.
public class GlideImageLoader implements RxImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        RequestOptions options = new RequestOptions().centerCrop();
        // A zero or negative width or height leaves sizing to Glide, which then measures the
        // ImageView.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(imageView).load(path).apply(options).into(imageView);
    }
}
