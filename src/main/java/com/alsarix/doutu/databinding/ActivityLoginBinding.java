/*
 * Binds the activity_login layout: a LinearLayout root and seven children (image views, two
 * LinearLayout rows, text views and a button), each held in a final field. inflate builds the tree
 * and always passes it to bind. bind finds each child by id in field order and throws
 * NullPointerException naming the first field it can't find. Only a fully resolved tree becomes an
 * instance, so the public fields are never null.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final LinearLayout llQqLogin;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final Button tvSkip;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private so that construction goes through bind, which guarantees every argument was found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivChoice, @NonNull LinearLayout llQqLogin,
      @NonNull LinearLayout llWxLogin, @NonNull TextView tvPrivate, @NonNull Button tvSkip,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivChoice = ivChoice;
    this.llQqLogin = llQqLogin;
    this.llWxLogin = llWxLogin;
    this.tvPrivate = tvPrivate;
    this.tvSkip = tvSkip;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects; the
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        missingId = "ivCancel";
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(id);
      if (ivChoice == null) {
        missingId = "ivChoice";
        break missingId;
      }

      id = R.id.ll_qq_login;
      LinearLayout llQqLogin = rootView.findViewById(id);
      if (llQqLogin == null) {
        missingId = "llQqLogin";
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = rootView.findViewById(id);
      if (llWxLogin == null) {
        missingId = "llWxLogin";
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        missingId = "tvPrivate";
        break missingId;
      }

      id = R.id.tv_skip;
      // The view with id tv_skip is typed Button here, so if it is a view of another type, this
      // assignment throws ClassCastException instead of the missing-view exception.
      Button tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        missingId = "tvSkip";
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        missingId = "tvUserAgreement";
        break missingId;
      }

      // All seven lookups succeeded; the root must also be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, ivCancel, ivChoice, llQqLogin,
          llWxLogin, tvPrivate, tvSkip, tvUserAgreement);
    }
    // Reports only the first missing field; for example, a tree lacking both iv_choice and
    // tv_private yields a message ending in ivChoice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
