// "About us": app name and version, with links to the user agreement and the privacy policy.
package com.alsarix.doutu.ui.fragment;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alsarix.doutu.R;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.config.AppConfig;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

public class AboutFragment extends BaseAppFragment {

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initializeView() {
        initPubTitleBar("关于我们", true);
        // Stays empty if the package manager cannot find this app's own package, so the label then
        // ends in " V" with no number.
        String version = "";
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        TextView tv_app_version = rootView.findViewById(R.id.tv_app_version);
        // The label is the app name resource, a space, V and the versionName, for example "name
        // V1.2" when versionName is 1.2.
        tv_app_version.setText(getString(R.string.app_name) + " V" + version);
        rootView.findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        rootView.findViewById(R.id.tv_private).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both links open an in-app web page with a URL from AppConfig and a fixed title; clicks
        // on other views do nothing.
        if (v.getId() == R.id.tv_user_agreement) {
            Fhad_WebPageActivity.openActivity(requireActivity(), AppConfig.url_agreement, "用户协议");
        } else if (v.getId() == R.id.tv_private) {
            Fhad_WebPageActivity.openActivity(requireActivity(), AppConfig.url_private, "隐私政策");
        }
    }
}
