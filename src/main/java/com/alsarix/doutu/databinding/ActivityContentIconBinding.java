/*
 * Binds the activity_content_icon layout to typed, non-null fields for its RecyclerView, back
 * image and title text. The inflate overloads end in bind, which resolves the three views by id
 * and returns a binding only if all exist, otherwise throwing an exception naming the first
 * missing one.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ActivityContentIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivTitle;

  private ActivityContentIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemContent, @NonNull ImageView ivBack, @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the resulting root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_icon, parent, false);
    // parent is optional only when attachToParent is false; true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentIconBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingView;
    // Example: if item_content is found but iv_back is not, the break leaves missingView as
    // "ivBack" and ivTitle is never looked up.
    missingId: {
      missingView = "itemContent";
      RecyclerView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "ivTitle";
      TextView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityContentIconBinding((LinearLayout) rootView, itemContent, ivBack, ivTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
