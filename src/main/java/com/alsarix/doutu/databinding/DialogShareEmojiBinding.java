/*
 * Binds the dialog_share_emoji layout: a LinearLayout root and thirteen child views of five widget
 * types, all fetched by id in bind. The inflate overloads delegate to bind. bind walks the ids one
 * by one, setting missingId before each lookup, so the first null ends the chain with a precise
 * error. The private constructor is called only when all thirteen resolve.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogShareEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, like ivLoveText. bind assigns findViewById's generic result to this type,
   * so the view with id iv_back must be a TextView or a subclass, or that implicit cast throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView ivLoveText;

  @NonNull
  public final ImageView ivPicShow;

  /**
   * A RelativeLayout nested inside the LinearLayout root. It is looked up like the other children
   * and is not the root.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout shareCollect;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareSave;

  @NonNull
  public final Button shareSend;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatFriends;

  @NonNull
  public final TextView tvShowName;

  /**
   * Parameter order must match the call in bind. Several adjacent parameters share a type, so
   * swapping two LinearLayout arguments would compile yet bind the wrong views to the fields.
   */
  private DialogShareEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivLove, @NonNull TextView ivLoveText,
      @NonNull ImageView ivPicShow, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout shareCollect, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareSave, @NonNull Button shareSend, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWechatFriends, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDismiss = ivDismiss;
    this.ivLove = ivLove;
    this.ivLoveText = ivLoveText;
    this.ivPicShow = ivPicShow;
    this.rlContent = rlContent;
    this.shareCollect = shareCollect;
    this.shareQq = shareQq;
    this.shareSave = shareSave;
    this.shareSend = shareSend;
    this.shareWechat = shareWechat;
    this.shareWechatFriends = shareWechatFriends;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root take layout params from the
    // container. Attachment, when requested, is done by addView below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivBack";
      TextView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivDismiss";
      ImageView ivDismiss = rootView.findViewById(R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

      missingId = "ivLove";
      ImageView ivLove = rootView.findViewById(R.id.iv_love);
      if (ivLove == null) {
        break missingId;
      }

      missingId = "ivLoveText";
      TextView ivLoveText = rootView.findViewById(R.id.iv_love_text);
      if (ivLoveText == null) {
        break missingId;
      }

      missingId = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(R.id.iv_pic_show);
      if (ivPicShow == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingId = "shareCollect";
      LinearLayout shareCollect = rootView.findViewById(R.id.share_collect);
      if (shareCollect == null) {
        break missingId;
      }

      missingId = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missingId = "shareSave";
      LinearLayout shareSave = rootView.findViewById(R.id.share_save);
      if (shareSave == null) {
        break missingId;
      }

      // Unlike the other share entries, which are LinearLayouts, this one is assigned as a Button,
      // so the view with id share_send must be a Button or a subclass.
      missingId = "shareSend";
      Button shareSend = rootView.findViewById(R.id.share_send);
      if (shareSend == null) {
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

      missingId = "tvShowName";
      TextView tvShowName = rootView.findViewById(R.id.tv_show_name);
      if (tvShowName == null) {
        break missingId;
      }

      // All thirteen non-null views reach this point. Casting rootView to LinearLayout throws
      // ClassCastException if the layout's root has another type.
      return new DialogShareEmojiBinding((LinearLayout) rootView, ivBack, ivDismiss, ivLove,
          ivLoveText, ivPicShow, rlContent, shareCollect, shareQq, shareSave, shareSend,
          shareWechat, shareWechatFriends, tvShowName);
    }
    // missingId names the first absent field in lookup order. For example, it is "ivLove" when
    // iv_back and iv_dismiss resolve but iv_love does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
