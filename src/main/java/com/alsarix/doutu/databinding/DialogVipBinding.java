/*
 * Binds the dialog_vip layout using the same three ids, ll_diy, ll_select and ll_take, and the
 * same fields as DialogPictureSelectMakeBinding, but it inflates a different layout resource.
 * Every instance comes from bind, which returns a binding only when all three children are
 * present.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiy;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTake;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiy,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llTake) {
    this.rootView = rootView;
    this.llDiy = llDiy;
    this.llSelect = llSelect;
    this.llTake = llTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view, with no parent layout params and no attachment; add getRoot() to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "llDiy";
      // Lookups run in field order; the first null exits the block before later ids are checked.
      LinearLayout llDiy = rootView.findViewById(R.id.ll_diy);
      if (llDiy == null) {
        break missingId;
      }

      missingId = "llSelect";
      LinearLayout llSelect = rootView.findViewById(R.id.ll_select);
      if (llSelect == null) {
        break missingId;
      }

      missingId = "llTake";
      LinearLayout llTake = rootView.findViewById(R.id.ll_take);
      if (llTake == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have a LinearLayout root or this
      // throws ClassCastException.
      return new DialogVipBinding((LinearLayout) rootView, llDiy, llSelect, llTake);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
