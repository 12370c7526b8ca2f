/*
 * Binds the fragment_head layout, whose root is a NestedScrollView, to its two LinearLayout
 * children llSelectPicture and llTakePhoto. inflate inflates the layout and passes the root to
 * bind, which finds both by ID and creates the binding, or throws NullPointerException naming the
 * first one that is absent.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentHeadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llSelectPicture;

  @NonNull
  public final LinearLayout llTakePhoto;

  private FragmentHeadBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llSelectPicture, @NonNull LinearLayout llTakePhoto) {
    this.rootView = rootView;
    this.llSelectPicture = llSelectPicture;
    this.llTakePhoto = llTakePhoto;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root through addView afterwards
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "llSelectPicture";
      // If both IDs are missing, only llSelectPicture is reported because the search stops at the
      // first failure.
      LinearLayout llSelectPicture = rootView.findViewById(R.id.ll_select_picture);
      if (llSelectPicture == null) {
        break missingId;
      }

      missingId = "llTakePhoto";
      LinearLayout llTakePhoto = rootView.findViewById(R.id.ll_take_photo);
      if (llTakePhoto == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView causes ClassCastException here.
      return new FragmentHeadBinding((NestedScrollView) rootView, llSelectPicture, llTakePhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
