// Stand-in for thl_cartoon: avatar effects computed on this device with simple pixel filters (no server is called).
package com.thl.thl_cartoon;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cartoon.BitmapVo;

public class AvatarUtil {
    private static final int MAX_SIDE = 512;

    public interface OnDealListener {
        void onSuccess(BitmapVo vo);

        void onFailed(String errorInfo, int errorCode);
    }

    /** Cartoon look (posterized colours, dark outlines). serverUrl is ignored; the listener is called on a worker thread. */
    public static void changeAvatar1(Bitmap source, String serverUrl, OnDealListener listener) {
        new Thread(() -> {
            BitmapVo vo;
            try {
                int[][] img = read(source);
                int w = img[0][0], h = img[0][1];
                int[] px = img[1], lum = luminance(px), out = new int[px.length];
                for (int i = 0; i < px.length; i++) {
                    int y = i / w, x = i % w;
                    int edge = (x > 0 && y > 0 && x < w - 1 && y < h - 1) ? sobel(lum, w, x, y) : 0;
                    out[i] = edge > 160 ? Color.rgb(30, 30, 30) : Color.rgb(level(Color.red(px[i])), level(Color.green(px[i])), level(Color.blue(px[i])));
                }
                vo = new BitmapVo(write(out, w, h), 200);
            } catch (Throwable t) {
                listener.onFailed(String.valueOf(t.getMessage()), -1);
                return;
            }
            listener.onSuccess(vo);
        }, "avatar-cartoon").start();
    }

    /** Mixes the picture with a background/style image (55 : 45). */
    public static BitmapVo styleTransfer(Bitmap content, Bitmap style) {
        return mix(content, style, false);
    }

    /** Multiplies the picture with a texture image. */
    public static BitmapVo table(Bitmap content, Bitmap table) {
        return mix(content, table, true);
    }

    /** Pencil sketch: light background, dark edges. */
    public static BitmapVo Sketch(Bitmap source) {
        int[][] img = read(source);
        int w = img[0][0], h = img[0][1];
        int[] lum = luminance(img[1]), out = new int[lum.length];
        for (int i = 0; i < out.length; i++) {
            int y = i / w, x = i % w;
            int edge = (x > 0 && y > 0 && x < w - 1 && y < h - 1) ? sobel(lum, w, x, y) : 0;
            int v = 255 - Math.min(255, edge);
            out[i] = Color.rgb(v, v, v);
        }
        return new BitmapVo(write(out, w, h), 200);
    }

    /** Grey emboss (carved stone). */
    public static BitmapVo carving(Bitmap source) {
        return emboss(source, true);
    }

    /** Coloured emboss (relief). */
    public static BitmapVo relief(Bitmap source) {
        return emboss(source, false);
    }

    private static BitmapVo emboss(Bitmap source, boolean grey) {
        int[][] img = read(source);
        int w = img[0][0], h = img[0][1];
        int[] px = img[1], lum = luminance(px), out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int y = i / w, x = i % w;
            int j = (y > 0 && x > 0) ? i - w - 1 : i;
            if (grey) {
                int v = clamp(128 + lum[i] - lum[j]);
                out[i] = Color.rgb(v, v, v);
            } else {
                out[i] = Color.rgb(clamp(128 + Color.red(px[i]) - Color.red(px[j])),
                        clamp(128 + Color.green(px[i]) - Color.green(px[j])),
                        clamp(128 + Color.blue(px[i]) - Color.blue(px[j])));
            }
        }
        return new BitmapVo(write(out, w, h), 200);
    }

    /** A missing second image is replaced by a generated warm gradient. */
    private static BitmapVo mix(Bitmap content, Bitmap other, boolean multiply) {
        int[][] img = read(content);
        int w = img[0][0], h = img[0][1];
        int[] px = img[1], out = new int[px.length];
        int[] ov = null;
        if (other != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(other, w, h, true);
            ov = new int[w * h];
            scaled.getPixels(ov, 0, w, 0, 0, w, h);
            if (scaled != other) {
                scaled.recycle();
            }
        }
        for (int i = 0; i < px.length; i++) {
            int o = ov != null ? ov[i] : Color.rgb(255, 200 + 55 * (i / w) / h, 150 + 100 * (i % w) / w);
            int r1 = Color.red(px[i]), g1 = Color.green(px[i]), b1 = Color.blue(px[i]);
            int r2 = Color.red(o), g2 = Color.green(o), b2 = Color.blue(o);
            out[i] = multiply ? Color.rgb(r1 * r2 / 255, g1 * g2 / 255, b1 * b2 / 255)
                    : Color.rgb((r1 * 55 + r2 * 45) / 100, (g1 * 55 + g2 * 45) / 100, (b1 * 55 + b2 * 45) / 100);
        }
        return new BitmapVo(write(out, w, h), 200);
    }

    /** Returns {{width, height}, pixels} of the source scaled down to at most MAX_SIDE. */
    private static int[][] read(Bitmap source) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap scaled = (w == source.getWidth() && h == source.getHeight()) ? source : Bitmap.createScaledBitmap(source, w, h, true);
        int[] px = new int[w * h];
        scaled.getPixels(px, 0, w, 0, 0, w, h);
        if (scaled != source) {
            scaled.recycle();
        }
        return new int[][]{{w, h}, px};
    }

    private static Bitmap write(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] luminance(int[] px) {
        int[] lum = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            lum[i] = (Color.red(px[i]) * 299 + Color.green(px[i]) * 587 + Color.blue(px[i]) * 114) / 1000;
        }
        return lum;
    }

    private static int sobel(int[] l, int w, int x, int y) {
        int i = y * w + x;
        int gx = l[i - w + 1] + 2 * l[i + 1] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - 1] - l[i + w - 1];
        int gy = l[i + w - 1] + 2 * l[i + w] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - w] - l[i - w + 1];
        return (int) Math.sqrt(gx * gx + gy * gy);
    }

    private static int level(int c) {
        return Math.min(255, (c / 51) * 51 + 25);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
