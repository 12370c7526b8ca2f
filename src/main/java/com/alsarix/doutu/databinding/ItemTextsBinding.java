/*
 * Gives typed access to the single TextView of the item_texts layout, whose root is a
 * LinearLayout. inflate always goes through bind, which throws if the text view cannot be found
 * under the root.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class ItemTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotText1;

  private ItemTextsBinding(@NonNull LinearLayout rootView, @NonNull TextView hotText1) {
    this.rootView = rootView;
    this.hotText1 = hotText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextsBinding bind(@NonNull View rootView) {
    // id and missingId are set together just before the lookup, so the throw after the labeled
    // block can name the view that failed. Here there is only one candidate, hotText1.
    int id;
    String missingId;
    missingId: {
      id = R.id.hot_text1;
      missingId = "hotText1";
      TextView hotText1 = rootView.findViewById(id);
      if (hotText1 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new ItemTextsBinding((LinearLayout) rootView, hotText1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
