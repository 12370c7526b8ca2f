/*
 * Binds the dialog_download layout: a RelativeLayout root with three Buttons, two TextViews for a
 * label and progress text, a ProgressBar and two LinearLayout containers. Both inflate overloads
 * funnel into bind, which resolves nine children in a fixed order and builds the instance only
 * when all are found. The fields are public and final, so callers read and update these views
 * directly through one binding object.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. It is typed as RelativeLayout, so bind
   * casts the incoming view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final ProgressBar downloadPb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDismiss, @NonNull Button btnStart, @NonNull TextView downloadLabel,
      @NonNull ProgressBar downloadPb, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llProgress, @NonNull TextView tvProcess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDismiss = btnDismiss;
    this.btnStart = btnStart;
    this.downloadLabel = downloadLabel;
    this.downloadPb = downloadPb;
    this.llContent = llContent;
    this.llProgress = llProgress;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. The false flag stops
    // the inflater from attaching, which leaves attachToParent to decide whether addView runs.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Nine lookups run in order: btn_cancel, btn_dismiss, btn_start, download_label, download_pb,
    // ll_content, ll_progress, tv_process, tv_title. The first null sets missingName to the
    // camel-case field name and jumps past the constructor call. For example, if only download_pb
    // and tv_title were absent, the message would name downloadPb, since tv_title is never
    // reached.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        missingName = "btnCancel";
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        missingName = "btnDismiss";
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        missingName = "btnStart";
        break missingId;
      }

      id = R.id.download_label;
      TextView downloadLabel = rootView.findViewById(id);
      if (downloadLabel == null) {
        missingName = "downloadLabel";
        break missingId;
      }

      id = R.id.download_pb;
      // findViewById is generic, so each result takes the type of the variable it lands in. A view
      // under download_pb that is not a ProgressBar fails here with ClassCastException instead of
      // the missing-view error.
      ProgressBar downloadPb = rootView.findViewById(id);
      if (downloadPb == null) {
        missingName = "downloadPb";
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingName = "llContent";
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        missingName = "llProgress";
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        missingName = "tvProcess";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingName = "tvTitle";
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several parameters
      // share a type and a swap would still compile.
      return new DialogDownloadBinding((RelativeLayout) rootView, btnCancel, btnDismiss, btnStart,
          downloadLabel, downloadPb, llContent, llProgress, tvProcess, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
