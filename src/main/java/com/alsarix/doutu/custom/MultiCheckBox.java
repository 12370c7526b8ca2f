/*
 * Inflates an icon-and-text tab and keeps its look in step with one checked flag. The constructor
 * reads the styled attributes once and hides the image or the text when nothing is set for it. It
 * then calls applyChecked, which sets the icon and text colour and refreshes the drawable state so
 * that onCreateDrawableState can add state_checked. Later changes of the flag go through
 * setChecked, which also calls applyChecked. A click asks the nearest MultiRadioGroup ancestor to
 * check this id, or toggles the box when there is no such group.
 */
package com.alsarix.doutu.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsarix.doutu.R;

// Checkable tab (icon over text, from view_check_button) set up by the MultiCheckBox_mcb_* attributes.
public class MultiCheckBox extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state while checked, using the one extra slot that
     * onCreateDrawableState reserves.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    private final ImageView image;
    private final TextView text;
    private Drawable icon;
    private Drawable iconChecked;
    private ColorStateList textColor;
    private ColorStateList textColorChecked;

    public MultiCheckBox(Context context) {
        this(context, null);
    }

    public MultiCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false, inflate returns the layout's own root rather than this view, so
        // content is the child that gets added and searched below.
        View content = LayoutInflater.from(context).inflate(R.layout.view_check_button, this, false);
        addView(content);
        image = content.findViewById(R.id.check_item_image);
        text = content.findViewById(R.id.check_item_text);
        // The content follows this view's checked state, so state-list drawables and colours work.
        content.setDuplicateParentStateEnabled(true);
        image.setDuplicateParentStateEnabled(true);
        text.setDuplicateParentStateEnabled(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiCheckBox);
        CharSequence label = a.getText(R.styleable.MultiCheckBox_mcb_text);
        icon = a.getDrawable(R.styleable.MultiCheckBox_mcb_icon);
        iconChecked = a.getDrawable(R.styleable.MultiCheckBox_mcb_iconChecked);
        textColor = a.getColorStateList(R.styleable.MultiCheckBox_mcb_textColor);
        textColorChecked = a.getColorStateList(R.styleable.MultiCheckBox_mcb_textColorChecked);
        // Gives 0 when the attribute is unset, and the check below then keeps the layout's own
        // text size.
        float textSize = a.getDimension(R.styleable.MultiCheckBox_mcb_textSize, 0);
        int iconSize = a.getDimensionPixelSize(R.styleable.MultiCheckBox_mcb_iconSize, 0);
        // Stored directly; the applyChecked call at the end of the constructor styles the views
        // for whichever value this is.
        checked = a.getBoolean(R.styleable.MultiCheckBox_mcb_checked, false);
        a.recycle();

        // Uses the layout's own colours as the unchecked colour, so applyChecked has a colour to
        // return to on uncheck.
        if (textColor == null) {
            textColor = text.getTextColors();
        }
        text.setText(label);
        text.setVisibility(label == null ? GONE : VISIBLE);
        // The image shows if either drawable exists; with only iconChecked set, an unchecked box
        // gets the null icon from applyChecked.
        image.setVisibility(icon == null && iconChecked == null ? GONE : VISIBLE);
        if (textSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (iconSize > 0) {
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
            image.setLayoutParams(lp);
        }
        // Makes the LinearLayout take taps, so performClick runs when the tab is tapped.
        setClickable(true);
        applyChecked();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An equal value returns early, so MultiRadioGroup can set every box on each check without
        // restyling unchanged ones.
        if (this.checked != checked) {
            this.checked = checked;
            applyChecked();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** A click checks this box through its MultiRadioGroup (or toggles it outside one), then runs the click listener. */
    @Override
    public boolean performClick() {
        ViewParent parent = getParent();
        // Walks up any number of parents, so the box may sit in nested layouts inside the group.
        while (parent != null && !(parent instanceof MultiRadioGroup)) {
            parent = parent.getParent();
        }
        // The group checks this id and unchecks the others, so tapping an already checked box
        // leaves it checked.
        if (parent != null) {
            ((MultiRadioGroup) parent).check(getId());
        } else {
            toggle();
        }
        // Runs after the state change, so the click listener already sees the new isChecked value.
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    /**
     * While checked, falls back to the plain icon or colour when no checked variant was given.
     */
    private void applyChecked() {
        image.setImageDrawable(checked && iconChecked != null ? iconChecked : icon);
        text.setTextColor(checked && textColorChecked != null ? textColorChecked : textColor);
        refreshDrawableState();
    }
}
