/*
 * Binds the activity_login_new layout: a LinearLayout root with a back image, an agreement
 * checkbox and three text views, each held in a final field. inflate always routes through bind.
 * bind resolves the five ids in order and throws NullPointerException on the first that is absent.
 * A returned binding therefore always holds all five views.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as CheckBox, so the view with id cbIsAgreement must be a CheckBox or subclass, or its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbIsAgreement;

  /**
   * Typed TextView despite its ll prefix; the lookup requires the view with id llQQLogo to be a
   * TextView.
   */
  @NonNull
  public final TextView llQQLogo;

  @NonNull
  public final TextView llWxLogo;

  @NonNull
  public final TextView tvAgreement;

  private ActivityLoginNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CheckBox cbIsAgreement, @NonNull TextView llQQLogo, @NonNull TextView llWxLogo,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbIsAgreement = cbIsAgreement;
    this.llQQLogo = llQQLogo;
    this.llWxLogo = llWxLogo;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      // From here on, the resource ids use the same camel-case spelling as the field names, so the
      // message matches the id exactly.
      id = R.id.cbIsAgreement;
      CheckBox cbIsAgreement = rootView.findViewById(id);
      if (cbIsAgreement == null) {
        missingId = "cbIsAgreement";
        break missingId;
      }

      id = R.id.llQQLogo;
      TextView llQQLogo = rootView.findViewById(id);
      if (llQQLogo == null) {
        missingId = "llQQLogo";
        break missingId;
      }

      id = R.id.llWxLogo;
      TextView llWxLogo = rootView.findViewById(id);
      if (llWxLogo == null) {
        missingId = "llWxLogo";
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new ActivityLoginNewBinding((LinearLayout) rootView, btnBack, cbIsAgreement, llQQLogo,
          llWxLogo, tvAgreement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
