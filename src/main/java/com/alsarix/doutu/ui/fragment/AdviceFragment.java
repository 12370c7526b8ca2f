// "Contact us": the service QQ number that the user center asked the server for, and a button that copies it.
package com.alsarix.doutu.ui.fragment;

import android.view.View;

import com.alsarix.doutu.R;
import com.alsarix.doutu.databinding.FragmentAdviceBinding;
import com.selnovel.common.utils.DeviceUtils;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.config.AppConfig;

public class AdviceFragment extends BaseAppFragment {
    private FragmentAdviceBinding binding;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_advice;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("联系客服", true);
        binding = FragmentAdviceBinding.bind(rootView);
        binding.tvContactQq.setText("客服QQ：" + AppConfig.contact_qq);
        binding.btnContactQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_contact_qq) {
            DeviceUtils.copyToClipboard(requireContext(), AppConfig.contact_qq, true);
        }
    }
}
