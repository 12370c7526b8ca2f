/*
 * Binds the dialog_unlock_ldx layout, a LinearLayout root with two buttons, through the same
 * inflate-then-bind path as the other dialog bindings. bind fails fast, naming the field of the
 * first button it cannot find.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogUnlockLdxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Only bind reaches this constructor, so both buttons are known to be non-null and to come from
   * the tree under rootView.
   */
  private DialogUnlockLdxBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockLdxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockLdxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView adds the root, which
    // needs a non-null parent, and bind then runs on the attached view.
    View root = inflater.inflate(R.layout.dialog_unlock_ldx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockLdxBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnSure";
      Button btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      return new DialogUnlockLdxBinding((LinearLayout) rootView, btnCancel, btnSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
