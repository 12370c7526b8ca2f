/*
 * Gives typed access to the activity_image_parse view tree: the root RelativeLayout plus ten child
 * views, each held in a final field. inflate builds the tree and always passes it to bind. bind
 * looks up every child by id, stops at the first one it can't find and throws, and otherwise
 * builds an instance holding all of them. Callers who already have an inflated tree can call bind
 * directly, as long as its root is a RelativeLayout. Nothing is cached, so each inflate call
 * produces a separate tree and binding.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.alsarix.doutu.R;

public final class ActivityImageParseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicShow;

  @NonNull
  public final ImageView ivStartVideo;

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
  public final RelativeLayout rlContent;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TabLayout tbLayout;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ActivityImageParseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicShow,
      @NonNull ImageView ivStartVideo, @NonNull ImageView pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle,
      @NonNull RelativeLayout rlContent, @NonNull SeekBar seekbar, @NonNull TabLayout tbLayout) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
    this.ivStartVideo = ivStartVideo;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.rlContent = rlContent;
    this.seekbar = seekbar;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root (with attach
    // set to true it would return parent instead), which is the view bind needs; when attaching is
    // wanted, addView below does it.
    View root = inflater.inflate(R.layout.activity_image_parse, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageParseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_pic_show;
      ImageView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        missingId = "ivPicShow";
        break missingId;
      }

      id = R.id.iv_start_video;
      ImageView ivStartVideo = rootView.findViewById(id);
      if (ivStartVideo == null) {
        missingId = "ivStartVideo";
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        missingId = "rlContent";
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        missingId = "seekbar";
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        missingId = "tbLayout";
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityImageParseBinding((RelativeLayout) rootView, ivPicShow, ivStartVideo,
          pubTitleBack, pubTitleMenu, pubTitleMenuImg, pubTitleMenuText, pubTitleTitle, rlContent,
          seekbar, tbLayout);
    }
    // The message names the Java field (pubTitleMenu), not the resource id (pub_title_menu).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
