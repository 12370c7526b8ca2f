/*
 * Holds the selection marker, the title and the badge image of the item_textstyle1 layout under a
 * LinearLayout root. inflate passes the freshly built root to bind, which checks three IDs in
 * order and builds the holder only when all three are present.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

public final class ItemTextstyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final ImageView vipIcon;

  private ItemTextstyle1Binding(@NonNull LinearLayout rootView, @NonNull ImageView isSelect,
      @NonNull MyTextView tvTitle, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.isSelect = isSelect;
    this.tvTitle = tvTitle;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextstyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextstyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textstyle1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextstyle1Binding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup so the first missing one can be reported.
    int id;
    String missingId;
    missingId:
    {
      id = R.id.isSelect;
      missingId = "isSelect";
      ImageView isSelect = rootView.findViewById(id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      // findViewById returns a generic type that is checked against MyTextView at this assignment.
      // A plain view of another class carrying the tv_title ID therefore raises ClassCastException
      // rather than the missing-view error.
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      missingId = "vipIcon";
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      return new ItemTextstyle1Binding((LinearLayout) rootView, isSelect, tvTitle, vipIcon);
    }
    // The first failed lookup decides the message. If tv_title and vip_icon are both absent,
    // isSelect is found, tvTitle breaks first, and the text ends in "tvTitle". vip_icon is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
