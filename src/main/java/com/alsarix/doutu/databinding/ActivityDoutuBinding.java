/*
 * Binds the activity_doutu layout to typed, non-null fields for a FrameLayout, a RecyclerView, a
 * LinearLayout and a TextView. Both inflate overloads finish in bind, which checks the four ids in
 * order and builds the binding only when every one resolves.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityDoutuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView itemContent;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final TextView tvNoContent;

  private ActivityDoutuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RecyclerView itemContent, @NonNull LinearLayout llNoContent,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.itemContent = itemContent;
    this.llNoContent = llNoContent;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView afterwards, so bind receives the
    // layout's own root rather than the parent, which inflate returns when told to attach.
    View root = inflater.inflate(R.layout.activity_doutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoutuBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // missingView is overwritten before each lookup, so when several ids are absent only the first
    // in this order, flContent through tvNoContent, is reported.
    missingId: {
      missingView = "flContent";
      // Each lookup assumes its id resolves to the type shown. A different widget type throws
      // ClassCastException instead of the missing-view error.
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingView = "itemContent";
      RecyclerView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingView = "llNoContent";
      LinearLayout llNoContent = rootView.findViewById(R.id.ll_no_content);
      if (llNoContent == null) {
        break missingId;
      }

      missingView = "tvNoContent";
      TextView tvNoContent = rootView.findViewById(R.id.tv_no_content);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ActivityDoutuBinding((LinearLayout) rootView, flContent, itemContent, llNoContent,
          tvNoContent);
    }
    // Reached only through a break; the message joins the fixed prefix and the field name, e.g.
    // "Missing required view with ID: llNoContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
