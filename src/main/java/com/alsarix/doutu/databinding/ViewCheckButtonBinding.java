/*
 * Wraps the view_check_button layout, a LinearLayout holding an image and a text view, and gives
 * typed access to both children. Callers get an instance either by inflating the layout through
 * one of the inflate overloads or by wrapping an existing view with bind; both routes end in bind,
 * which looks up each child by id.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ViewCheckButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkItemImage;

  @NonNull
  public final TextView checkItemText;

  private ViewCheckButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkItemImage,
      @NonNull TextView checkItemText) {
    this.rootView = rootView;
    this.checkItemImage = checkItemImage;
    this.checkItemText = checkItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent is only used for layout params, and
    // attaching happens just below so every route reaches bind the same way.
    View root = inflater.inflate(R.layout.view_check_button, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each failed lookup records the field name and breaks out of this block, so one throw below
    // covers every missing child.
    missingId: {
      ImageView checkItemImage = rootView.findViewById(R.id.check_item_image);
      if (checkItemImage == null) {
        missingId = "checkItemImage";
        break missingId;
      }

      TextView checkItemText = rootView.findViewById(R.id.check_item_text);
      if (checkItemText == null) {
        missingId = "checkItemText";
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ViewCheckButtonBinding((LinearLayout) rootView, checkItemImage, checkItemText);
    }
    // Example: a layout without check_item_text gives the message "Missing required view with ID:
    // checkItemText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
