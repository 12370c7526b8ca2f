// Stand-in for the cartoon library: an effect result (bitmap + status code, 200 = done).
package com.cartoon;

import android.graphics.Bitmap;

public class BitmapVo {
    public Bitmap result;
    public int statusCode;

    public BitmapVo(Bitmap result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
