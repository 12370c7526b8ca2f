/*
 * Binds the fragment_suggesttion layout: a NestedScrollView root with a confirm Button and two
 * EditText inputs. inflate builds the tree, and bind looks up the three views in order. It builds
 * the binding only when all of them exist, and otherwise throws with the first missing field's
 * name.
 */
package com.alsarix.doutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alsarix.doutu.R;

public final class FragmentSuggesttionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputMobile;

  private FragmentSuggesttionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btConfirm, @NonNull EditText etInputContent, @NonNull EditText etInputMobile) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etInputContent = etInputContent;
    this.etInputMobile = etInputMobile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggesttionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are dropped until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggesttionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggesttion, parent, false);
    // Requires a non-null parent when true. The inflated root, not the parent, is what gets passed
    // to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggesttionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run btConfirm, etInputContent, then etInputMobile. If both inputs are missing, only
    // etInputContent is reported, because the block exits at the first null.
    missingId: {
      missingId = "btConfirm";
      Button btConfirm = rootView.findViewById(R.id.bt_confirm);
      if (btConfirm == null) {
        break missingId;
      }

      missingId = "etInputContent";
      EditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      missingId = "etInputMobile";
      EditText etInputMobile = rootView.findViewById(R.id.et_input_mobile);
      if (etInputMobile == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, otherwise it throws
      // ClassCastException.
      return new FragmentSuggesttionBinding((NestedScrollView) rootView, btConfirm, etInputContent,
          etInputMobile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
