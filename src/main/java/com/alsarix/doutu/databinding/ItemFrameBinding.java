/*
 * Binds the item_frame layout, whose root is itself an ImageView, and exposes one more ImageView
 * found inside it by ID. inflate builds the tree and defers to bind, which checks that view and
 * wraps both.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPicShow;

  private ItemFrameBinding(@NonNull ImageView rootView, @NonNull ImageView ivPicShow) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params. The manual
    // addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one is reported.
    String missingName;
    missingId: {
      missingName = "ivPicShow";
      // findViewById also tests the root itself, so if the root carries the ID iv_pic_show,
      // ivPicShow is the root view.
      ImageView ivPicShow = rootView.findViewById(R.id.iv_pic_show);
      if (ivPicShow == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not an ImageView.
      return new ItemFrameBinding((ImageView) rootView, ivPicShow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
