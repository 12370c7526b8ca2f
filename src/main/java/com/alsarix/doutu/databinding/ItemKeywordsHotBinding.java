/*
 * Mirrors ItemKeywordsBinding in shape: a RelativeLayout root holding one TextView found under
 * tv_keywords, but inflated from item_keywords_hot. bind either wraps both views or throws naming
 * tvKeywords.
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

public final class ItemKeywordsHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvKeywords;

  /**
   * Only bind calls this, after the TextView has been found.
   */
  private ItemKeywordsHotBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKeywords) {
    this.rootView = rootView;
    this.tvKeywords = tvKeywords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordsHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordsHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being added. The addView below attaches it,
    // so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.item_keywords_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordsHotBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so a missing one is reported.
    String missingName;
    missingId: {
      missingName = "tvKeywords";
      TextView tvKeywords = rootView.findViewById(R.id.tv_keywords);
      if (tvKeywords == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ItemKeywordsHotBinding((RelativeLayout) rootView, tvKeywords);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
