/*
 * Binds the item_icon_content layout: a RecyclerView named appList, a LinearLayout named
 * constraintLayout, a TextView named ivMore and a title of the app's MyTextView type. inflate
 * passes its root to bind, which finds the four children by ID in declaration order and throws on
 * the first one absent. The binding then holds them in final fields beside the LinearLayout root.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

public final class ItemIconContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final MyTextView tvItemTitle;

  /**
   * Stores the views bind found, in the order it found them, with no checks of its own.
   */
  private ItemIconContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList,
      @NonNull LinearLayout constraintLayout, @NonNull TextView ivMore,
      @NonNull MyTextView tvItemTitle) {
    this.rootView = rootView;
    this.appList = appList;
    this.constraintLayout = constraintLayout;
    this.ivMore = ivMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. attachToParent true then calls
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_icon_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconContentBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "appList";
      // Searched first, so a layout lacking every ID reports appList no matter which other views
      // are missing too.
      RecyclerView appList = rootView.findViewById(R.id.app_list);
      if (appList == null) {
        break missingId;
      }

      missingName = "constraintLayout";
      LinearLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingName = "ivMore";
      TextView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingName = "tvItemTitle";
      // The result is assigned straight to MyTextView, so a view of another class under this ID
      // raises ClassCastException.
      MyTextView tvItemTitle = rootView.findViewById(R.id.tvItemTitle);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemIconContentBinding((LinearLayout) rootView, appList, constraintLayout, ivMore,
          tvItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
