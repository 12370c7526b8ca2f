/*
 * Wraps the views of the activity_setting layout in one object, so callers reach each one through
 * a typed final field instead of repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or hands an already inflated view straight
 * to bind. bind looks up the nine child views by resource ID in a fixed order and builds the
 * instance only when every one of them is present; otherwise it throws. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCancelSecretPrivacy;

  @NonNull
  public final LinearLayout llDestroyUser;

  @NonNull
  public final LinearLayout llOthersList;

  @NonNull
  public final LinearLayout llPrivacyList;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginOut,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llCancelSecretPrivacy,
      @NonNull LinearLayout llDestroyUser, @NonNull LinearLayout llOthersList,
      @NonNull LinearLayout llPrivacyList, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llUserAgreement) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.llAbout = llAbout;
    this.llCancelSecretPrivacy = llCancelSecretPrivacy;
    this.llDestroyUser = llDestroyUser;
    this.llOthersList = llOthersList;
    this.llPrivacyList = llPrivacyList;
    this.llPrivate = llPrivate;
    this.llUpdate = llUpdate;
    this.llUserAgreement = llUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated layout root is what gets bound.
    // Any parent is only handed to the inflater, and adding happens on the next line. Passing
    // attachToParent as true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, used in the error message.
    int id;
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break leaves it naming the
    // first absent view in this order. For example, if btn_login_out is found but ll_about is not,
    // the block stops at the second lookup and the message ends with llAbout.
    missingId: {
      id = R.id.btn_login_out;
      missingId = "btnLoginOut";
      Button btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_about;
      missingId = "llAbout";
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cancel_secret_privacy;
      missingId = "llCancelSecretPrivacy";
      LinearLayout llCancelSecretPrivacy = rootView.findViewById(id);
      if (llCancelSecretPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_destroy_user;
      missingId = "llDestroyUser";
      LinearLayout llDestroyUser = rootView.findViewById(id);
      if (llDestroyUser == null) {
        break missingId;
      }

      id = R.id.ll_others_list;
      missingId = "llOthersList";
      LinearLayout llOthersList = rootView.findViewById(id);
      if (llOthersList == null) {
        break missingId;
      }

      id = R.id.ll_privacy_list;
      missingId = "llPrivacyList";
      LinearLayout llPrivacyList = rootView.findViewById(id);
      if (llPrivacyList == null) {
        break missingId;
      }

      id = R.id.ll_private;
      missingId = "llPrivate";
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_update;
      missingId = "llUpdate";
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      missingId = "llUserAgreement";
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLoginOut, llAbout,
          llCancelSecretPrivacy, llDestroyUser, llOthersList, llPrivacyList, llPrivate, llUpdate,
          llUserAgreement);
    }
    // Reachable only through a break, so missingId has always been set by the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
