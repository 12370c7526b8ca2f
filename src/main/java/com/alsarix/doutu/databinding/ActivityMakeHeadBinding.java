/*
 * Holds typed references to the views of the activity_make_head layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and hand the result to bind. bind
 * can also be called directly on an existing tree. It checks thirteen child ids in a fixed order
 * and either builds the object or throws a NullPointerException naming the first field it could
 * not find.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.alsarix.doutu.R;
import com.thl.framework.statusbar.view.StatusBarHeightView;

public final class ActivityMakeHeadBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts the given root to NestedScrollView
   * to fill it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPicShow;

  /**
   * The type comes from an outside library; bind only requires that the view under pub_status_bar
   * is of this class.
   */
  @NonNull
  public final StatusBarHeightView pubStatusBar;

  @NonNull
  public final ImageView pubTitleBack;

  @NonNull
  public final FrameLayout pubTitleMenu;

  @NonNull
  public final ImageView pubTitleMenuImg;

  @NonNull
  public final TextView pubTitleMenuText;

  @NonNull
  public final TextView pubTitleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TabLayout tbLayout;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityMakeHeadBinding(@NonNull NestedScrollView rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull ImageView ivCover, @NonNull ImageView ivPicShow,
      @NonNull StatusBarHeightView pubStatusBar, @NonNull ImageView pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull TabLayout tbLayout) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivCover = ivCover;
    this.ivPicShow = ivPicShow;
    this.pubStatusBar = pubStatusBar;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tbLayout = tbLayout;
  }

  /**
   * Returns NestedScrollView instead of View, so callers can use scrolling methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting LayoutParams for the root; passing false keeps the
    // returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_make_head, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, because of the cast at construction.
   */
  @NonNull
  public static ActivityMakeHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order below and stop at the first miss, which decides the name in the
    // exception message.
    missingId: {
      id = R.id.bt_cancel;
      missingId = "btCancel";
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      missingId = "btConfirm";
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pic_show;
      missingId = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        break missingId;
      }

      id = R.id.pub_status_bar;
      missingId = "pubStatusBar";
      StatusBarHeightView pubStatusBar = rootView.findViewById(id);
      if (pubStatusBar == null) {
        break missingId;
      }

      id = R.id.pub_title_back;
      missingId = "pubTitleBack";
      ImageView pubTitleBack = rootView.findViewById(id);
      if (pubTitleBack == null) {
        break missingId;
      }

      id = R.id.pub_title_menu;
      missingId = "pubTitleMenu";
      FrameLayout pubTitleMenu = rootView.findViewById(id);
      if (pubTitleMenu == null) {
        break missingId;
      }

      id = R.id.pub_title_menu_img;
      missingId = "pubTitleMenuImg";
      ImageView pubTitleMenuImg = rootView.findViewById(id);
      if (pubTitleMenuImg == null) {
        break missingId;
      }

      id = R.id.pub_title_menu_text;
      missingId = "pubTitleMenuText";
      TextView pubTitleMenuText = rootView.findViewById(id);
      if (pubTitleMenuText == null) {
        break missingId;
      }

      id = R.id.pub_title_title;
      missingId = "pubTitleTitle";
      TextView pubTitleTitle = rootView.findViewById(id);
      if (pubTitleTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      missingId = "tbLayout";
      TabLayout tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found their views.
      return new ActivityMakeHeadBinding((NestedScrollView) rootView, btCancel, btConfirm, ivCover,
          ivPicShow, pubStatusBar, pubTitleBack, pubTitleMenu, pubTitleMenuImg, pubTitleMenuText,
          pubTitleTitle, recyclerView, rlContent, tbLayout);
    }
    // For example, a tree lacking bt_cancel fails at the first check with "Missing required view
    // with ID: btCancel", whatever else is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
