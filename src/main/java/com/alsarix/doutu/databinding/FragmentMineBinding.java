/*
 * Wraps the fragment_mine layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required id once, in a fixed order. It then either returns a binding
 * holding the root and every child, or throws naming the first view it could not find.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;
import com.alsarix.doutu.myview.MyTextView;

/**
 * Instances exist only through bind, which calls the private constructor after every lookup
 * succeeded. A binding therefore never holds a partial set of views, and its fields never change
 * after construction.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView isVipText;

  /**
   * Typed as MyTextView here, while FragmentMyBinding and FragmentWorkBinding type the same id as
   * ImageView. Each layout decides the class, so code shared across these screens cannot assume
   * one type.
   */
  @NonNull
  public final MyTextView ivMyMake;

  @NonNull
  public final MyTextView ivMyMake2;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout ivVip;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCancelSecretPrivacy;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFeedBack;

  /**
   * A MyTextView in this layout but a LinearLayout in fragment_my, even though both bindings look
   * it up through R.id.ll_my_collect.
   */
  @NonNull
  public final MyTextView llMyCollect;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final MyTextView topText;

  @NonNull
  public final MyTextView tvUserName;

  @NonNull
  public final TextView tvUserNameTime;

  @NonNull
  public final LinearLayout userContent;

  @NonNull
  public final TextView vipTime;

  /**
   * Only bind calls this, and only once all lookups returned views, so the arguments are already
   * non-null and are stored without further checks.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView isVipText,
      @NonNull MyTextView ivMyMake, @NonNull MyTextView ivMyMake2, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout ivVip, @NonNull ImageView ivVipIcon, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCancelSecretPrivacy, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llFeedBack, @NonNull MyTextView llMyCollect,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llSetting, @NonNull MyTextView topText,
      @NonNull MyTextView tvUserName, @NonNull TextView tvUserNameTime,
      @NonNull LinearLayout userContent, @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.isVipText = isVipText;
    this.ivMyMake = ivMyMake;
    this.ivMyMake2 = ivMyMake2;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVip = ivVip;
    this.ivVipIcon = ivVipIcon;
    this.llAbout = llAbout;
    this.llCancelSecretPrivacy = llCancelSecretPrivacy;
    this.llContact = llContact;
    this.llFeedBack = llFeedBack;
    this.llMyCollect = llMyCollect;
    this.llMyOrder = llMyOrder;
    this.llSetting = llSetting;
    this.topText = topText;
    this.tvUserName = tvUserName;
    this.tvUserNameTime = tvUserNameTime;
    this.userContent = userContent;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, narrowed to RelativeLayout so callers can add it to a
    // container without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into
    // LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted. The parent still supplies LayoutParams
    // for the root, and the returned view stays the layout root. Inflating with true would return
    // the parent itself, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    // With a null parent the flag has to be false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the fields refer to the same tree that now sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records its field name before the lookup, and the first null lookup jumps past the
    // return to the throw. For example, if is_vip_text resolves but iv_my_make does not, the
    // message ends in ivMyMake and the later ids are never checked.
    missingId: {
      missingId = "isVipText";
      // findViewById searches rootView and its descendants. A view of another class under this id
      // fails with ClassCastException at this assignment, not with the missing-view message.
      TextView isVipText = rootView.findViewById(R.id.is_vip_text);
      if (isVipText == null) {
        break missingId;
      }

      missingId = "ivMyMake";
      MyTextView ivMyMake = rootView.findViewById(R.id.iv_my_make);
      if (ivMyMake == null) {
        break missingId;
      }

      missingId = "ivMyMake2";
      MyTextView ivMyMake2 = rootView.findViewById(R.id.iv_my_make2);
      if (ivMyMake2 == null) {
        break missingId;
      }

      missingId = "ivUserAvatar";
      // Here the resource id and the field name are spelled the same. For most other views the id
      // is snake_case, such as ll_about for llAbout, and only the field name reaches the exception
      // message.
      ImageView ivUserAvatar = rootView.findViewById(R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      missingId = "ivVip";
      LinearLayout ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(R.id.ivVipIcon);
      if (ivVipIcon == null) {
        break missingId;
      }

      missingId = "llAbout";
      LinearLayout llAbout = rootView.findViewById(R.id.ll_about);
      if (llAbout == null) {
        break missingId;
      }

      missingId = "llCancelSecretPrivacy";
      LinearLayout llCancelSecretPrivacy = rootView.findViewById(R.id.ll_cancel_secret_privacy);
      if (llCancelSecretPrivacy == null) {
        break missingId;
      }

      missingId = "llContact";
      LinearLayout llContact = rootView.findViewById(R.id.ll_contact);
      if (llContact == null) {
        break missingId;
      }

      missingId = "llFeedBack";
      LinearLayout llFeedBack = rootView.findViewById(R.id.ll_feed_back);
      if (llFeedBack == null) {
        break missingId;
      }

      missingId = "llMyCollect";
      MyTextView llMyCollect = rootView.findViewById(R.id.ll_my_collect);
      if (llMyCollect == null) {
        break missingId;
      }

      missingId = "llMyOrder";
      LinearLayout llMyOrder = rootView.findViewById(R.id.ll_my_order);
      if (llMyOrder == null) {
        break missingId;
      }

      missingId = "llSetting";
      LinearLayout llSetting = rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      missingId = "topText";
      MyTextView topText = rootView.findViewById(R.id.top_text);
      if (topText == null) {
        break missingId;
      }

      missingId = "tvUserName";
      MyTextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserNameTime";
      TextView tvUserNameTime = rootView.findViewById(R.id.tvUserNameTime);
      if (tvUserNameTime == null) {
        break missingId;
      }

      missingId = "userContent";
      LinearLayout userContent = rootView.findViewById(R.id.user_content);
      if (userContent == null) {
        break missingId;
      }

      missingId = "vipTime";
      TextView vipTime = rootView.findViewById(R.id.vip_time);
      if (vipTime == null) {
        break missingId;
      }

      // Reached only after all lookups returned a view. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, isVipText, ivMyMake, ivMyMake2,
          ivUserAvatar, ivVip, ivVipIcon, llAbout, llCancelSecretPrivacy, llContact, llFeedBack,
          llMyCollect, llMyOrder, llSetting, topText, tvUserName, tvUserNameTime, userContent,
          vipTime);
    }
    // Reached only through a break, so missingId always names the first absent view. Callers that
    // handle a bind failure must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
