/*
 * Binds the activity_helper layout to two non-null ImageView fields, ivBack and ivBreak, found by
 * id in bind once either inflate overload has built the view tree; if either is absent, bind
 * throws rather than return a partial binding.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBreak;

  private ActivityHelperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBreak) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBreak = ivBreak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no container-specific layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    missingId: {
      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "ivBreak";
      // If the layout lacks this id, the exception names ivBreak even though ivBack was found.
      ImageView ivBreak = rootView.findViewById(R.id.ivBreak);
      if (ivBreak == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the root is cast to LinearLayout and stored
      // for getRoot.
      return new ActivityHelperBinding((LinearLayout) rootView, ivBack, ivBreak);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
