/*
 * Binds the eleven child views of the fragment_emoji_suit layout, whose root is a RelativeLayout,
 * to final fields so callers can reach them directly. The inflate overloads inflate the layout and
 * pass the root to bind, and bind may also be called on a root inflated elsewhere. bind checks the
 * IDs one by one in field order and constructs the binding only when all eleven resolve, so a
 * partly filled binding never exists. A missing ID raises NullPointerException naming the field,
 * and a root of another type fails at the cast.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentEmojiSuitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView hotText1;

  @NonNull
  public final TextView hotText2;

  @NonNull
  public final TextView hotText3;

  @NonNull
  public final TextView hotText4;

  @NonNull
  public final TextView hotText5;

  @NonNull
  public final RecyclerView itemContent;

  @NonNull
  public final RecyclerView itemContent1;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Stores the views exactly as bind found them; keeping this private keeps the all-found rule in
   * one place.
   */
  private FragmentEmojiSuitBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView hotText1, @NonNull TextView hotText2,
      @NonNull TextView hotText3, @NonNull TextView hotText4, @NonNull TextView hotText5,
      @NonNull RecyclerView itemContent, @NonNull RecyclerView itemContent1,
      @NonNull LinearLayout llNoContent, @NonNull LinearLayout llSearch,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.hotText1 = hotText1;
    this.hotText2 = hotText2;
    this.hotText3 = hotText3;
    this.hotText4 = hotText4;
    this.hotText5 = hotText5;
    this.itemContent = itemContent;
    this.itemContent1 = itemContent1;
    this.llNoContent = llNoContent;
    this.llSearch = llSearch;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiSuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the parent only informs layout
    // params during inflation. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_emoji_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiSuitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "hotText1";
      // Each hot_text lookup is separate, so if hot_text3 alone is missing the exception reads
      // "Missing required view with ID: hotText3" even though hotText1 and hotText2 were found.
      TextView hotText1 = rootView.findViewById(R.id.hot_text1);
      if (hotText1 == null) {
        break missingId;
      }

      missingId = "hotText2";
      TextView hotText2 = rootView.findViewById(R.id.hot_text2);
      if (hotText2 == null) {
        break missingId;
      }

      missingId = "hotText3";
      TextView hotText3 = rootView.findViewById(R.id.hot_text3);
      if (hotText3 == null) {
        break missingId;
      }

      missingId = "hotText4";
      TextView hotText4 = rootView.findViewById(R.id.hot_text4);
      if (hotText4 == null) {
        break missingId;
      }

      missingId = "hotText5";
      TextView hotText5 = rootView.findViewById(R.id.hot_text5);
      if (hotText5 == null) {
        break missingId;
      }

      missingId = "itemContent";
      RecyclerView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingId = "itemContent1";
      // item_content1 is checked independently of item_content, so both RecyclerViews must be
      // present.
      RecyclerView itemContent1 = rootView.findViewById(R.id.item_content1);
      if (itemContent1 == null) {
        break missingId;
      }

      missingId = "llNoContent";
      LinearLayout llNoContent = rootView.findViewById(R.id.ll_no_content);
      if (llNoContent == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "tvNoContent";
      TextView tvNoContent = rootView.findViewById(R.id.tv_no_content);
      if (tvNoContent == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentEmojiSuitBinding((RelativeLayout) rootView, flContent, hotText1, hotText2,
          hotText3, hotText4, hotText5, itemContent, itemContent1, llNoContent, llSearch,
          tvNoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
