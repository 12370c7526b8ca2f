/*
 * Holds typed references to the picture and name views of the item_emoji_class layout, found once
 * by ID so callers skip repeated lookups. Either inflate overload leads to bind, which checks each
 * view and builds the binding around the LinearLayout root that getRoot returns.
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

public final class ItemEmojiClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmojiPic;

  @NonNull
  public final TextView tvEmojiName;

  private ItemEmojiClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmojiPic,
      @NonNull TextView tvEmojiName) {
    this.rootView = rootView;
    this.ivEmojiPic = ivEmojiPic;
    this.tvEmojiName = tvEmojiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params that fit the parent but keeps it unattached.
    // The addView below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_emoji_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiClassBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "ivEmojiPic";
      ImageView ivEmojiPic = rootView.findViewById(R.id.iv_emoji_pic);
      if (ivEmojiPic == null) {
        // Leaving the labeled block skips the return and reaches the throw with missingName still
        // naming this view.
        break missingId;
      }

      missingName = "tvEmojiName";
      TextView tvEmojiName = rootView.findViewById(R.id.tv_emoji_name);
      if (tvEmojiName == null) {
        break missingId;
      }

      return new ItemEmojiClassBinding((LinearLayout) rootView, ivEmojiPic, tvEmojiName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
