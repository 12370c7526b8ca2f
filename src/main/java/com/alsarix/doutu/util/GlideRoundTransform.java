// Glide transformation: centre-crops the image and rounds its corners (radius in dp), inset by a margin (px).
package com.alsarix.doutu.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;
    private final int margin;

    public GlideRoundTransform(int radiusDp, int margin) {
        // Converts dp to pixels with the system display density, e.g. 8 dp at density 3 gives a 24
        // px radius.
        this.radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Centre-cropping first makes the bitmap exactly outWidth by outHeight, so the rounded
        // rectangle covers the whole target.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha is needed so the rounded corners and the margin band stay transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only the inset rectangle is painted, e.g. a 200 px square with margin 10 fills 10 to 190
        // on each axis; the shader maps source pixels one to one, so the margin cuts off the image
        // edge instead of shrinking it.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and margin are part of the key, so transforms with different values do not share
        // cached results.
        messageDigest.update(("GlideRoundTransform" + radius + "," + margin).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius && ((GlideRoundTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius) * 31 + margin;
    }
}
