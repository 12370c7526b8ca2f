// Help page of the icon changer; both back buttons close it.
package com.alsarix.doutu.ui

import cn.torretia.newmymvpkotlin.base.BaseActivity
import com.alsarix.doutu.databinding.ActivityHelperBinding

class HelperActivity : BaseActivity<ActivityHelperBinding>() {
    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBreak.setOnClickListener { finish() }
    }
}
