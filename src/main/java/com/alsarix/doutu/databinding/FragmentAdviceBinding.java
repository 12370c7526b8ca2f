/*
 * Binds the fragment_advice layout, whose root is a NestedScrollView, to a Button and a TextView
 * found by id beneath it. As in the other bindings, inflate delegates to bind. bind returns a
 * binding only when both views exist and otherwise throws, naming the missing field.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentAdviceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContactQq;

  @NonNull
  public final TextView tvContactQq;

  private FragmentAdviceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContactQq, @NonNull TextView tvContactQq) {
    this.rootView = rootView;
    this.btnContactQq = btnContactQq;
    this.tvContactQq = tvContactQq;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, which is narrower than View and matches the cast made in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; a missing view breaks out and is reported by that name.
    String missingId;
    missingId: {
      missingId = "btnContactQq";
      Button btnContactQq = rootView.findViewById(R.id.btn_contact_qq);
      if (btnContactQq == null) {
        break missingId;
      }

      missingId = "tvContactQq";
      TextView tvContactQq = rootView.findViewById(R.id.tv_contact_qq);
      if (tvContactQq == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; another root type throws
      // ClassCastException here.
      return new FragmentAdviceBinding((NestedScrollView) rootView, btnContactQq, tvContactQq);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
