/*
 * Gathers the six views of the pub_app_bar layout under a LinearLayout root: a title bar
 * LinearLayout, a back image, a menu FrameLayout with its image and text, and a title text.
 * Callers inflate through this class or bind an existing root. bind checks each ID in declaration
 * order and constructs the holder only after all six succeed, so every public field is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class PubAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pubTitle;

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

  private PubAppBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pubTitle,
      @NonNull ImageView pubTitleBack, @NonNull FrameLayout pubTitleMenu,
      @NonNull ImageView pubTitleMenuImg, @NonNull TextView pubTitleMenuText,
      @NonNull TextView pubTitleTitle) {
    this.rootView = rootView;
    this.pubTitle = pubTitle;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, with the parent passed to the inflater just for
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pub_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubAppBarBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.pub_title;
      missingId = "pubTitle";
      // findViewById checks the root itself as well as its descendants. If the root carried this
      // ID, pubTitle and getRoot would be the same view.
      LinearLayout pubTitle = rootView.findViewById(id);
      if (pubTitle == null) {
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
      // The menu container must be a FrameLayout, and the next two matches must be an ImageView
      // and a TextView. A view of another class with these IDs throws ClassCastException instead
      // of breaking out.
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

      return new PubAppBarBinding((LinearLayout) rootView, pubTitle, pubTitleBack, pubTitleMenu,
          pubTitleMenuImg, pubTitleMenuText, pubTitleTitle);
    }
    // Example: if only pub_title_menu_text is absent, the four earlier lookups pass, and the
    // message reads "Missing required view with ID: pubTitleMenuText". pub_title_title is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
