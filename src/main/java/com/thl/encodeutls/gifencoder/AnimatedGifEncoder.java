package com.thl.encodeutls.gifencoder;

import android.graphics.Bitmap;

// GIF encoder handing on to Glide's AnimatedGifEncoder; setDelay applies to the frames added after it.
public class AnimatedGifEncoder extends com.bumptech.glide.gifencoder.AnimatedGifEncoder {

    private int frames;

    /** Adds a frame; a null frame is skipped and returns false. */
    @Override
    public boolean addFrame(Bitmap im) {
        if (im == null || im.isRecycled()) {
            return false;
        }
        boolean added = super.addFrame(im);
        if (added) {
            frames++;
        }
        return added;
    }

    /** Closes the GIF; false when it was not started or holds no frame. */
    @Override
    public boolean finish() {
        return super.finish() && frames > 0;
    }
}
