/*
 * Sets EditText content with the cursor moved to the end, and reads it back trimmed of surrounding
 * whitespace.
 */
package com.selnovel.common.utils;

import android.widget.EditText;

public class RxTool {

    public static void setEditTextContent(EditText editText, CharSequence content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }
}
