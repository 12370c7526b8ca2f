package com.thl.doutuframe.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.alsarix.doutu.custom.ColorSelectImageView;

// Colour palette of the frame's make dialogs; setListener reports the colour under the touch.
public class ColorTagImageView extends ColorSelectImageView {

    public ColorTagImageView(Context context) {
        super(context);
    }

    public ColorTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
