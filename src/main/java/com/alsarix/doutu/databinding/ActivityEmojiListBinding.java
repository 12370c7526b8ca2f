/*
 * Binds the activity_emoji_list layout to non-null fields for a nested LinearLayout and a
 * TextView; it uses the same ids as the emoji binding but inflates a different layout, so each
 * binding resolves only within its own tree.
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

public final class ActivityEmojiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final TextView tvNoContent;

  private ActivityEmojiListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoContent, @NonNull TextView tvNoContent) {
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
  public static ActivityEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, leaving the caller to add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emoji_list, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiListBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // Lookups search rootView and its descendants; the first null breaks out with missingView
    // naming that field, and later ids are not checked.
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

      return new ActivityEmojiListBinding((LinearLayout) rootView, llNoContent, tvNoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
