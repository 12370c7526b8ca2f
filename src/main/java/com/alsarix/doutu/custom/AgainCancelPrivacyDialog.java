/*
 * Title-less dialog on a transparent window: cancel only dismisses it, sure dismisses it and then
 * calls the listener's doSure. The back key closes it with no callback, since cancelable keeps its
 * default.
 */
package com.alsarix.doutu.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.alsarix.doutu.databinding.DialogAgainCancelPrivacyBinding;

// Second confirmation of withdrawing the privacy agreement.
public class AgainCancelPrivacyDialog extends Dialog {

    public interface AgainCancelPrivacyListener {
        void doSure();
    }

    public AgainCancelPrivacyDialog(Context context, AgainCancelPrivacyListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAgainCancelPrivacyBinding binding = DialogAgainCancelPrivacyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Clearing the window background lets only the inflated layout show, without the default
        // dialog frame.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // Dismisses before the callback, so the dialog is already closed when doSure runs.
            dismiss();
            listener.doSure();
        });
    }
}
