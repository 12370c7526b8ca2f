/*
 * Binds the seven child views of the fragment_home layout, whose root is a CoordinatorLayout, to
 * final fields; they include an AppBarLayout, a CollapsingToolbarLayout and an XBanner from an
 * external library. Both inflate overloads inflate the layout and call bind, which can also be
 * used on an existing root. bind resolves IDs in field order and stops at the first null with a
 * NullPointerException naming that field. Otherwise it casts the root and builds the binding
 * through the private constructor.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alsarix.doutu.R;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerviewCate;

  @NonNull
  public final TextView tvMore;

  /**
   * Only bind calls this, after all seven lookups succeed, so every field holds a non-null view.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull XBanner banner, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerviewCate, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.collapsingLayout = collapsingLayout;
    this.flContent = flContent;
    this.llSearch = llSearch;
    this.recyclerviewCate = recyclerviewCate;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "appbar";
      // findViewById searches the root and all its descendants, so these IDs may sit at any depth
      // of the layout.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "banner";
      XBanner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "collapsingLayout";
      // Example: with appbar and banner found but collapsing_layout absent, the message is
      // "Missing required view with ID: collapsingLayout".
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(R.id.collapsing_layout);
      if (collapsingLayout == null) {
        break missingId;
      }

      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "recyclerviewCate";
      RecyclerView recyclerviewCate = rootView.findViewById(R.id.recyclerview_cate);
      if (recyclerviewCate == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbar, banner,
          collapsingLayout, flContent, llSearch, recyclerviewCate, tvMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
