/*
 * Collects the five views of the item_vip_3 layout, a RelativeLayout root, into one immutable
 * holder: three TextViews, a LinearLayout and an ImageView. Either inflate overload hands the new
 * root to bind. bind looks the IDs up one at a time in declaration order and stops at the first
 * one missing, so a partly matching layout never yields a binding.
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
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemVip3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivIcBackBlack;

  @NonNull
  public final LinearLayout ivLl;

  @NonNull
  public final TextView ivTvOrigin;

  @NonNull
  public final TextView ivTvPrice;

  @NonNull
  public final ImageView vipIcon;

  private ItemVip3Binding(@NonNull RelativeLayout rootView, @NonNull TextView ivIcBackBlack,
      @NonNull LinearLayout ivLl, @NonNull TextView ivTvOrigin, @NonNull TextView ivTvPrice,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.ivIcBackBlack = ivIcBackBlack;
    this.ivLl = ivLl;
    this.ivTvOrigin = ivTvOrigin;
    this.ivTvPrice = ivTvPrice;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the layout params without attaching the view, so inflate
    // returns the item root itself. The explicit addView afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVip3Binding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.iv_ic_back_black;
      missingId = "ivIcBackBlack";
      // ivIcBackBlack is typed TextView. A view of another class carrying that ID fails with
      // ClassCastException at this assignment, not with the missing-view error.
      TextView ivIcBackBlack = rootView.findViewById(id);
      if (ivIcBackBlack == null) {
        break missingId;
      }

      id = R.id.iv_ll;
      missingId = "ivLl";
      LinearLayout ivLl = rootView.findViewById(id);
      if (ivLl == null) {
        break missingId;
      }

      id = R.id.iv_tv_origin;
      missingId = "ivTvOrigin";
      TextView ivTvOrigin = rootView.findViewById(id);
      if (ivTvOrigin == null) {
        break missingId;
      }

      id = R.id.iv_tv_price;
      missingId = "ivTvPrice";
      TextView ivTvPrice = rootView.findViewById(id);
      if (ivTvPrice == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      missingId = "vipIcon";
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      return new ItemVip3Binding((RelativeLayout) rootView, ivIcBackBlack, ivLl, ivTvOrigin,
          ivTvPrice, vipIcon);
    }
    // Example: if iv_tv_origin is absent, the lookups for ivIcBackBlack and ivLl succeed, then the
    // break reports "ivTvOrigin". The price and icon IDs are not examined at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
