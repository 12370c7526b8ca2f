/*
 * Exposes the dialog_pay_config layout as a RelativeLayout root with a single Button, btConfirm.
 * Either inflate overload inflates the layout and defers to bind. bind looks up bt_confirm and
 * returns a binding, or throws when that child is absent.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class DialogPayConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConfirm;

  private DialogPayConfigBinding(@NonNull RelativeLayout rootView, @NonNull Button btConfirm) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayConfigBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // With only one child, the labeled block has a single exit. A null bt_confirm lookup leaves it
    // with missingName set to btConfirm, and the throw below reports that name.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        missingName = "btConfirm";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Any other type raises
      // ClassCastException.
      return new DialogPayConfigBinding((RelativeLayout) rootView, btConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
