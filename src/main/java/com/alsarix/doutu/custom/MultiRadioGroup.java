package com.alsarix.doutu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

// Radio group over MultiCheckBox descendants at any depth: checking one unchecks the others.
public class MultiRadioGroup extends LinearLayout {

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks the descendant MultiCheckBox with this id and unchecks the rest; other ids are ignored. */
    public void check(int id) {
        if (id == View.NO_ID || !(findViewById(id) instanceof MultiCheckBox)) {
            return;
        }
        checkIn(this, id);
    }

    private static void checkIn(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MultiCheckBox) {
                ((MultiCheckBox) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                checkIn((ViewGroup) child, id);
            }
        }
    }
}
