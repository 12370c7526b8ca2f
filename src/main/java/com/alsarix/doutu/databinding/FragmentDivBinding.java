/*
 * Binds the views of the fragment_div layout, whose root is a NestedScrollView, to eight final
 * fields, one of them an XBanner from an external library. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by ID in field order and is the only
 * caller of the private constructor. The first lookup that returns null ends the search with a
 * NullPointerException naming that field, so a layout edit that drops or renames an ID fails at
 * bind time rather than at first use.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentDivBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView ivPicGif;

  @NonNull
  public final TextView ivPicPic;

  @NonNull
  public final TextView ivPicTie;

  @NonNull
  public final TextView ivShipinGif;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout moodMoudle;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded, so each public field is
   * non-null for the life of the binding.
   */
  private FragmentDivBinding(@NonNull NestedScrollView rootView, @NonNull XBanner banner,
      @NonNull TextView ivPicGif, @NonNull TextView ivPicPic, @NonNull TextView ivPicTie,
      @NonNull TextView ivShipinGif, @NonNull LinearLayout llNoContent,
      @NonNull LinearLayout moodMoudle, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivPicGif = ivPicGif;
    this.ivPicPic = ivPicPic;
    this.ivPicTie = ivPicTie;
    this.ivShipinGif = ivShipinGif;
    this.llNoContent = llNoContent;
    this.moodMoudle = moodMoudle;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added to
    // parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_div, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      // Worked case: if banner and ivPicGif are found but iv_pic_pic is absent, missingId is
      // "ivPicPic" when the break runs, giving "Missing required view with ID: ivPicPic".
      missingId = "banner";
      XBanner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "ivPicGif";
      TextView ivPicGif = rootView.findViewById(R.id.iv_pic_gif);
      if (ivPicGif == null) {
        break missingId;
      }

      missingId = "ivPicPic";
      TextView ivPicPic = rootView.findViewById(R.id.iv_pic_pic);
      if (ivPicPic == null) {
        break missingId;
      }

      missingId = "ivPicTie";
      TextView ivPicTie = rootView.findViewById(R.id.iv_pic_tie);
      if (ivPicTie == null) {
        break missingId;
      }

      missingId = "ivShipinGif";
      TextView ivShipinGif = rootView.findViewById(R.id.iv_shipin_gif);
      if (ivShipinGif == null) {
        break missingId;
      }

      missingId = "llNoContent";
      LinearLayout llNoContent = rootView.findViewById(R.id.ll_no_content);
      if (llNoContent == null) {
        break missingId;
      }

      missingId = "moodMoudle";
      LinearLayout moodMoudle = rootView.findViewById(R.id.mood_moudle);
      if (moodMoudle == null) {
        break missingId;
      }

      missingId = "tvNoContent";
      TextView tvNoContent = rootView.findViewById(R.id.tv_no_content);
      if (tvNoContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type raises
      // ClassCastException here even after all lookups succeed.
      return new FragmentDivBinding((NestedScrollView) rootView, banner, ivPicGif, ivPicPic,
          ivPicTie, ivShipinGif, llNoContent, moodMoudle, tvNoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
