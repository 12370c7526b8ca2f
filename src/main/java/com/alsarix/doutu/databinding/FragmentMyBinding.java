/*
 * Wraps the fragment_my layout, whose root is a NestedScrollView, and exposes each required child
 * as a final typed field. inflate builds the tree and passes its root to bind. bind looks up each
 * id in declaration order and either builds the binding or throws, naming the first view that
 * could not be found. The binding keeps references into that tree and does not change them after
 * construction.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView isVipText;

  @NonNull
  public final ImageView ivMyHead;

  /**
   * An ImageView here, whereas FragmentMineBinding types the same id as MyTextView.
   */
  @NonNull
  public final ImageView ivMyMake;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * A RelativeLayout in this layout but a LinearLayout in fragment_mine, under the same id.
   */
  @NonNull
  public final RelativeLayout ivVip;

  @NonNull
  public final LinearLayout llCancelSecretPrivacy;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFeedBack;

  /**
   * A LinearLayout here but a MyTextView in fragment_mine.
   */
  @NonNull
  public final LinearLayout llMyCollect;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvUserName;

  private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull TextView isVipText,
      @NonNull ImageView ivMyHead, @NonNull ImageView ivMyMake, @NonNull ImageView ivUserHead,
      @NonNull RelativeLayout ivVip, @NonNull LinearLayout llCancelSecretPrivacy,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llFeedBack,
      @NonNull LinearLayout llMyCollect, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.isVipText = isVipText;
    this.ivMyHead = ivMyHead;
    this.ivMyMake = ivMyMake;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.llCancelSecretPrivacy = llCancelSecretPrivacy;
    this.llContact = llContact;
    this.llFeedBack = llFeedBack;
    this.llMyCollect = llMyCollect;
    this.llMyOrder = llMyOrder;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llUserInfo = llUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. Layout_ attributes on the root are then
    // ignored until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, which keeps the returned view as the layout root
    // that bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // attachToParent true combined with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The first failed lookup breaks out with missingId naming it. For instance, a layout lacking
    // ll_share throws with a message ending in llShare, after the eleven earlier lookups
    // succeeded.
    missingId: {
      missingId = "isVipText";
      TextView isVipText = rootView.findViewById(R.id.is_vip_text);
      if (isVipText == null) {
        break missingId;
      }

      missingId = "ivMyHead";
      ImageView ivMyHead = rootView.findViewById(R.id.iv_my_head);
      if (ivMyHead == null) {
        break missingId;
      }

      missingId = "ivMyMake";
      ImageView ivMyMake = rootView.findViewById(R.id.iv_my_make);
      if (ivMyMake == null) {
        break missingId;
      }

      missingId = "ivUserHead";
      ImageView ivUserHead = rootView.findViewById(R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      missingId = "ivVip";
      RelativeLayout ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llCancelSecretPrivacy";
      LinearLayout llCancelSecretPrivacy = rootView.findViewById(R.id.ll_cancel_secret_privacy);
      if (llCancelSecretPrivacy == null) {
        break missingId;
      }

      missingId = "llContact";
      LinearLayout llContact = rootView.findViewById(R.id.ll_contact);
      if (llContact == null) {
        break missingId;
      }

      missingId = "llFeedBack";
      LinearLayout llFeedBack = rootView.findViewById(R.id.ll_feed_back);
      if (llFeedBack == null) {
        break missingId;
      }

      missingId = "llMyCollect";
      LinearLayout llMyCollect = rootView.findViewById(R.id.ll_my_collect);
      if (llMyCollect == null) {
        break missingId;
      }

      missingId = "llMyOrder";
      LinearLayout llMyOrder = rootView.findViewById(R.id.ll_my_order);
      if (llMyOrder == null) {
        break missingId;
      }

      missingId = "llSetting";
      LinearLayout llSetting = rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      missingId = "llShare";
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      missingId = "llUserInfo";
      LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
      if (llUserInfo == null) {
        break missingId;
      }

      missingId = "tvUserName";
      // Looks up tv_user_name, while FragmentMineBinding fills its tvUserName field from
      // R.id.tvUserName, so the two layouts do not share this id.
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all fourteen lookups returned views. A root that is not a
      // NestedScrollView fails this cast with ClassCastException.
      return new FragmentMyBinding((NestedScrollView) rootView, isVipText, ivMyHead, ivMyMake,
          ivUserHead, ivVip, llCancelSecretPrivacy, llContact, llFeedBack, llMyCollect, llMyOrder,
          llSetting, llShare, llUserInfo, tvUserName);
    }
    // Only reachable through a break, so missingId holds the absent view's field name rather than
    // its resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
