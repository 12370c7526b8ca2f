/*
 * Image view whose height follows its measured width at a ratio read from XML attributes or set in
 * code. Every constructor ends in the three-argument one, which reads the ratio once. onMeasure
 * lets the parent class measure first and then replaces only the height. Each setter stores the
 * new value and requests layout so that onMeasure runs again.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnovel.common.R;

public class AspectRatioImageView extends AppCompatImageView {

    /**
     * These are the horizontal and vertical parts of the ratio; both default to 1, which gives a
     * square view.
     */
    private float aspect_ratio_x=1;
    private float aspect_ratio_y=1;

    public AspectRatioImageView(Context context) {
        this(context,null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Missing attributes fall back to 1. recycle must come after both reads because it returns
        // the TypedArray for reuse.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.AspectRatioImageView);
        aspect_ratio_x=typedArray.getFloat(R.styleable.AspectRatioImageView_aspect_ratio_x,1);
        aspect_ratio_y=typedArray.getFloat(R.styleable.AspectRatioImageView_aspect_ratio_y,1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The height from super is discarded and recomputed as width times y over x; for example,
        // width 300 with x 4 and y 3 gives 225, and the int cast truncates any fraction.
        setMeasuredDimension(width, (int)(width * (aspect_ratio_y/aspect_ratio_x)));
    }

    public void setAspect_ratio_x(float aspect_ratio_x) {
        this.aspect_ratio_x = aspect_ratio_x;
        requestLayout();
    }

    public void setAspect_ratio_y(float aspect_ratio_y) {
        this.aspect_ratio_y = aspect_ratio_y;
        requestLayout();
    }

    /**
     * Sets both parts with a single layout request.
     */
    public void setAspect_ratio_x_y(float aspect_ratio_x, float aspect_ratio_y){
        this.aspect_ratio_x = aspect_ratio_x;
        this.aspect_ratio_y = aspect_ratio_y;
        requestLayout();
    }
}
