/*
 * Wraps the view_search layout, a LinearLayout holding a menu image, a RecyclerView and a
 * MyTextView title, and exposes typed references to them. The inflate overloads build the view
 * tree and hand it to bind, which resolves each child by id in a fixed order and builds the
 * binding only if all three are found.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvSearchTitle;

  private ViewSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchMenu,
      @NonNull RecyclerView recyclerView, @NonNull MyTextView tvSearchTitle) {
    this.rootView = rootView;
    this.ivSearchMenu = ivSearchMenu;
    this.recyclerView = recyclerView;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view can be added explicitly below; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The lookups run in field order and the first missing one wins, so if both the RecyclerView
    // and the title are absent the error names only recyclerView.
    missingId: {
      ImageView ivSearchMenu = rootView.findViewById(R.id.iv_search_menu);
      if (ivSearchMenu == null) {
        missingId = "ivSearchMenu";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // MyTextView is the app's own view class; the layout must declare tv_search_title with a
      // matching type or the assignment fails.
      MyTextView tvSearchTitle = rootView.findViewById(R.id.tv_search_title);
      if (tvSearchTitle == null) {
        missingId = "tvSearchTitle";
        break missingId;
      }

      // A binding is returned only once all three children exist; the unchecked cast needs the
      // root itself to be a LinearLayout.
      return new ViewSearchBinding((LinearLayout) rootView, ivSearchMenu, recyclerView,
          tvSearchTitle);
    }
    // Reached only through a break above, so missingId always holds the name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
