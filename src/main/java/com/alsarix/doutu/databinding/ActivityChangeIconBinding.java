/*
 * Binds the activity_change_icon layout to typed, non-null fields so callers reach its eight child
 * views without their own lookups. Both inflate overloads end in bind, which finds each view by id
 * in a fixed order and builds the object only when all are present. Every field is final, so a
 * binding reflects one inflated view tree for its lifetime.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityChangeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAppname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final RelativeLayout newIcon;

  @NonNull
  public final ImageView oldAppIcon;

  @NonNull
  public final TextView oldAppname;

  @NonNull
  public final LinearLayout selectApp;

  @NonNull
  public final TextView submitBtn;

  private ActivityChangeIconBinding(@NonNull LinearLayout rootView, @NonNull EditText etAppname,
      @NonNull ImageView ivBack, @NonNull ImageView ivPic1, @NonNull RelativeLayout newIcon,
      @NonNull ImageView oldAppIcon, @NonNull TextView oldAppname, @NonNull LinearLayout selectApp,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.etAppname = etAppname;
    this.ivBack = ivBack;
    this.ivPic1 = ivPic1;
    this.newIcon = newIcon;
    this.oldAppIcon = oldAppIcon;
    this.oldAppname = oldAppname;
    this.selectApp = selectApp;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container-specific layout parameters for the root,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view separately below; passing parent
    // still lets the inflater build layout parameters. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIconBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // Each step sets missingView before its lookup, so a break leaves the name of the view that
    // failed; if both iv_back and submit_btn are absent the message names ivBack, because lookups
    // run in this order.
    missingId: {
      missingView = "etAppname";
      EditText etAppname = rootView.findViewById(R.id.et_appname);
      if (etAppname == null) {
        break missingId;
      }

      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "ivPic1";
      ImageView ivPic1 = rootView.findViewById(R.id.iv_pic1);
      if (ivPic1 == null) {
        break missingId;
      }

      missingView = "newIcon";
      RelativeLayout newIcon = rootView.findViewById(R.id.new_icon);
      if (newIcon == null) {
        break missingId;
      }

      missingView = "oldAppIcon";
      ImageView oldAppIcon = rootView.findViewById(R.id.old_appIcon);
      if (oldAppIcon == null) {
        break missingId;
      }

      missingView = "oldAppname";
      TextView oldAppname = rootView.findViewById(R.id.old_appname);
      if (oldAppname == null) {
        break missingId;
      }

      missingView = "selectApp";
      LinearLayout selectApp = rootView.findViewById(R.id.select_app);
      if (selectApp == null) {
        break missingId;
      }

      missingView = "submitBtn";
      TextView submitBtn = rootView.findViewById(R.id.submit_btn);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityChangeIconBinding((LinearLayout) rootView, etAppname, ivBack, ivPic1,
          newIcon, oldAppIcon, oldAppname, selectApp, submitBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
