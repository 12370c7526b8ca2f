/*
 * Binds the item_emoji_package layout: a LinearLayout named ivTitle, a RecyclerView, a TextView
 * named tvMore and a name label of the app's MyTextView type. inflate creates the view tree and
 * hands it to bind. bind looks up the four children in a fixed order and fails on the first one
 * absent, so a finished binding always holds all four.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

public final class ItemEmojiPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MyTextView tvName;

  /**
   * Takes views already found by bind; the constructor itself checks nothing.
   */
  private ItemEmojiPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMore, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here because attach is false. attachToParent true then
    // adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiPackageBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one is reported.
    String missingName;
    missingId: {
      missingName = "ivTitle";
      LinearLayout ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      // Each lookup first records its name, so a break from any check throws with that view's
      // name. For example, with recyclerView absent the message ends in recyclerView, and tvMore
      // and tvName are never searched.
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingName = "tvName";
      MyTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemEmojiPackageBinding((LinearLayout) rootView, ivTitle, recyclerView, tvMore,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
