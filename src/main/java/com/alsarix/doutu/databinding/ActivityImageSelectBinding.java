/*
 * Gives typed access to the activity_image_select view tree: a LinearLayout root with a status bar
 * view, title bar parts and a RecyclerView, each held in a final field. inflate always passes its
 * new tree to bind. bind finds the seven children by id in order and fails on the first one that
 * is missing. An instance is built only after every lookup has succeeded, so none of its fields is
 * ever null.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.thl.framework.statusbar.view.StatusBarHeightView;

public final class ActivityImageSelectBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; its declared type means bind needs a root that is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Only bind calls this, after checking all seven children, so the constructor does no checks of
   * its own.
   */
  private ActivityImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarHeightView pubStatusBar, @NonNull ImageView pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pubStatusBar = pubStatusBar;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout root itself; parent,
    // if given, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException, so
    // callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.pub_status_bar;
      StatusBarHeightView pubStatusBar = rootView.findViewById(id);
      if (pubStatusBar == null) {
        missingId = "pubStatusBar";
        break missingId;
      }

      id = R.id.pub_title_back;
      ImageView pubTitleBack = rootView.findViewById(id);
      if (pubTitleBack == null) {
        missingId = "pubTitleBack";
        break missingId;
      }

      id = R.id.pub_title_menu;
      FrameLayout pubTitleMenu = rootView.findViewById(id);
      if (pubTitleMenu == null) {
        missingId = "pubTitleMenu";
        break missingId;
      }

      id = R.id.pub_title_menu_img;
      ImageView pubTitleMenuImg = rootView.findViewById(id);
      if (pubTitleMenuImg == null) {
        missingId = "pubTitleMenuImg";
        break missingId;
      }

      id = R.id.pub_title_menu_text;
      TextView pubTitleMenuText = rootView.findViewById(id);
      if (pubTitleMenuText == null) {
        missingId = "pubTitleMenuText";
        break missingId;
      }

      id = R.id.pub_title_title;
      TextView pubTitleTitle = rootView.findViewById(id);
      if (pubTitleTitle == null) {
        missingId = "pubTitleTitle";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // The cast is unchecked until now, so a root that isn't a LinearLayout fails here with
      // ClassCastException and not with the missing-view exception.
      return new ActivityImageSelectBinding((LinearLayout) rootView, pubStatusBar, pubTitleBack,
          pubTitleMenu, pubTitleMenuImg, pubTitleMenuText, pubTitleTitle, recyclerView);
    }
    // Thrown only after a break, so missingId always holds the name of the first absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
