/*
 * Without a drawable it paints a hue gradient crossed by a vertical white-to-black fade; with one,
 * it draws the drawable normally. Down, move and up events map to a pixel through colorAt, which
 * recomputes the gradient colour arithmetically or, with a drawable, reads a bitmap of the view
 * captured once per gesture. Fully transparent pixels are never reported to the listener.
 */
package com.alsarix.doutu.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

// Colour palette: reports the colour under the touch; without a drawable it draws a hue gradient.
public class ColorSelectImageView extends ImageView {

    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectListener listener;
    /**
     * Rendered copy of the view used in drawable mode; cleared on each ACTION_DOWN, so a new image
     * or size is picked up by the next gesture.
     */
    private Bitmap snapshot;

    public ColorSelectImageView(Context context) {
        super(context);
    }

    public ColorSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight();
        // Hue runs left to right; white fades out towards the middle and black fades in below it.
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{0xFFFFFFFF, 0x00FFFFFF, 0x00000000, 0xFF000000},
                new float[]{0f, 0.5f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        // Second pass over the hue rectangle: white fades from the top edge to nothing at
        // mid-height, then black grows to full at the bottom.
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            // A view not yet laid out has no pixels to sample; returning false leaves the touch to
            // others.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            snapshot = null;
            if (getParent() != null) {
                // Stops scrolling parents from taking the gesture, so a drag across the palette
                // keeps reporting colours.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            int color = colorAt(event.getX(), event.getY());
            // Alpha 0 marks a transparent spot of the drawable and is skipped; gradient colours
            // are built with full alpha, so they are always reported.
            if (Color.alpha(color) != 0 && listener != null) {
                listener.onColorSelect(color);
            }
            if (action == MotionEvent.ACTION_UP) {
                // Reports the finished gesture as a click so click listeners and accessibility see
                // it.
                performClick();
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The colour shown at (x, y), clamped into the view. */
    private int colorAt(float x, float y) {
        int w = getWidth(), h = getHeight();
        int px = Math.max(0, Math.min(w - 1, (int) x));
        // Clamping keeps getPixel in bounds even when the finger leaves the view.
        int py = Math.max(0, Math.min(h - 1, (int) y));
        if (getDrawable() == null) {
            // Same colour as onDraw paints there.
            int base = Color.HSVToColor(new float[]{360f * px / w, 1f, 1f});
            float t = (float) py / h;
            // Top half mixes toward white, bottom half toward black: at t 0.25 white is 0.5, at t
            // 0.75 black is 0.5.
            float white = t < 0.5f ? 1f - 2f * t : 0f;
            float black = t > 0.5f ? 2f * t - 1f : 0f;
            return Color.rgb(mix(Color.red(base), white, black),
                    mix(Color.green(base), white, black), mix(Color.blue(base), white, black));
        }
        if (snapshot == null) {
            snapshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // draw renders the whole view, background included, into the bitmap, so the sample
            // matches what is on screen.
            draw(new Canvas(snapshot));
        }
        return snapshot.getPixel(px, py);
    }

    private static int mix(int channel, float white, float black) {
        // Lifts the channel toward 255 by white, then darkens by black: channel 0 with white 0.5
        // gives 127.5, rounded to 128.
        float c = channel + (255 - channel) * white;
        return Math.round(c * (1f - black));
    }
}
