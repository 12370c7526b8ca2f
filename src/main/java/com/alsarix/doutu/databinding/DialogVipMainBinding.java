/*
 * Binds the dialog_vip_main layout, a RelativeLayout root with a single LinearLayout child.
 * inflate delegates to bind, which performs the one lookup and throws if it fails, so every
 * instance holds a non-null llTake.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogVipMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTake;

  private DialogVipMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTake) {
    this.rootView = rootView;
    this.llTake = llTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipMainBinding bind(@NonNull View rootView) {
    // With only one lookup, the labeled block has a single early exit, so missingId is always
    // "llTake" when the exception below is thrown.
    String missingId;
    missingId: {
      missingId = "llTake";
      LinearLayout llTake = rootView.findViewById(R.id.ll_take);
      if (llTake == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DialogVipMainBinding((RelativeLayout) rootView, llTake);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
