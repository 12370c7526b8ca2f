// Hosts one screen of the "mine" area, chosen by a code: 1 about, 2 feedback, 3 contact, 4 user center, 5 collection, 8 cartoon head, 10 my emoji, 12 orders.
package com.alsarix.doutu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alsarix.doutu.ui.fragment.AboutFragment;
import com.alsarix.doutu.ui.fragment.AdviceFragment;
import com.alsarix.doutu.ui.fragment.CollectionFragment;
import com.alsarix.doutu.ui.fragment.HeadFragment;
import com.alsarix.doutu.ui.fragment.HeadOrderFragment;
import com.alsarix.doutu.ui.fragment.MakeFragment;
import com.alsarix.doutu.ui.fragment.SuggesttionFragment;
import com.alsarix.doutu.ui.fragment.UserCenterFragment;
import com.thl.doutuframe.base.BaseAppActivity;

public class ContainerActivity extends BaseAppActivity {

    /** Opens the screen for code; a code without a screen opens nothing. */
    public static void openFragment(Context context, int code) {
        if (fragmentFor(code) == null) return;
        Intent intent = new Intent(context, ContainerActivity.class).putExtra("key_type", code);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Fragment fragmentFor(int code) {
        switch (code) {
            case 1: return new AboutFragment();
            case 2: return new SuggesttionFragment();
            case 3: return new AdviceFragment();
            case 4: return new UserCenterFragment();
            case 5: return new CollectionFragment();
            case 8: return new HeadFragment();
            case 10: return new MakeFragment();
            case 12: return new HeadOrderFragment();
            default: return null;
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return 0;
    }

    /** The fragment fills the window's content view; a recreated activity keeps the one it had. */
    @Override
    public void initializeView() {
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) return;
        Fragment fragment = fragmentFor(getIntent().getIntExtra("key_type", 0));
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
