/*
 * Feedback form: on confirm it reads the message and an optional contact number, requires a
 * non-empty message, and posts both through HttpMethodUtils.postAdvice.
 */
package com.alsarix.doutu.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alsarix.doutu.R;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.utils.HttpMethodUtils;

public class SuggesttionFragment extends BaseAppFragment {
    private EditText et_input_content;
    private EditText et_input_mobile;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_suggesttion;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("用户反馈", true);
        et_input_content = rootView.findViewById(R.id.et_input_content);
        et_input_mobile = rootView.findViewById(R.id.et_input_mobile);
        // Only the confirm button is registered, so onClick treats every click it receives as a
        // submit.
        rootView.findViewById(R.id.bt_confirm).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        String contactContent = et_input_content.getText().toString();
        // The contact number can be empty; it is passed on exactly as typed.
        String mobile = et_input_mobile.getText().toString();
        // An empty message shows a toast and stops before any request is made.
        if (TextUtils.isEmpty(contactContent)){
            showToast("请输入内容",Toast.LENGTH_SHORT);
            return;
        }
        // This class does not clear the fields or react to the outcome after posting.
        HttpMethodUtils.postAdvice(getContext(),contactContent,mobile);
    }
}
