/*
 * Wraps the shortcut_activity layout, whose root is a ConstraintLayout and which exposes no child
 * views. bind only checks and casts the root, and inflate reads the layout and delegates to bind.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ShortcutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShortcutActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutActivityBinding bind(@NonNull View rootView) {
    // Because no child lookup touches rootView first, this check is the only guard against a null
    // root. Without it, the cast of null would pass and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything other than a
    // ConstraintLayout.
    return new ShortcutActivityBinding((ConstraintLayout) rootView);
  }
}
