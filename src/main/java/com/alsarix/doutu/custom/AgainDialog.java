/*
 * Two-button dialog that the user cannot cancel: each button dismisses it and then calls doExitApp
 * or doBack on the listener.
 */
package com.alsarix.doutu.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.alsarix.doutu.databinding.DialogAgainBinding;

// Second ask after the agreement was refused: exit the app or go back to the agreement.
public class AgainDialog extends Dialog {

    public interface AgainListener {
        void doExitApp();

        void doBack();
    }

    public AgainDialog(Activity activity, AgainListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAgainBinding binding = DialogAgainBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // With cancelable off, neither the back key nor a touch outside closes it, so one of the
        // two buttons must be chosen.
        setCancelable(false);
        // A transparent window background leaves only the layout's own drawing visible.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvExit.setOnClickListener(v -> {
            // Dismissing first means the dialog is closed before the listener acts, for example
            // before the app exits.
            dismiss();
            listener.doExitApp();
        });
        binding.tvBack.setOnClickListener(v -> {
            dismiss();
            listener.doBack();
        });
    }
}
