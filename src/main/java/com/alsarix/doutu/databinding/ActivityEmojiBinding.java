/*
 * Binds the activity_emoji layout to non-null fields for one nested LinearLayout and one TextView,
 * found by id in bind after either inflate overload creates the view tree; a missing id produces a
 * NullPointerException naming the field instead of a binding.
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

public final class ActivityEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final TextView tvNoContent;

  private ActivityEmojiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoContent,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned root is the layout's own view,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // With only two lookups, the order decides the report: if neither id exists, the message names
    // llNoContent.
    missingId: {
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

      // Also throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityEmojiBinding((LinearLayout) rootView, llNoContent, tvNoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
