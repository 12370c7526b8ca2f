/*
 * Wraps the view tree of the activity_vip layout, a RelativeLayout root holding 24 child views, in
 * one object whose public final fields point directly at those children. Both inflate overloads
 * build the tree from the layout resource and pass it to bind. bind is the only caller of the
 * private constructor, so every instance comes from a lookup that found all 24 ids. Callers then
 * read the fields and getRoot without searching the tree again; the class keeps no other state and
 * never changes the views it holds.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, narrowed to RelativeLayout, kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a successful lookup in bind,
   * so it is non-null for the life of the binding and refers to a view inside rootView.
   */
  @NonNull
  public final TextView alTvPrivate;

  @NonNull
  public final TextView alTvUserAgreement;

  @NonNull
  public final ImageView avIvAli;

  @NonNull
  public final ImageView avIvUserHead;

  @NonNull
  public final ImageView avIvWexin;

  @NonNull
  public final LinearLayout avLlAli;

  @NonNull
  public final LinearLayout avLlWeixin;

  @NonNull
  public final RelativeLayout avRlTop;

  @NonNull
  public final TextView avTvPay;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final ImageView fmIvUserHead;

  @NonNull
  public final LinearLayout fmLlUserTop;

  @NonNull
  public final TextView fmTvUserName;

  /**
   * Despite the is- prefix, this field and isVipText hold TextView instances, not boolean values.
   */
  @NonNull
  public final TextView isLogin;

  @NonNull
  public final TextView isVipText;

  @NonNull
  public final LinearLayout pubTitle;

  @NonNull
  public final ImageView pubTitleBack;

  @NonNull
  public final FrameLayout pubTitleMenu;

  @NonNull
  public final ImageView pubTitleMenuImg;

  @NonNull
  public final TextView pubTitleMenuText;

  @NonNull
  public final TextView pubTitleTitle;

  /**
   * The RecyclerView is only located here; this class attaches no adapter or layout manager, so
   * the caller must set both before any items can show.
   */
  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final LinearLayout toBeVip;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so bind, which checks every view first, is the only way to build an instance;
   * arguments arrive in the order bind looks them up.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView alTvPrivate,
      @NonNull TextView alTvUserAgreement, @NonNull ImageView avIvAli,
      @NonNull ImageView avIvUserHead, @NonNull ImageView avIvWexin,
      @NonNull LinearLayout avLlAli, @NonNull LinearLayout avLlWeixin,
      @NonNull RelativeLayout avRlTop, @NonNull TextView avTvPay, @NonNull CheckBox checkboxAgree,
      @NonNull ImageView fmIvUserHead, @NonNull LinearLayout fmLlUserTop,
      @NonNull TextView fmTvUserName, @NonNull TextView isLogin, @NonNull TextView isVipText,
      @NonNull LinearLayout pubTitle, @NonNull ImageView pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle,
      @NonNull RecyclerView rvVip, @NonNull LinearLayout toBeVip, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.alTvPrivate = alTvPrivate;
    this.alTvUserAgreement = alTvUserAgreement;
    this.avIvAli = avIvAli;
    this.avIvUserHead = avIvUserHead;
    this.avIvWexin = avIvWexin;
    this.avLlAli = avLlAli;
    this.avLlWeixin = avLlWeixin;
    this.avRlTop = avRlTop;
    this.avTvPay = avTvPay;
    this.checkboxAgree = checkboxAgree;
    this.fmIvUserHead = fmIvUserHead;
    this.fmLlUserTop = fmLlUserTop;
    this.fmTvUserName = fmTvUserName;
    this.isLogin = isLogin;
    this.isVipText = isVipText;
    this.pubTitle = pubTitle;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.rvVip = rvVip;
    this.toBeVip = toBeVip;
    this.vipIcon = vipIcon;
  }

  /**
   * Narrows the ViewBinding return type from View to the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
   * so they are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes inflate return the layout's own root
    // rather than the parent, which bind needs for its RelativeLayout cast; the parent, if given,
    // still supplies LayoutParams during inflation.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 24 children by id under rootView, which findViewById searches along with its
   * descendants, and stops at the first one that is absent. rootView must itself be a
   * RelativeLayout, or the cast in the constructor call throws ClassCastException after every
   * lookup has succeeded. The method returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records the field name in missingId before its lookup, so a break
    // leaves the name of the view just found missing, and only a break can reach the throw below.
    missingId: {
      missingId = "alTvPrivate";
      // Assigning to a TextView variable adds a checked cast to the generic findViewById result,
      // so a view with this id but of another type fails with ClassCastException rather than the
      // missing-id error.
      TextView alTvPrivate = rootView.findViewById(R.id.al_tv_private);
      if (alTvPrivate == null) {
        break missingId;
      }

      missingId = "alTvUserAgreement";
      TextView alTvUserAgreement = rootView.findViewById(R.id.al_tv_user_agreement);
      if (alTvUserAgreement == null) {
        break missingId;
      }

      missingId = "avIvAli";
      ImageView avIvAli = rootView.findViewById(R.id.av_iv_ali);
      if (avIvAli == null) {
        break missingId;
      }

      missingId = "avIvUserHead";
      ImageView avIvUserHead = rootView.findViewById(R.id.av_iv_user_head);
      if (avIvUserHead == null) {
        break missingId;
      }

      missingId = "avIvWexin";
      ImageView avIvWexin = rootView.findViewById(R.id.av_iv_wexin);
      if (avIvWexin == null) {
        break missingId;
      }

      missingId = "avLlAli";
      LinearLayout avLlAli = rootView.findViewById(R.id.av_ll_ali);
      if (avLlAli == null) {
        break missingId;
      }

      missingId = "avLlWeixin";
      LinearLayout avLlWeixin = rootView.findViewById(R.id.av_ll_weixin);
      if (avLlWeixin == null) {
        break missingId;
      }

      missingId = "avRlTop";
      RelativeLayout avRlTop = rootView.findViewById(R.id.av_rl_top);
      if (avRlTop == null) {
        break missingId;
      }

      missingId = "avTvPay";
      TextView avTvPay = rootView.findViewById(R.id.av_tv_pay);
      if (avTvPay == null) {
        break missingId;
      }

      missingId = "checkboxAgree";
      CheckBox checkboxAgree = rootView.findViewById(R.id.checkbox_agree);
      if (checkboxAgree == null) {
        break missingId;
      }

      // Ids are checked in field order; if several are missing, only the first in this order is
      // reported.
      missingId = "fmIvUserHead";
      ImageView fmIvUserHead = rootView.findViewById(R.id.fm_iv_user_head);
      if (fmIvUserHead == null) {
        break missingId;
      }

      missingId = "fmLlUserTop";
      LinearLayout fmLlUserTop = rootView.findViewById(R.id.fm_ll_user_top);
      if (fmLlUserTop == null) {
        break missingId;
      }

      missingId = "fmTvUserName";
      TextView fmTvUserName = rootView.findViewById(R.id.fm_tv_user_name);
      if (fmTvUserName == null) {
        break missingId;
      }

      missingId = "isLogin";
      TextView isLogin = rootView.findViewById(R.id.is_login);
      if (isLogin == null) {
        break missingId;
      }

      missingId = "isVipText";
      TextView isVipText = rootView.findViewById(R.id.is_vip_text);
      if (isVipText == null) {
        break missingId;
      }

      missingId = "pubTitle";
      LinearLayout pubTitle = rootView.findViewById(R.id.pub_title);
      if (pubTitle == null) {
        break missingId;
      }

      missingId = "pubTitleBack";
      ImageView pubTitleBack = rootView.findViewById(R.id.pub_title_back);
      if (pubTitleBack == null) {
        break missingId;
      }

      missingId = "pubTitleMenu";
      FrameLayout pubTitleMenu = rootView.findViewById(R.id.pub_title_menu);
      if (pubTitleMenu == null) {
        break missingId;
      }

      missingId = "pubTitleMenuImg";
      ImageView pubTitleMenuImg = rootView.findViewById(R.id.pub_title_menu_img);
      if (pubTitleMenuImg == null) {
        break missingId;
      }

      missingId = "pubTitleMenuText";
      TextView pubTitleMenuText = rootView.findViewById(R.id.pub_title_menu_text);
      if (pubTitleMenuText == null) {
        break missingId;
      }

      missingId = "pubTitleTitle";
      TextView pubTitleTitle = rootView.findViewById(R.id.pub_title_title);
      if (pubTitleTitle == null) {
        break missingId;
      }

      missingId = "rvVip";
      RecyclerView rvVip = rootView.findViewById(R.id.rv_vip);
      if (rvVip == null) {
        break missingId;
      }

      missingId = "toBeVip";
      LinearLayout toBeVip = rootView.findViewById(R.id.to_be_vip);
      if (toBeVip == null) {
        break missingId;
      }

      missingId = "vipIcon";
      ImageView vipIcon = rootView.findViewById(R.id.vip_icon);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; arguments must follow the constructor's
      // parameter order, because many share a type and a swap would still compile.
      return new ActivityVipBinding((RelativeLayout) rootView, alTvPrivate, alTvUserAgreement,
          avIvAli, avIvUserHead, avIvWexin, avLlAli, avLlWeixin, avRlTop, avTvPay, checkboxAgree,
          fmIvUserHead, fmLlUserTop, fmTvUserName, isLogin, isVipText, pubTitle, pubTitleBack,
          pubTitleMenu, pubTitleMenuImg, pubTitleMenuText, pubTitleTitle, rvVip, toBeVip, vipIcon);
    }
    // Reports the field name, not the resource name: a missing av_iv_wexin yields "Missing
    // required view with ID: avIvWexin".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
