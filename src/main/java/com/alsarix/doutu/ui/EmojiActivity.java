// Shows one emoji category full screen (an EmojiFragment).
package com.alsarix.doutu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alsarix.doutu.ui.fragment.EmojiFragment;
import com.thl.doutuframe.base.BaseAppActivity;

public class EmojiActivity extends BaseAppActivity {

    /** type = F_Type to list, title shown on top, type1 = category key. */
    public static void openActivity(Context context, int type, String title, String type1) {
        // The three extras use the same keys that initializeView copies into the fragment's
        // arguments; a null title or category is passed on as null.
        Intent intent = new Intent(context, EmojiActivity.class)
                .putExtra("key_type", type)
                .putExtra("key_common", title)
                .putExtra("key_bundle", type1);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; from an activity the new screen joins that activity's task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int thisLayoutResourceId() {
        return 0;
    }

    @Override
    public void initializeView() {
        // After a configuration change the fragment manager restores the old EmojiFragment into
        // android.R.id.content, and this check stops a second one being added on top.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) return;
        Bundle args = new Bundle();
        args.putInt("key_type", getIntent().getIntExtra("key_type", 0));
        args.putString("key_common", getIntent().getStringExtra("key_common"));
        args.putString("key_bundle", getIntent().getStringExtra("key_bundle"));
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
