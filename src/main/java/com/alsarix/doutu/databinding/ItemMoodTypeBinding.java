/*
 * Binds the item_mood_type layout, whose ConstraintLayout root has no child views exposed here, so
 * the binding carries only that root. bind therefore does no lookups and just checks and casts the
 * root.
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

public final class ItemMoodTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMoodTypeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mood_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodTypeBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root, and a null root fails with an
    // NPE whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemMoodTypeBinding((ConstraintLayout) rootView);
  }
}
