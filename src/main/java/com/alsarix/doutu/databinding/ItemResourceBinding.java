/*
 * Wraps the item_resource layout, a LinearLayout root holding a View named bottom and a TextView,
 * so callers can reach both without repeated lookups. inflate delegates to bind, which resolves
 * the two IDs in a fixed order and fails at the first one that is absent.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView hotText1;

  private ItemResourceBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull TextView hotText1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.hotText1 = hotText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.bottom;
      missingId = "bottom";
      // bottom is typed only as View, so any widget with that ID passes this lookup. The TextView
      // lookup below instead throws ClassCastException if the view it finds is of another type.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.hot_text1;
      missingId = "hotText1";
      TextView hotText1 = rootView.findViewById(id);
      if (hotText1 == null) {
        break missingId;
      }

      return new ItemResourceBinding((LinearLayout) rootView, bottom, hotText1);
    }
    // If both views are absent, only "bottom" is reported, because it is looked up first and the
    // break skips the second lookup. The message then reads "Missing required view with ID:
    // bottom".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
