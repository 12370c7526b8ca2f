package com.thl.encodeutls.gifencoder.gifdecoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Decodes a whole GIF stream into frames with Glide's StandardGifDecoder when run, then reports to its GifAction.
public class GifDecoder implements Runnable {

    /** One decoded frame and its delay in ms. */
    public static class GifFrame {
        public Bitmap image;
        public int delay;

        public GifFrame(Bitmap image, int delay) {
            this.image = image;
            this.delay = delay;
        }
    }

    private final InputStream in;
    private final GifAction action;
    private final List<GifFrame> frames = new ArrayList<>();
    private int position;

    public GifDecoder(InputStream in, GifAction action) {
        this.in = in;
        this.action = action;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
            decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
            int status = decoder.read(bos.toByteArray());
            int count = decoder.getFrameCount();
            for (int i = 0; i < count; i++) {
                decoder.advance();
                frames.add(new GifFrame(decoder.getNextFrame(), decoder.getDelay(i)));
                action.parseOk(true, i + 1);
            }
            ok = status != com.bumptech.glide.gifdecoder.GifDecoder.STATUS_FORMAT_ERROR
                    && status != com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OPEN_ERROR
                    && !frames.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        action.parseOk(ok, -1);
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Returns the next frame, starting again at the first after the last; null when there is none. */
    public GifFrame next() {
        if (frames.isEmpty()) {
            return null;
        }
        GifFrame frame = frames.get(position);
        position = (position + 1) % frames.size();
        return frame;
    }

    /** The delay of each frame in ms, in frame order. */
    public int[] getDelays() {
        int[] delays = new int[frames.size()];
        for (int i = 0; i < delays.length; i++) {
            delays[i] = frames.get(i).delay;
        }
        return delays;
    }

    /** Gives every frame its own Bitmap, so the frames handed out stay valid; nothing is pooled. */
    private static class SimpleBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
