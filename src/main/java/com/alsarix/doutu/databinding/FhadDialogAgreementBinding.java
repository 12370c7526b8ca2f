/*
 * Binds the fhad_dialog_agreement layout: a LinearLayout root holding two buttons and one
 * TextView. Either inflate overload produces the view and hands it to bind. bind resolves the
 * three ids in field order and returns a binding only if none is missing; otherwise it throws,
 * naming the absent field.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FhadDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so bind's assignment casts the view with id fhad_tv_agree, which must be a
   * Button or a subclass.
   */
  @NonNull
  public final Button fhadTvAgree;

  @NonNull
  public final TextView fhadTvAgreement;

  @NonNull
  public final Button fhadTvDisAgree;

  private FhadDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button fhadTvAgree,
      @NonNull TextView fhadTvAgreement, @NonNull Button fhadTvDisAgree) {
    this.rootView = rootView;
    this.fhadTvAgree = fhadTvAgree;
    this.fhadTvAgreement = fhadTvAgreement;
    this.fhadTvDisAgree = fhadTvDisAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FhadDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FhadDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fhad_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FhadDialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "fhadTvAgree";
      Button fhadTvAgree = rootView.findViewById(R.id.fhad_tv_agree);
      if (fhadTvAgree == null) {
        break missingId;
      }

      missingId = "fhadTvAgreement";
      TextView fhadTvAgreement = rootView.findViewById(R.id.fhad_tv_agreement);
      if (fhadTvAgreement == null) {
        break missingId;
      }

      missingId = "fhadTvDisAgree";
      Button fhadTvDisAgree = rootView.findViewById(R.id.fhad_tv_dis_agree);
      if (fhadTvDisAgree == null) {
        break missingId;
      }

      return new FhadDialogAgreementBinding((LinearLayout) rootView, fhadTvAgree, fhadTvAgreement,
          fhadTvDisAgree);
    }
    // For example, a layout lacking fhad_tv_agreement reports "fhadTvAgreement" here, because
    // fhadTvAgree was found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
