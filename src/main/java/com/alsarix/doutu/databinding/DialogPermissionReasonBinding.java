/*
 * Binds the dialog_permission_reason layout, whose root is an AndroidX CardView holding one
 * TextView, tvReason. inflate produces the view tree and bind resolves tv_reason, so the returned
 * object carries both the root and that child.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogPermissionReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvReason;

  private DialogPermissionReasonBinding(@NonNull CardView rootView, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is only consulted for layout parameters. Attaching happens
    // solely through the addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionReasonBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        missingName = "tvReason";
        break missingId;
      }

      // The bound view must be a CardView. Passing a view of another type fails this cast with
      // ClassCastException even when tv_reason is found under it.
      return new DialogPermissionReasonBinding((CardView) rootView, tvReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
