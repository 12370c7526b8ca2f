/*
 * Wraps the dialog_again layout so callers reach its LinearLayout root and its two TextViews
 * through typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and passes the result to bind. bind looks up each child by id and builds the instance, and
 * getRoot then hands back that same root view.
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

public final class DialogAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExit;

  private DialogAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving the attach flag false lets the parent supply layout
    // parameters for the root without adding it. The explicit addView below does the attaching, so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        missingName = "tvBack";
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        missingName = "tvExit";
        break missingId;
      }

      return new DialogAgainBinding((LinearLayout) rootView, tvBack, tvExit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
