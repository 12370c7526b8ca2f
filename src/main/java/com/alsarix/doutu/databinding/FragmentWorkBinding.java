/*
 * Binds the fragment_work layout: a RelativeLayout root with five ImageViews, a
 * StatusBarHeightView and an inner RelativeLayout. inflate creates the tree and passes it to bind.
 * bind looks up the seven children in declaration order and returns a binding only when each one
 * is present. Otherwise it throws naming the first missing one. Fields are final references into
 * that tree.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.thl.framework.statusbar.view.StatusBarHeightView;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyCollect;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivMyMake;

  @NonNull
  public final ImageView ivMyOrder;

  @NonNull
  public final ImageView ivUserCenter;

  /**
   * Typed as StatusBarHeightView. The lookup in bind fails with ClassCastException if the layout
   * declares another class under pub_status_bar.
   */
  @NonNull
  public final StatusBarHeightView pubStatusBar;

  /**
   * A RelativeLayout nested inside the root and distinct from rootView even though both share a
   * type. getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMyCollect,
      @NonNull ImageView ivMyHead, @NonNull ImageView ivMyMake, @NonNull ImageView ivMyOrder,
      @NonNull ImageView ivUserCenter, @NonNull StatusBarHeightView pubStatusBar,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivMyCollect = ivMyCollect;
    this.ivMyHead = ivMyHead;
    this.ivMyMake = ivMyMake;
    this.ivMyOrder = ivMyOrder;
    this.ivUserCenter = ivUserCenter;
    this.pubStatusBar = pubStatusBar;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are ignored until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. The returned view remains the layout root, so
    // bind's cast and lookups apply to it.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The first null lookup breaks out of this block. A layout missing both iv_my_head and
    // rl_content reports only ivMyHead, since the lookups stop at the first gap.
    missingId: {
      missingId = "ivMyCollect";
      ImageView ivMyCollect = rootView.findViewById(R.id.iv_my_collect);
      if (ivMyCollect == null) {
        break missingId;
      }

      missingId = "ivMyHead";
      ImageView ivMyHead = rootView.findViewById(R.id.iv_my_head);
      if (ivMyHead == null) {
        break missingId;
      }

      missingId = "ivMyMake";
      ImageView ivMyMake = rootView.findViewById(R.id.iv_my_make);
      if (ivMyMake == null) {
        break missingId;
      }

      missingId = "ivMyOrder";
      ImageView ivMyOrder = rootView.findViewById(R.id.iv_my_order);
      if (ivMyOrder == null) {
        break missingId;
      }

      missingId = "ivUserCenter";
      ImageView ivUserCenter = rootView.findViewById(R.id.iv_user_center);
      if (ivUserCenter == null) {
        break missingId;
      }

      missingId = "pubStatusBar";
      StatusBarHeightView pubStatusBar = rootView.findViewById(R.id.pub_status_bar);
      if (pubStatusBar == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout needs the layout's top element to be one. It is reached only
      // after all seven lookups succeed.
      return new FragmentWorkBinding((RelativeLayout) rootView, ivMyCollect, ivMyHead, ivMyMake,
          ivMyOrder, ivUserCenter, pubStatusBar, rlContent);
    }
    // The message names the field, not the resource id. A missing rl_content, for example, is
    // reported as rlContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
