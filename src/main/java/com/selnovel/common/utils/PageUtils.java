// Opens a fragment page inside MGroupActivity for a result.
package com.selnovel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selnovel.common.base.MGroupActivity;

public class PageUtils {
    /** Extra holding the class name of the fragment that MGroupActivity hosts. */
    public static final String EXTRA_FRAGMENT = "fragment_class";
    /** Optional extra: Bundle given to the hosted fragment as its arguments. */
    public static final String EXTRA_ARGS = "fragment_args";

    /** The result comes back to the fragment's onActivityResult. */
    public static void openGroupActivityForResult(Fragment fragment, Class<? extends Fragment> fragmentClass, int requestCode) {
        fragment.startActivityForResult(groupIntent(fragment.requireContext(), fragmentClass), requestCode);
    }

    public static void openGroupActivityForResult(Activity activity, Class<? extends Fragment> fragmentClass, int requestCode) {
        activity.startActivityForResult(groupIntent(activity, fragmentClass), requestCode);
    }

    private static Intent groupIntent(Context context, Class<? extends Fragment> fragmentClass) {
        return new Intent(context, MGroupActivity.class).putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
    }
}
