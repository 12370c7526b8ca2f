/*
 * Holds typed references to the four views of the activity_pay layout under a LinearLayout root.
 * The inflate overloads inflate the layout and delegate to bind. bind finds each view by id and
 * either builds the object or throws a NullPointerException naming the first missing field.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RadioButton rbPayAli;

  @NonNull
  public final RadioButton rbPayWeichat;

  @NonNull
  public final RadioGroup rgPayType;

  /**
   * Private, so only bind constructs this, after all four lookups succeed.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull RadioButton rbPayAli, @NonNull RadioButton rbPayWeichat,
      @NonNull RadioGroup rgPayType) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.rbPayAli = rbPayAli;
    this.rbPayWeichat = rbPayWeichat;
    this.rgPayType = rgPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only shapes LayoutParams, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because of the cast when the object is built. Lookups run in
   * the order btConfirm, rbPayAli, rbPayWeichat, rgPayType.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.bt_confirm;
      missingId = "btConfirm";
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.rb_pay_ali;
      missingId = "rbPayAli";
      RadioButton rbPayAli = rootView.findViewById(id);
      if (rbPayAli == null) {
        break missingId;
      }

      id = R.id.rb_pay_weichat;
      missingId = "rbPayWeichat";
      RadioButton rbPayWeichat = rootView.findViewById(id);
      if (rbPayWeichat == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      missingId = "rgPayType";
      RadioGroup rgPayType = rootView.findViewById(id);
      if (rgPayType == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btConfirm, rbPayAli, rbPayWeichat,
          rgPayType);
    }
    // For example, if bt_confirm and rb_pay_ali exist but rb_pay_weichat does not, the message
    // ends with "rbPayWeichat" and rg_pay_type is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
