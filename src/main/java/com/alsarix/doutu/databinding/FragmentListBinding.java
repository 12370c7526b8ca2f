/*
 * Binds the fragment_list layout, whose root is a RelativeLayout, to two fields: the LinearLayout
 * llNoContent and the TextView tvNoContent. Either inflate overload inflates the layout and passes
 * the root to bind, which finds both IDs and builds the binding, or throws NullPointerException
 * naming the first one that is absent.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final TextView tvNoContent;

  private FragmentListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNoContent,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent is honoured by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "llNoContent";
      LinearLayout llNoContent = rootView.findViewById(R.id.ll_no_content);
      if (llNoContent == null) {
        break missingId;
      }

      // Reached only if ll_no_content was found; when tv_no_content is absent the message ends
      // with tvNoContent.
      missingId = "tvNoContent";
      TextView tvNoContent = rootView.findViewById(R.id.tv_no_content);
      if (tvNoContent == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new FragmentListBinding((RelativeLayout) rootView, llNoContent, tvNoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
