/*
 * Binds the views of the fragment_change_icon layout to final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also be called directly on a root that is already inflated. bind finds each child by ID
 * and is the only path to the private constructor. The root must be a RelativeLayout that holds
 * all five child IDs, or bind throws.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentChangeIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpIv;

  @NonNull
  public final TextView imgPhoto;

  @NonNull
  public final RecyclerView itemContent;

  @NonNull
  public final TextView ivApp;

  @NonNull
  public final ImageView shejishi;

  /**
   * Private, so every instance comes out of bind with all five views already found and non-null.
   */
  private FragmentChangeIconBinding(@NonNull RelativeLayout rootView, @NonNull TextView helpIv,
      @NonNull TextView imgPhoto, @NonNull RecyclerView itemContent, @NonNull TextView ivApp,
      @NonNull ImageView shejishi) {
    this.rootView = rootView;
    this.helpIv = helpIv;
    this.imgPhoto = imgPhoto;
    this.itemContent = itemContent;
    this.ivApp = ivApp;
    this.shejishi = shejishi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to, so the parent only
    // supplies layout params here. The addView below does the attaching, and a true flag with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIconBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "helpIv";
      TextView helpIv = rootView.findViewById(R.id.help_iv);
      if (helpIv == null) {
        break missingId;
      }

      missingId = "imgPhoto";
      TextView imgPhoto = rootView.findViewById(R.id.img_photo);
      if (imgPhoto == null) {
        break missingId;
      }

      missingId = "itemContent";
      RecyclerView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingId = "ivApp";
      TextView ivApp = rootView.findViewById(R.id.iv_app);
      if (ivApp == null) {
        break missingId;
      }

      missingId = "shejishi";
      ImageView shejishi = rootView.findViewById(R.id.shejishi);
      if (shejishi == null) {
        break missingId;
      }

      return new FragmentChangeIconBinding((RelativeLayout) rootView, helpIv, imgPhoto,
          itemContent, ivApp, shejishi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
