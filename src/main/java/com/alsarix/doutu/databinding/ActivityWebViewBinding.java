/*
 * Binds the activity_web_view layout, a ConstraintLayout root with four children: an ImageView, a
 * ProgressBar, a TextView and a WebView. inflate builds the tree and passes it to bind, which
 * finds each child by id and calls the private constructor only when all four exist; otherwise it
 * throws and names the missing one. The binding only holds these references and does not configure
 * the WebView or the progress bar.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBreak;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvAgreement;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBreak,
      @NonNull ProgressBar pbNumber, @NonNull TextView tvTitle, @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.pbNumber = pbNumber;
    this.tvTitle = tvTitle;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the four views in declaration order and stops at the first absent one. rootView must be
   * a ConstraintLayout, or the cast in the return statement throws ClassCastException even after
   * every lookup succeeds.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivBreak";
      ImageView ivBreak = rootView.findViewById(R.id.ivBreak);
      if (ivBreak == null) {
        break missingId;
      }

      missingId = "pbNumber";
      ProgressBar pbNumber = rootView.findViewById(R.id.pbNumber);
      if (pbNumber == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "wvAgreement";
      WebView wvAgreement = rootView.findViewById(R.id.wvAgreement);
      if (wvAgreement == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, ivBreak, pbNumber, tvTitle,
          wvAgreement);
    }
    // The message names the field, for example "Missing required view with ID: wvAgreement" when
    // no WebView has that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
