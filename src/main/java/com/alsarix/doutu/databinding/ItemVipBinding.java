/*
 * Binds the item_vip layout, a LinearLayout root containing a LinearLayout, four MyTextView labels
 * and an ImageView, into a holder with final public fields. Construction happens only in bind,
 * after all six ID lookups succeed in the listed order. The inflate overloads are thin wrappers
 * that read the layout and then call bind.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final MyTextView tvItemMoney;

  @NonNull
  public final MyTextView tvItemOldMoney;

  @NonNull
  public final MyTextView tvItemTitle;

  @NonNull
  public final MyTextView tvItemmore;

  @NonNull
  public final ImageView vipShow;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constraintLayout,
      @NonNull MyTextView tvItemMoney, @NonNull MyTextView tvItemOldMoney,
      @NonNull MyTextView tvItemTitle, @NonNull MyTextView tvItemmore,
      @NonNull ImageView vipShow) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvItemMoney = tvItemMoney;
    this.tvItemOldMoney = tvItemOldMoney;
    this.tvItemTitle = tvItemTitle;
    this.tvItemmore = tvItemmore;
    this.vipShow = vipShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      // The field named constraintLayout is typed LinearLayout. Whatever view has this ID must be
      // a LinearLayout, or the assignment throws ClassCastException.
      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvItemMoney;
      missingId = "tvItemMoney";
      // This lookup and the next three check their matches against MyTextView. Each throws
      // ClassCastException on a view of another class and breaks out only when nothing has the ID.
      MyTextView tvItemMoney = rootView.findViewById(id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tvItemOldMoney;
      missingId = "tvItemOldMoney";
      MyTextView tvItemOldMoney = rootView.findViewById(id);
      if (tvItemOldMoney == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      missingId = "tvItemTitle";
      MyTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemmore;
      missingId = "tvItemmore";
      MyTextView tvItemmore = rootView.findViewById(id);
      if (tvItemmore == null) {
        break missingId;
      }

      id = R.id.vip_show;
      missingId = "vipShow";
      ImageView vipShow = rootView.findViewById(id);
      if (vipShow == null) {
        break missingId;
      }

      // All six references are non-null at this point. The root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemVipBinding((LinearLayout) rootView, constraintLayout, tvItemMoney,
          tvItemOldMoney, tvItemTitle, tvItemmore, vipShow);
    }
    // Example: with tvItemTitle and vip_show both absent, the first three lookups pass,
    // tvItemTitle breaks, and the message ends in "tvItemTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
