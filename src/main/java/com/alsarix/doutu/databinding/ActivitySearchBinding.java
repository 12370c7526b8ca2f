/*
 * Holds typed references to the views of the activity_search layout under a LinearLayout root.
 * Either inflate overload inflates the layout and passes it to bind, and bind can also wrap an
 * existing tree. bind resolves nine child ids in a fixed order. It throws a NullPointerException
 * with the first missing field's name if any lookup returns null, so a constructed instance always
 * has every reference set.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.KeywordsSearchBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSearchKeywords;

  /**
   * sbHistory and sbHot share the KeywordsSearchBar type, so bind needs both sb_history and sb_hot
   * to be views of that class.
   */
  @NonNull
  public final KeywordsSearchBar sbHistory;

  @NonNull
  public final KeywordsSearchBar sbHot;

  /**
   * Typed ImageView, so the view under tv_cancel must be an ImageView or a subclass for bind's
   * typed assignment to succeed.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btSearch,
      @NonNull Button btnBack, @NonNull EditText etInputContent, @NonNull LinearLayout llNoContent,
      @NonNull LinearLayout llSearchKeywords, @NonNull KeywordsSearchBar sbHistory,
      @NonNull KeywordsSearchBar sbHot, @NonNull ImageView tvCancel,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.btnBack = btnBack;
    this.etInputContent = etInputContent;
    this.llNoContent = llNoContent;
    this.llSearchKeywords = llSearchKeywords;
    this.sbHistory = sbHistory;
    this.sbHot = sbHot;
    this.tvCancel = tvCancel;
    this.tvNoContent = tvNoContent;
  }

  /**
   * Narrows the root to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent only supplies LayoutParams. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because of the cast at construction. Each failed lookup
   * breaks out of the labeled block to the throw, skipping the return.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.bt_search;
      missingId = "btSearch";
      Button btSearch = rootView.findViewById(id);
      // Assigning findViewById's result to a typed local casts it, so a wrong widget class under
      // bt_search throws ClassCastException rather than yielding null.
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.btn_back;
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      missingId = "etInputContent";
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      missingId = "llNoContent";
      LinearLayout llNoContent = rootView.findViewById(id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_search_keywords;
      missingId = "llSearchKeywords";
      LinearLayout llSearchKeywords = rootView.findViewById(id);
      if (llSearchKeywords == null) {
        break missingId;
      }

      id = R.id.sb_history;
      missingId = "sbHistory";
      KeywordsSearchBar sbHistory = rootView.findViewById(id);
      if (sbHistory == null) {
        break missingId;
      }

      id = R.id.sb_hot;
      missingId = "sbHot";
      KeywordsSearchBar sbHot = rootView.findViewById(id);
      if (sbHot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      missingId = "tvNoContent";
      TextView tvNoContent = rootView.findViewById(id);
      if (tvNoContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ActivitySearchBinding((LinearLayout) rootView, btSearch, btnBack, etInputContent,
          llNoContent, llSearchKeywords, sbHistory, sbHot, tvCancel, tvNoContent);
    }
    // For example, a tree with every id except tv_no_content passes eight checks and then fails
    // with "Missing required view with ID: tvNoContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
