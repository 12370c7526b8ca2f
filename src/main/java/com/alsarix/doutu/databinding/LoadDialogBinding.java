/*
 * Holds the progress bar and message text of the load_dialog layout under a LinearLayout root.
 * inflate builds the root and passes it to bind, which finds both views by ID in order and throws
 * if either is missing.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class LoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvLoadDialog;

  private LoadDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the load_dialog root itself. The addView below is the
    // only place the root gets attached, and it runs only when asked.
    View root = inflater.inflate(R.layout.load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDialogBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.pb_load;
      missingId = "pbLoad";
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_dialog;
      missingId = "tvLoadDialog";
      TextView tvLoadDialog = rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      return new LoadDialogBinding((LinearLayout) rootView, pbLoad, tvLoadDialog);
    }
    // Example: when pb_load is found but tv_load_dialog is not, missingId has already moved on to
    // "tvLoadDialog", so the message names the text view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
