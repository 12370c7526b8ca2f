/*
 * Binds the dialog_cancel_exit layout, whose LinearLayout root carries three TextViews with ids
 * tvCEBreak, tvCEOk and tvCETitle. The ids match the field names exactly, so the name thrown on a
 * failed lookup is the id itself. Inflation runs through bind, which checks the three children in
 * declaration order and builds the object only when all are found.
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

public final class DialogCancelExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCEBreak;

  @NonNull
  public final TextView tvCEOk;

  @NonNull
  public final TextView tvCETitle;

  private DialogCancelExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCEBreak,
      @NonNull TextView tvCEOk, @NonNull TextView tvCETitle) {
    this.rootView = rootView;
    this.tvCEBreak = tvCEBreak;
    this.tvCEOk = tvCEOk;
    this.tvCETitle = tvCETitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelExitBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run tvCEBreak, tvCEOk, tvCETitle. If both tvCEOk and tvCETitle were absent, only
    // tvCEOk would be named, because the first null exits the block.
    missingId: {
      id = R.id.tvCEBreak;
      TextView tvCEBreak = rootView.findViewById(id);
      if (tvCEBreak == null) {
        missingName = "tvCEBreak";
        break missingId;
      }

      id = R.id.tvCEOk;
      TextView tvCEOk = rootView.findViewById(id);
      if (tvCEOk == null) {
        missingName = "tvCEOk";
        break missingId;
      }

      id = R.id.tvCETitle;
      TextView tvCETitle = rootView.findViewById(id);
      if (tvCETitle == null) {
        missingName = "tvCETitle";
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type raises
      // ClassCastException here rather than a missing-view error.
      return new DialogCancelExitBinding((LinearLayout) rootView, tvCEBreak, tvCEOk, tvCETitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
