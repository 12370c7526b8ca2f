/*
 * Wraps the dialog_permission_reason_select layout: a CardView root with Buttons at btn_cancel and
 * btn_confirm and a TextView at tv_reason. inflate hands the fresh root to bind, which looks up
 * the three children in that order. It builds the object only when none is missing; otherwise it
 * throws, naming the first absent field.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogPermissionReasonSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvReason;

  private DialogPermissionReasonSelectBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form: the parent supplies layout parameters during inflation, and
   * attachToParent alone decides whether the root is then added to it.
   */
  @NonNull
  public static DialogPermissionReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionReasonSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        missingName = "btnCancel";
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingName = "btnConfirm";
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        missingName = "tvReason";
        break missingId;
      }

      // Both buttons share a type. Swapping btnCancel and btnConfirm in this call would still
      // compile, but each field would then hold the other button.
      return new DialogPermissionReasonSelectBinding((CardView) rootView, btnCancel, btnConfirm,
          tvReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
