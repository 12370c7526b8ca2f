/*
 * Maps the dialog_cancel_privacy layout onto typed fields for a LinearLayout root and two
 * TextViews, tvCancel and tvSure. The instance is built once in bind and never changes afterwards,
 * since every field is final. getRoot returns the view that was passed to bind or produced by
 * inflate.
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

public final class DialogCancelPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogCancelPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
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
  public static DialogCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a LinearLayout. findViewById searches that view and its
   * descendants, so both tv_cancel and tv_sure must resolve beneath it. Otherwise a
   * NullPointerException names the first one that is missing, and an instance is never returned
   * with an absent child.
   */
  @NonNull
  public static DialogCancelPrivacyBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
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

      return new DialogCancelPrivacyBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
