// Stand-in for RxImagePicker: image loader the app registers with RxImagePicker.init (the system picker draws its own thumbnails).
package com.rx.img;

import android.widget.ImageView;

public interface RxImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
