/*
 * Collects the 11 child views of the activity_video_parse layout, plus its LinearLayout root, into
 * typed final fields. The inflate methods inflate the layout and pass it to bind, which can also
 * take a view inflated elsewhere. bind looks up each ID in field order, builds the instance only
 * if all are present, and otherwise throws naming the first missing field. The root passed to bind
 * must be a LinearLayout, because it is cast to one.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.thl.framework.statusbar.view.StatusBarHeightView;

public final class ActivityVideoParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStartVideo;

  /**
   * Typed as StatusBarHeightView from the com.thl.framework library, so pub_status_bar must be
   * declared with that class or the cast in bind fails.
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
  public final TextView tvHint;

  /**
   * Holds the platform VideoView found under vv_video. Nothing here starts, stops or configures
   * playback.
   */
  @NonNull
  public final VideoView vvVideo;

  /**
   * Private, so only bind builds instances, after it has confirmed that each view is non-null. The
   * argument order must match the call in bind, since several parameters share a type.
   */
  private ActivityVideoParseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStartVideo,
      @NonNull StatusBarHeightView pubStatusBar, @NonNull ImageView pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvHint, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.ivStartVideo = ivStartVideo;
    this.pubStatusBar = pubStatusBar;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tvHint = tvHint;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not placed in any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view bound below is the layout's own root.
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, used in the error message.
    int id;
    String missingId;
    // A break from any lookup jumps past the constructor call to the throw. For example, if
    // iv_start_video is found but pub_status_bar is not, the message ends with pubStatusBar and
    // the other nine IDs are never searched.
    missingId: {
      id = R.id.iv_start_video;
      missingId = "ivStartVideo";
      ImageView ivStartVideo = rootView.findViewById(id);
      if (ivStartVideo == null) {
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

      id = R.id.tv_hint;
      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vv_video;
      missingId = "vvVideo";
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed. The cast fails with ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityVideoParseBinding((LinearLayout) rootView, ivStartVideo, pubStatusBar,
          pubTitleBack, pubTitleMenu, pubTitleMenuImg, pubTitleMenuText, pubTitleTitle, recyclerView,
          rlContent, tvHint, vvVideo);
    }
    // Reachable only through a break, so missingId names the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
