/*
 * Wraps the item_emoji layout so callers reach its RoundedImageView and name TextView through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * child by ID once and builds the binding. getRoot hands back the LinearLayout at the top of the
 * layout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarix.doutu.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivEmojiPic;

  @NonNull
  public final TextView tvEmojiName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ItemEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivEmojiPic, @NonNull TextView tvEmojiName) {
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
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view.
    // Attaching is done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "ivEmojiPic";
      RoundedImageView ivEmojiPic = rootView.findViewById(R.id.iv_emoji_pic);
      if (ivEmojiPic == null) {
        break missingId;
      }

      missingName = "tvEmojiName";
      TextView tvEmojiName = rootView.findViewById(R.id.tv_emoji_name);
      if (tvEmojiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEmojiBinding((LinearLayout) rootView, ivEmojiPic, tvEmojiName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
