/*
 * Holds typed references to the 29 child views of the activity_tie_emoji layout, plus its
 * LinearLayout root, so callers reach them as final fields. Both inflate methods end in bind,
 * which can also be called on a view inflated elsewhere. bind searches the root for each ID in
 * field order, stops at the first one it cannot find and throws with that field's name. Only when
 * every lookup succeeds does it pass all the views to the private constructor, and getRoot hands
 * back the root it was given. Several fields use app or library widget classes, so the layout must
 * declare those exact types for the matching IDs.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.ColorSelectImageView;
import com.alsarix.doutu.custom.MultiCheckBox;
import com.alsarix.doutu.custom.MultiRadioGroup;
import com.suke.widget.SwitchButton;

public final class ActivityTieEmojiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it received, so it is the same object
   * the caller passed in or the inflater produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LineContent1;

  @NonNull
  public final LinearLayout LineContent2;

  /**
   * colorShadow and colorTag are typed as the app's ColorSelectImageView. If the layout puts
   * another class under either ID, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ColorSelectImageView colorShadow;

  @NonNull
  public final ColorSelectImageView colorTag;

  @NonNull
  public final EditText etInputContent;

  /**
   * isView1, isView2, viewColorShadow and viewColorText are held only as plain View, so any widget
   * type in the layout satisfies them.
   */
  @NonNull
  public final View isView1;

  @NonNull
  public final View isView2;

  @NonNull
  public final ImageView ivPicShow;

  /**
   * Held as TextView, as is ivRbStyle, so bind casts whatever carries iv_rb_color and iv_rb_style
   * to TextView.
   */
  @NonNull
  public final TextView ivRbColor;

  @NonNull
  public final TextView ivRbStyle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Both mainRb fields need the app's MultiCheckBox class in the layout; a plain platform check
   * box would fail the cast in bind.
   */
  @NonNull
  public final MultiCheckBox mainRbColor;

  @NonNull
  public final MultiCheckBox mainRbStyle;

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

  /**
   * Typed as the app's MultiRadioGroup rather than the platform RadioGroup, so only that class's
   * API is reachable through this field.
   */
  @NonNull
  public final MultiRadioGroup radioGroup;

  /**
   * recyclerView, tietuList and typeList share one type and are found by separate IDs. If two IDs
   * were swapped in the layout, the wrong list would be bound with no error raised.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * SwitchButton comes from the com.suke.widget library, so tb_shadow_open must be declared with
   * that class.
   */
  @NonNull
  public final SwitchButton tbShadowOpen;

  @NonNull
  public final ImageView tieTu;

  @NonNull
  public final RecyclerView tietuList;

  /**
   * Held as ImageView, so bind casts whatever view carries tv_input_content to that type.
   */
  @NonNull
  public final ImageView tvInputContent;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final View viewColorShadow;

  @NonNull
  public final View viewColorText;

  /**
   * Only bind calls this, after each argument has passed its null check. Many parameters share a
   * type, so the order must match the call at the end of bind; swapping colorShadow and colorTag
   * there would still compile and silently cross the two fields.
   */
  private ActivityTieEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LineContent1, @NonNull LinearLayout LineContent2,
      @NonNull ColorSelectImageView colorShadow, @NonNull ColorSelectImageView colorTag,
      @NonNull EditText etInputContent, @NonNull View isView1, @NonNull View isView2,
      @NonNull ImageView ivPicShow, @NonNull TextView ivRbColor, @NonNull TextView ivRbStyle,
      @NonNull LinearLayout llContent, @NonNull MultiCheckBox mainRbColor,
      @NonNull MultiCheckBox mainRbStyle, @NonNull LinearLayout pubTitle,
      @NonNull ImageView pubTitleBack, @NonNull FrameLayout pubTitleMenu,
      @NonNull ImageView pubTitleMenuImg, @NonNull TextView pubTitleMenuText,
      @NonNull TextView pubTitleTitle, @NonNull MultiRadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull SwitchButton tbShadowOpen, @NonNull ImageView tieTu,
      @NonNull RecyclerView tietuList, @NonNull ImageView tvInputContent,
      @NonNull RecyclerView typeList, @NonNull View viewColorShadow, @NonNull View viewColorText) {
    this.rootView = rootView;
    this.LineContent1 = LineContent1;
    this.LineContent2 = LineContent2;
    this.colorShadow = colorShadow;
    this.colorTag = colorTag;
    this.etInputContent = etInputContent;
    this.isView1 = isView1;
    this.isView2 = isView2;
    this.ivPicShow = ivPicShow;
    this.ivRbColor = ivRbColor;
    this.ivRbStyle = ivRbStyle;
    this.llContent = llContent;
    this.mainRbColor = mainRbColor;
    this.mainRbStyle = mainRbStyle;
    this.pubTitle = pubTitle;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tbShadowOpen = tbShadowOpen;
    this.tieTu = tieTu;
    this.tietuList = tietuList;
    this.tvInputContent = tvInputContent;
    this.typeList = typeList;
    this.viewColorShadow = viewColorShadow;
    this.viewColorText = viewColorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor; it is never null, because bind would have thrown
    // first.
    return rootView;
  }

  @NonNull
  public static ActivityTieEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTieEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the root bound below is the layout's own top
    // view. attachToParent set to true needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_tie_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTieEmojiBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, used in the error message.
    int id;
    String missingId;
    // Lookups run in field order, and a break leaves the block at the first failure, so later IDs
    // are never searched. For example, with Line_content1 present and Line_content2 absent,
    // missingId holds "LineContent2" and the remaining 27 lookups are skipped.
    missingId: {
      // Resource names are case-sensitive, so the layout's ID must keep the capital L of
      // Line_content1 and Line_content2 for these lookups to match.
      id = R.id.Line_content1;
      missingId = "LineContent1";
      LinearLayout LineContent1 = rootView.findViewById(id);
      if (LineContent1 == null) {
        break missingId;
      }

      id = R.id.Line_content2;
      missingId = "LineContent2";
      LinearLayout LineContent2 = rootView.findViewById(id);
      if (LineContent2 == null) {
        break missingId;
      }

      id = R.id.color_shadow;
      missingId = "colorShadow";
      ColorSelectImageView colorShadow = rootView.findViewById(id);
      if (colorShadow == null) {
        break missingId;
      }

      id = R.id.color_tag;
      missingId = "colorTag";
      ColorSelectImageView colorTag = rootView.findViewById(id);
      if (colorTag == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      missingId = "etInputContent";
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.is_view1;
      missingId = "isView1";
      View isView1 = rootView.findViewById(id);
      if (isView1 == null) {
        break missingId;
      }

      id = R.id.is_view2;
      missingId = "isView2";
      View isView2 = rootView.findViewById(id);
      if (isView2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_show;
      missingId = "ivPicShow";
      ImageView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        break missingId;
      }

      id = R.id.iv_rb_color;
      missingId = "ivRbColor";
      TextView ivRbColor = rootView.findViewById(id);
      if (ivRbColor == null) {
        break missingId;
      }

      id = R.id.iv_rb_style;
      missingId = "ivRbStyle";
      TextView ivRbStyle = rootView.findViewById(id);
      if (ivRbStyle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.main_rb_color;
      missingId = "mainRbColor";
      MultiCheckBox mainRbColor = rootView.findViewById(id);
      if (mainRbColor == null) {
        break missingId;
      }

      id = R.id.main_rb_style;
      missingId = "mainRbStyle";
      MultiCheckBox mainRbStyle = rootView.findViewById(id);
      if (mainRbStyle == null) {
        break missingId;
      }

      id = R.id.pub_title;
      missingId = "pubTitle";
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

      id = R.id.radio_group;
      missingId = "radioGroup";
      MultiRadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tb_shadow_open;
      missingId = "tbShadowOpen";
      SwitchButton tbShadowOpen = rootView.findViewById(id);
      if (tbShadowOpen == null) {
        break missingId;
      }

      id = R.id.tie_tu;
      missingId = "tieTu";
      ImageView tieTu = rootView.findViewById(id);
      if (tieTu == null) {
        break missingId;
      }

      id = R.id.tietu_list;
      missingId = "tietuList";
      RecyclerView tietuList = rootView.findViewById(id);
      if (tietuList == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      missingId = "tvInputContent";
      ImageView tvInputContent = rootView.findViewById(id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = R.id.type_list;
      missingId = "typeList";
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.view_color_shadow;
      missingId = "viewColorShadow";
      View viewColorShadow = rootView.findViewById(id);
      if (viewColorShadow == null) {
        break missingId;
      }

      id = R.id.view_color_text;
      missingId = "viewColorText";
      View viewColorText = rootView.findViewById(id);
      if (viewColorText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new ActivityTieEmojiBinding((LinearLayout) rootView, LineContent1, LineContent2,
          colorShadow, colorTag, etInputContent, isView1, isView2, ivPicShow, ivRbColor, ivRbStyle,
          llContent, mainRbColor, mainRbStyle, pubTitle, pubTitleBack, pubTitleMenu, pubTitleMenuImg,
          pubTitleMenuText, pubTitleTitle, radioGroup, recyclerView, rlContent, tbShadowOpen, tieTu,
          tietuList, tvInputContent, typeList, viewColorShadow, viewColorText);
    }
    // Reachable only through a break, so missingId names the first view that findViewById returned
    // null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
