// Stand-in for the gesture library: touches on a group drag, pinch-scale and rotate a target view (translation, scale, rotation).
package tino.library.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class GestureViewBinder implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.2f;
    private static final float MAX_SCALE = 8f;
    private final View target;
    private float lastX, lastY, lastDistance, lastAngle;

    private GestureViewBinder(View target) {
        this.target = target;
    }

    public static GestureViewBinder bind(ViewGroup group, View target) {
        GestureViewBinder binder = new GestureViewBinder(target);
        group.setOnTouchListener(binder);
        return binder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                remember(e, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                remember(e, e.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                float x = midX(e, -1), y = midY(e, -1);
                target.setTranslationX(target.getTranslationX() + x - lastX);
                target.setTranslationY(target.getTranslationY() + y - lastY);
                if (e.getPointerCount() >= 2 && lastDistance > 0) {
                    float scale = target.getScaleX() * distance(e) / lastDistance;
                    scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                    target.setRotation(target.getRotation() + angle(e) - lastAngle);
                }
                remember(e, -1);
                break;
            default:
                break;
        }
        return true;
    }

    /** Stores centre, span and angle of the pointers, leaving out the one at index skip (it is going up). */
    private void remember(MotionEvent e, int skip) {
        lastX = midX(e, skip);
        lastY = midY(e, skip);
        boolean two = skip < 0 && e.getPointerCount() >= 2; // after a pointer goes up, wait for the next move
        lastDistance = two ? distance(e) : 0;
        lastAngle = two ? angle(e) : 0;
    }

    private static float midX(MotionEvent e, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getX(i);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private static float midY(MotionEvent e, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getY(i);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
