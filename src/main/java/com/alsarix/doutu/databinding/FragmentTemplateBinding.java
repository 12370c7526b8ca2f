/*
 * Binds the fragment_template layout, a NestedScrollView root containing an XBanner, five
 * TextViews and two LinearLayouts. inflate creates the tree and hands its root to bind. bind
 * resolves the eight views in declaration order and stores them in final fields, throwing on the
 * first one that is absent. The binding holds references only, and the views stay owned by their
 * tree.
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

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final XBanner banner;

  /**
   * A TextView, as are ivPicPic, ivPicTie and ivShipinGif, so only TextView methods are available
   * on these four fields.
   */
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

  private FragmentTemplateBinding(@NonNull NestedScrollView rootView, @NonNull XBanner banner,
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
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root for bind. Attaching
    // is then done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step stores a field name before looking up its id, and the first null breaks out to the
    // throw with that name. If only mood_moudle were absent, the six views before it would resolve
    // and the message would end in moodMoudle.
    missingId: {
      missingId = "banner";
      // The XBanner is found like any other view. A view of another class under this id raises
      // ClassCastException at the assignment.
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

      // Runs only after all eight lookups succeed. A root that is not a NestedScrollView fails
      // this cast.
      return new FragmentTemplateBinding((NestedScrollView) rootView, banner, ivPicGif, ivPicPic,
          ivPicTie, ivShipinGif, llNoContent, moodMoudle, tvNoContent);
    }
    // Reached only by a break, with missingId naming the absent view's field rather than its
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
