/*
 * Binds the activity_home layout to typed, non-null fields for a FrameLayout, a RelativeLayout, a
 * MultiRadioGroup and five MultiCheckBox views. Both inflate overloads end in bind, which resolves
 * the eight ids in declaration order and constructs the binding only when all are present,
 * otherwise throwing a NullPointerException naming the first missing field. Fields are public and
 * final, so callers read the views directly and the set cannot change after binding.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.MultiCheckBox;
import com.alsarix.doutu.custom.MultiRadioGroup;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final MultiRadioGroup mainRadioGroup;

  /**
   * The five check boxes are separate fields bound to ids main_rb_1 through main_rb_5; this class
   * neither groups them nor links them to mainRadioGroup.
   */
  @NonNull
  public final MultiCheckBox mainRb1;

  @NonNull
  public final MultiCheckBox mainRb2;

  @NonNull
  public final MultiCheckBox mainRb3;

  @NonNull
  public final MultiCheckBox mainRb4;

  @NonNull
  public final MultiCheckBox mainRb5;

  @NonNull
  public final RelativeLayout rlContent;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull MultiRadioGroup mainRadioGroup, @NonNull MultiCheckBox mainRb1,
      @NonNull MultiCheckBox mainRb2, @NonNull MultiCheckBox mainRb3,
      @NonNull MultiCheckBox mainRb4, @NonNull MultiCheckBox mainRb5,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mainRadioGroup = mainRadioGroup;
    this.mainRb1 = mainRb1;
    this.mainRb2 = mainRb2;
    this.mainRb3 = mainRb3;
    this.mainRb4 = mainRb4;
    this.mainRb5 = mainRb5;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach keeps root as the layout's own view,
    // which bind must cast to LinearLayout; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // Example: if main_rb_3 is missing, the block breaks after setting missingView to "mainRb3",
    // so mainRb4, mainRb5 and rlContent are never looked up.
    missingId: {
      missingView = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingView = "mainRadioGroup";
      // Each lookup assumes the id maps to that widget class. A mismatch throws ClassCastException
      // rather than the missing-view error.
      MultiRadioGroup mainRadioGroup = rootView.findViewById(R.id.main_radio_group);
      if (mainRadioGroup == null) {
        break missingId;
      }

      missingView = "mainRb1";
      MultiCheckBox mainRb1 = rootView.findViewById(R.id.main_rb_1);
      if (mainRb1 == null) {
        break missingId;
      }

      missingView = "mainRb2";
      MultiCheckBox mainRb2 = rootView.findViewById(R.id.main_rb_2);
      if (mainRb2 == null) {
        break missingId;
      }

      missingView = "mainRb3";
      MultiCheckBox mainRb3 = rootView.findViewById(R.id.main_rb_3);
      if (mainRb3 == null) {
        break missingId;
      }

      missingView = "mainRb4";
      MultiCheckBox mainRb4 = rootView.findViewById(R.id.main_rb_4);
      if (mainRb4 == null) {
        break missingId;
      }

      missingView = "mainRb5";
      MultiCheckBox mainRb5 = rootView.findViewById(R.id.main_rb_5);
      if (mainRb5 == null) {
        break missingId;
      }

      missingView = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, flContent, mainRadioGroup, mainRb1,
          mainRb2, mainRb3, mainRb4, mainRb5, rlContent);
    }
    // Only reachable by a break, so missingView always holds a name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
