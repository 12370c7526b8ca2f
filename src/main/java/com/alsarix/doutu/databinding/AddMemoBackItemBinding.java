/*
 * Binds the add_memo_back_item layout, a RelativeLayout root with three children held in public
 * final fields. inflate passes the inflated root to bind, which finds each child and either builds
 * the binding or throws on the first missing id.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class AddMemoBackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed ImageView despite the tv prefix, and found under the id tv_pic.
   */
  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final ImageView vipIcon;

  private AddMemoBackItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView tvPic, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.content = content;
    this.tvPic = tvPic;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemoBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemoBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the RelativeLayout itself; the parent,
    // if given, only supplies LayoutParams, and addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_memo_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content, then tvPic, then vipIcon; a missing view throws NullPointerException naming
   * its field, and a root that is not a RelativeLayout throws ClassCastException at the final
   * cast.
   */
  @NonNull
  public static AddMemoBackItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "tvPic";
      ImageView tvPic = rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        break missingId;
      }

      missingId = "vipIcon";
      ImageView vipIcon = rootView.findViewById(R.id.vip_icon);
      if (vipIcon == null) {
        break missingId;
      }

      return new AddMemoBackItemBinding((RelativeLayout) rootView, content, tvPic, vipIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
