/*
 * Binds the item_keywords layout, a RelativeLayout holding one TextView, tvKeywords. inflate
 * builds the tree and calls bind, which finds that view by ID and wraps it with the root, or
 * throws naming tvKeywords.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvKeywords;

  private ItemKeywordsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKeywords) {
    this.rootView = rootView;
    this.tvKeywords = tvKeywords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordsBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one is reported.
    String missingName;
    missingId: {
      missingName = "tvKeywords";
      TextView tvKeywords = rootView.findViewById(R.id.tv_keywords);
      if (tvKeywords == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemKeywordsBinding((RelativeLayout) rootView, tvKeywords);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
