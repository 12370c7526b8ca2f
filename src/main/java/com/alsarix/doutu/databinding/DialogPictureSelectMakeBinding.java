/*
 * Inflates or accepts the dialog_picture_select_make view tree and captures its root plus three
 * LinearLayout children in final fields. Both inflate overloads end in bind, which looks each
 * child up by id and either returns a fully filled binding or throws, so no instance ever holds a
 * null view.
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

public final class DialogPictureSelectMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiy;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTake;

  private DialogPictureSelectMakeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiy, @NonNull LinearLayout llSelect, @NonNull LinearLayout llTake) {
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
  public static DialogPictureSelectMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureSelectMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only as a source of layout params. The addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picture_select_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureSelectMakeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "llDiy";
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new DialogPictureSelectMakeBinding((LinearLayout) rootView, llDiy, llSelect, llTake);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
