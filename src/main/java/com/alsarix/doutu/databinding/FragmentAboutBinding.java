/*
 * Binds the fragment_about layout: a LinearLayout root and six TextViews, found by id. The two
 * inflate overloads create the view tree and pass it to bind. bind checks the six ids in a fixed
 * order and throws on the first absent one; only a complete set reaches the private constructor.
 * The fields are final, so a binding keeps pointing at this one inflated tree.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegisterNumber;

  @NonNull
  public final TextView tvServiceEmail;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * There are six TextView parameters in a row. Argument order in bind is the only thing tying
   * each view to its field, since the compiler cannot tell them apart.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppVersion,
      @NonNull TextView tvContact, @NonNull TextView tvPrivate,
      @NonNull TextView tvRegisterNumber, @NonNull TextView tvServiceEmail,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAppVersion = tvAppVersion;
    this.tvContact = tvContact;
    this.tvPrivate = tvPrivate;
    this.tvRegisterNumber = tvRegisterNumber;
    this.tvServiceEmail = tvServiceEmail;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which yields a root not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView does. With attachToParent true
    // and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "tvAppVersion";
      // findViewById searches rootView and its descendants, so each TextView may sit at any depth.
      TextView tvAppVersion = rootView.findViewById(R.id.tv_app_version);
      if (tvAppVersion == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      missingId = "tvPrivate";
      TextView tvPrivate = rootView.findViewById(R.id.tv_private);
      if (tvPrivate == null) {
        break missingId;
      }

      missingId = "tvRegisterNumber";
      TextView tvRegisterNumber = rootView.findViewById(R.id.tv_register_number);
      if (tvRegisterNumber == null) {
        break missingId;
      }

      missingId = "tvServiceEmail";
      TextView tvServiceEmail = rootView.findViewById(R.id.tv_service_email);
      if (tvServiceEmail == null) {
        break missingId;
      }

      missingId = "tvUserAgreement";
      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, tvAppVersion, tvContact, tvPrivate,
          tvRegisterNumber, tvServiceEmail, tvUserAgreement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
