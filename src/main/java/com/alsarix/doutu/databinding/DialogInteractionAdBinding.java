/*
 * Binds the dialog_interaction_ad layout: a RelativeLayout root with two Buttons, a FrameLayout
 * and two RelativeLayouts. Every instance is built in bind, whether it is reached from the inflate
 * overloads or from a caller holding an already inflated view. Because the constructor is private,
 * an instance exists only when all five children were found.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogInteractionAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlContent1;

  private DialogInteractionAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlContent1) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.flContent = flContent;
    this.rlContent = rlContent;
    this.rlContent1 = rlContent1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteractionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false and attaching afterwards keeps one code path
    // for both cases. The view handed to bind is always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_interaction_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractionAdBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Checks run bt_cancel, bt_confirm, fl_content, rl_content, rl_content1. The first absent
    // child decides the name in the thrown message, and the children after it are not looked up.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        missingName = "btCancel";
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        missingName = "btConfirm";
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        missingName = "flContent";
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        missingName = "rlContent";
        break missingId;
      }

      id = R.id.rl_content1;
      RelativeLayout rlContent1 = rootView.findViewById(id);
      if (rlContent1 == null) {
        missingName = "rlContent1";
        break missingId;
      }

      // rlContent and rlContent1 share a type, so their positions in this call must match the
      // constructor's parameter order.
      return new DialogInteractionAdBinding((RelativeLayout) rootView, btCancel, btConfirm,
          flContent, rlContent, rlContent1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
