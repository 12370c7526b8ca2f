/*
 * Reserves a gap after each RecyclerView item and paints that gap as a solid band. getItemOffsets
 * adds mDividerHeight below each item (vertical) or to its right (horizontal), and onDraw fills
 * the same region with mPaint, so both methods must use the same orientation test. Height and
 * colour are fixed at construction, and each constructor builds its own paint.
 */
package com.selnovel.common.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels, used both as the reserved offset and as the band thickness; it stays 40
     * unless the three-argument constructor sets it.
     */
    private int mDividerHeight = 40;
    private int mDividerColor = Color.RED;
    private Paint mPaint;
    /**
     * Compared only against LinearLayoutManager.VERTICAL, so any other value gets the horizontal
     * layout.
     */
    private int mOrientation;


    public LinearDividerDecoration(int orientation) {
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mDividerColor);
    }


    public LinearDividerDecoration(int orientation, int dividerHeight, int color) {
        mDividerHeight = dividerHeight;
        mDividerColor = color;
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mDividerColor);
    }


    /**
     * 创建 竖直 默认分割线
     */
    public static LinearDividerDecoration getVerticalDefault(){
        // The 6dp height is converted to pixels by SizeUtils at call time, so it depends on screen
        // density; for example, it is 18px at density 3.
        return new LinearDividerDecoration(LinearLayoutManager.VERTICAL, SizeUtils.dp2px(6f), Color.parseColor("#DCDCDC"));
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets this offset, including the last one, so a band also follows the
            // final item.
            outRect.set(0, 0, 0, mDividerHeight);//左上右下
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }



    /**
     * Draws a band after each visible child, covering the offset reserved in getItemOffsets: full
     * width below it when vertical, full height right of it when horizontal.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            final int left = 0;
            final int right = parent.getWidth();
            final int top = view.getBottom();
            final int bottom = view.getBottom() + mDividerHeight;
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(left, top, right, bottom, mPaint);
            } else {
                // The horizontal band starts at the child's right edge and spans the parent's full
                // height.
                c.drawRect(view.getRight(), 0, view.getRight() + mDividerHeight, parent.getHeight(), mPaint);
            }
        }
        c.restore();
    }


}
