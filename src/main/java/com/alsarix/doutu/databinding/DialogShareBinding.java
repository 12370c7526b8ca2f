/*
 * Holds the views of the dialog_share layout: a RelativeLayout root, one ImageView and three
 * LinearLayout entries, all found by id. Construction goes from inflate to bind to the private
 * constructor. bind checks the four ids in a fixed order and throws on the first one absent, so a
 * successful binding has every field set.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatFriends;

  /**
   * Called only from bind, after all four lookups succeeded. It stores the references as given, so
   * the fields point at the live views of the inflated tree.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicShow,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWechatFriends) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
    this.shareWechatFriends = shareWechatFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivPicShow";
      // findViewById searches rootView and its descendants, so an id nested at any depth under the
      // root is found.
      ImageView ivPicShow = rootView.findViewById(R.id.iv_pic_show);
      if (ivPicShow == null) {
        break missingId;
      }

      missingId = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missingId = "shareWechat";
      LinearLayout shareWechat = rootView.findViewById(R.id.share_wechat);
      if (shareWechat == null) {
        break missingId;
      }

      missingId = "shareWechatFriends";
      LinearLayout shareWechatFriends = rootView.findViewById(R.id.share_wechat_friends);
      if (shareWechatFriends == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this layout's root must be a RelativeLayout for
      // the cast to succeed.
      return new DialogShareBinding((RelativeLayout) rootView, ivPicShow, shareQq, shareWechat,
          shareWechatFriends);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
