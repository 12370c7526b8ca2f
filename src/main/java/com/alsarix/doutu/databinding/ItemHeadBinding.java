/*
 * Binds the item_head layout, a CardView holding a picture view and two LinearLayouts named
 * llDelete and llShare. Both inflate overloads funnel into bind. bind looks each child up once by
 * ID and either builds the binding or throws naming the first absent view. getRoot returns the
 * CardView.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Private: bind is the only path in, so all three fields are non-null for the life of the
   * binding.
   */
  private ItemHeadBinding(@NonNull CardView rootView, @NonNull ImageView ivPicShow,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
    this.llDelete = llDelete;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached. It is added
    // below only when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(R.id.iv_pic_show);
      if (ivPicShow == null) {
        break missingId;
      }

      missingName = "llDelete";
      LinearLayout llDelete = rootView.findViewById(R.id.ll_delete);
      if (llDelete == null) {
        break missingId;
      }

      missingName = "llShare";
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if the root is some other view type.
      return new ItemHeadBinding((CardView) rootView, ivPicShow, llDelete, llShare);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
