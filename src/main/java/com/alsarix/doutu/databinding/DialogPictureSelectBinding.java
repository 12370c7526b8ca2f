/*
 * Binds the dialog_picture_select layout, a LinearLayout root holding two LinearLayout children at
 * ll_select and ll_take. The inflate overloads inflate the layout and pass it to bind. bind finds
 * both children and returns the binding, or throws if either is missing.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogPictureSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTake;

  private DialogPictureSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llTake) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.llTake = llTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // ll_select is checked before ll_take. When both are missing, only llSelect is named, because
    // the first null exits the block.
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        missingName = "llSelect";
        break missingId;
      }

      id = R.id.ll_take;
      LinearLayout llTake = rootView.findViewById(id);
      if (llTake == null) {
        missingName = "llTake";
        break missingId;
      }

      // The root and both children are all LinearLayouts, so a wrong argument order would still
      // compile. llSelect and llTake must stay in the constructor's parameter order.
      return new DialogPictureSelectBinding((LinearLayout) rootView, llSelect, llTake);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
