/*
 * Holds typed references to the two image views of the item_picture layout, whose root is a
 * RelativeLayout. Both inflate overloads read the layout and pass its root to bind. bind looks up
 * each child by ID and builds the holder only once every lookup has succeeded, so the fields are
 * never null after construction.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final ImageView ivSelected;

  private ItemPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicShow,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's own
    // root rather than the parent, while the parent still supplies layout params. Attaching is
    // then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.iv_pic_show;
      missingId = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      missingId = "ivSelected";
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemPictureBinding((RelativeLayout) rootView, ivPicShow, ivSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
