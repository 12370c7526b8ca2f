/*
 * Holds typed references into the dialog_again_cancel_privacy layout: a LinearLayout root plus the
 * TextViews under tv_cancel and tv_sure. The one-argument inflate delegates with no parent and no
 * attach. The three-argument one inflates, optionally adds the root to the parent and hands off to
 * bind, which can also be called on a view inflated elsewhere.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogAgainCancelPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogAgainCancelPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgainCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_again_cancel_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainCancelPrivacyBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup that comes back null breaks out of this block with the field's name. The first
    // missing child, in the order tv_cancel then tv_sure, is the one reported in the exception
    // below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingName = "tvCancel";
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        missingName = "tvSure";
        break missingId;
      }

      return new DialogAgainCancelPrivacyBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
