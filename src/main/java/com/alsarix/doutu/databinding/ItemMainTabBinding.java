/*
 * Binds the item_main_tab layout, a LinearLayout with an image view and a text view under the IDs
 * itemHomeImage and itemHomeText. inflate creates and optionally attaches the tree, then bind
 * finds both children, building the binding or throwing with the first missing name. getRoot
 * returns the LinearLayout.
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

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeImage;

  @NonNull
  public final TextView itemHomeText;

  /**
   * Reached only through bind, so both child fields are known to be non-null.
   */
  private ItemMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHomeImage,
      @NonNull TextView itemHomeText) {
    this.rootView = rootView;
    this.itemHomeImage = itemHomeImage;
    this.itemHomeText = itemHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives layout params without attaching. The manual addView
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "itemHomeImage";
      ImageView itemHomeImage = rootView.findViewById(R.id.itemHomeImage);
      if (itemHomeImage == null) {
        break missingId;
      }

      missingName = "itemHomeText";
      TextView itemHomeText = rootView.findViewById(R.id.itemHomeText);
      if (itemHomeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemMainTabBinding((LinearLayout) rootView, itemHomeImage, itemHomeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
