/*
 * Binds the activity_vip_mine layout, whose root is a ScrollView, to 25 typed fields that are
 * found once and then read directly. inflate builds the tree from the resource and passes it to
 * bind. bind checks every id in turn and either calls the private constructor with all 25 views or
 * throws, naming the first view it could not find. An instance holds only these references; it
 * performs no listening, layout or state changes on them.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityVipMineBinding implements ViewBinding {
  /**
   * The ScrollView that bind received, cast and stored unchanged; getRoot returns exactly this
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the 25 fields is set once from a non-null lookup, so code reading them never needs a
   * null check while the binding exists.
   */
  @NonNull
  public final LinearLayout LLAliPay;

  @NonNull
  public final LinearLayout LLWxPay;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbVip;

  @NonNull
  public final CheckBox cbWxPay;

  /**
   * Despite its name, this field is typed LinearLayout, and bind looks it up as one; a layout that
   * made this id a ConstraintLayout would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RelativeLayout first;

  /**
   * Found under the resource id iv_back, not ivBack; the field name and the error text differ from
   * the id in the layout file.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * These three image fields are AppCompatImageView, so the layout views with these ids must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivItemFree;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvItemOldMoney;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemmore;

  @NonNull
  public final TextView tvOkPay;

  /**
   * Looked up as tvOkPay_ali, and tvOkPayWx as tvOkPay_wx; both are separate views from tvOkPay.
   */
  @NonNull
  public final TextView tvOkPayAli;

  @NonNull
  public final TextView tvOkPayWx;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTime;

  @NonNull
  public final TextView tvVipUrl;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Private: instances exist only after bind has verified every child, which keeps the non-null
   * contract of the fields.
   */
  private ActivityVipMineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LLAliPay,
      @NonNull LinearLayout LLWxPay, @NonNull CheckBox cbAliPay, @NonNull CheckBox cbVip,
      @NonNull CheckBox cbWxPay, @NonNull LinearLayout constraintLayout,
      @NonNull RelativeLayout first, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivItemFree, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull AppCompatImageView ivVipIcon, @NonNull RecyclerView rvVipList,
      @NonNull TextView tvAliPay, @NonNull TextView tvItemMoney, @NonNull TextView tvItemOldMoney,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemmore, @NonNull TextView tvOkPay,
      @NonNull TextView tvOkPayAli, @NonNull TextView tvOkPayWx, @NonNull TextView tvSubTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameTime, @NonNull TextView tvVipUrl,
      @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.LLAliPay = LLAliPay;
    this.LLWxPay = LLWxPay;
    this.cbAliPay = cbAliPay;
    this.cbVip = cbVip;
    this.cbWxPay = cbWxPay;
    this.constraintLayout = constraintLayout;
    this.first = first;
    this.ivBack = ivBack;
    this.ivItemFree = ivItemFree;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipIcon = ivVipIcon;
    this.rvVipList = rvVipList;
    this.tvAliPay = tvAliPay;
    this.tvItemMoney = tvItemMoney;
    this.tvItemOldMoney = tvItemOldMoney;
    this.tvItemTitle = tvItemTitle;
    this.tvItemmore = tvItemmore;
    this.tvOkPay = tvOkPay;
    this.tvOkPayAli = tvOkPayAli;
    this.tvOkPayWx = tvOkPayWx;
    this.tvSubTitle = tvSubTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTime = tvUserNameTime;
    this.tvVipUrl = tvVipUrl;
    this.tvWxPay = tvWxPay;
  }

  /**
   * Returns the ScrollView root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the resulting root has no LayoutParams
   * from a parent until it is added to one.
   */
  @NonNull
  public static ActivityVipMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the explicit addView below, so the
    // value passed to bind is always the layout's own ScrollView.
    View root = inflater.inflate(R.layout.activity_vip_mine, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 25 lookups in a fixed order inside one labeled block and builds the binding only if all
   * succeed. A view of the wrong class under a known id throws ClassCastException at its
   * assignment, and a root that is not a ScrollView throws ClassCastException at the final cast,
   * not the missing-id error.
   */
  @NonNull
  public static ActivityVipMineBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup so that, on break, it already holds the name of the
    // view that was not found.
    missingId: {
      missingId = "LLAliPay";
      LinearLayout LLAliPay = rootView.findViewById(R.id.LLAliPay);
      if (LLAliPay == null) {
        break missingId;
      }

      missingId = "LLWxPay";
      LinearLayout LLWxPay = rootView.findViewById(R.id.LLWxPay);
      if (LLWxPay == null) {
        break missingId;
      }

      missingId = "cbAliPay";
      CheckBox cbAliPay = rootView.findViewById(R.id.cbAliPay);
      if (cbAliPay == null) {
        break missingId;
      }

      missingId = "cbVip";
      CheckBox cbVip = rootView.findViewById(R.id.cbVip);
      if (cbVip == null) {
        break missingId;
      }

      missingId = "cbWxPay";
      CheckBox cbWxPay = rootView.findViewById(R.id.cbWxPay);
      if (cbWxPay == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      LinearLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "first";
      RelativeLayout first = rootView.findViewById(R.id.first);
      if (first == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivItemFree";
      AppCompatImageView ivItemFree = rootView.findViewById(R.id.ivItemFree);
      if (ivItemFree == null) {
        break missingId;
      }

      missingId = "ivUserAvatar";
      AppCompatImageView ivUserAvatar = rootView.findViewById(R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      missingId = "ivVipIcon";
      AppCompatImageView ivVipIcon = rootView.findViewById(R.id.ivVipIcon);
      if (ivVipIcon == null) {
        break missingId;
      }

      // rvVipList is only found here; it has no adapter or layout manager until the caller sets
      // them.
      missingId = "rvVipList";
      RecyclerView rvVipList = rootView.findViewById(R.id.rvVipList);
      if (rvVipList == null) {
        break missingId;
      }

      missingId = "tvAliPay";
      TextView tvAliPay = rootView.findViewById(R.id.tvAliPay);
      if (tvAliPay == null) {
        break missingId;
      }

      missingId = "tvItemMoney";
      TextView tvItemMoney = rootView.findViewById(R.id.tvItemMoney);
      if (tvItemMoney == null) {
        break missingId;
      }

      missingId = "tvItemOldMoney";
      TextView tvItemOldMoney = rootView.findViewById(R.id.tvItemOldMoney);
      if (tvItemOldMoney == null) {
        break missingId;
      }

      missingId = "tvItemTitle";
      TextView tvItemTitle = rootView.findViewById(R.id.tvItemTitle);
      if (tvItemTitle == null) {
        break missingId;
      }

      missingId = "tvItemmore";
      TextView tvItemmore = rootView.findViewById(R.id.tvItemmore);
      if (tvItemmore == null) {
        break missingId;
      }

      missingId = "tvOkPay";
      TextView tvOkPay = rootView.findViewById(R.id.tvOkPay);
      if (tvOkPay == null) {
        break missingId;
      }

      missingId = "tvOkPayAli";
      TextView tvOkPayAli = rootView.findViewById(R.id.tvOkPay_ali);
      if (tvOkPayAli == null) {
        break missingId;
      }

      missingId = "tvOkPayWx";
      TextView tvOkPayWx = rootView.findViewById(R.id.tvOkPay_wx);
      if (tvOkPayWx == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserNameTime";
      TextView tvUserNameTime = rootView.findViewById(R.id.tvUserNameTime);
      if (tvUserNameTime == null) {
        break missingId;
      }

      missingId = "tvVipUrl";
      TextView tvVipUrl = rootView.findViewById(R.id.tvVipUrl);
      if (tvVipUrl == null) {
        break missingId;
      }

      missingId = "tvWxPay";
      TextView tvWxPay = rootView.findViewById(R.id.tvWxPay);
      if (tvWxPay == null) {
        break missingId;
      }

      // Reached only when none of the 25 lookups broke out; the argument order must match the
      // constructor, since several neighbours share a type.
      return new ActivityVipMineBinding((ScrollView) rootView, LLAliPay, LLWxPay, cbAliPay, cbVip,
          cbWxPay, constraintLayout, first, ivBack, ivItemFree, ivUserAvatar, ivVipIcon, rvVipList,
          tvAliPay, tvItemMoney, tvItemOldMoney, tvItemTitle, tvItemmore, tvOkPay, tvOkPayAli,
          tvOkPayWx, tvSubTitle, tvUserName, tvUserNameTime, tvVipUrl, tvWxPay);
    }
    // Example: if no view has id tvOkPay_wx, the message reads "Missing required view with ID:
    // tvOkPayWx", using the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
