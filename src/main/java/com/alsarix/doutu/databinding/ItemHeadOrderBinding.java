/*
 * Binds the item_head_order layout, a CardView with a confirm button, copy, delete and picture
 * image views, and four text views for order number, price, time and title. inflate builds the
 * tree and passes the root to bind, which searches for the eight children in a set order and stops
 * at the first absent one. The finished binding keeps each view in a final field, so callers can
 * set text and listeners without further lookups.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemHeadOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in the same order in which bind finds the views; all are stored as given.
   */
  private ItemHeadOrderBinding(@NonNull CardView rootView, @NonNull Button btConfirm,
      @NonNull ImageView ivCopy, @NonNull ImageView ivDelete, @NonNull ImageView ivPicShow,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivPicShow = ivPicShow;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false sizes the root for that parent without adding it. The
    // explicit addView that follows handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadOrderBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      // The first lookup. If this button is missing, the exception names btConfirm and none of the
      // other seven IDs are searched.
      missingName = "btConfirm";
      Button btConfirm = rootView.findViewById(R.id.bt_confirm);
      if (btConfirm == null) {
        break missingId;
      }

      missingName = "ivCopy";
      ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
      if (ivCopy == null) {
        break missingId;
      }

      missingName = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingName = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(R.id.iv_pic_show);
      if (ivPicShow == null) {
        break missingId;
      }

      missingName = "tvOrderNumber";
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      missingName = "tvOrderPrice";
      TextView tvOrderPrice = rootView.findViewById(R.id.tv_order_price);
      if (tvOrderPrice == null) {
        break missingId;
      }

      missingName = "tvOrderTime";
      TextView tvOrderTime = rootView.findViewById(R.id.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eight views were found.
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CardView.
      return new ItemHeadOrderBinding((CardView) rootView, btConfirm, ivCopy, ivDelete, ivPicShow,
          tvOrderNumber, tvOrderPrice, tvOrderTime, tvTitle);
    }
    // For example, with every view but tvOrderTime present, the message reads Missing required
    // view with ID: tvOrderTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
