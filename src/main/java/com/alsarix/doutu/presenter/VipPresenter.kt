package com.alsarix.doutu.presenter

import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import com.alsarix.doutu.model.VipModel

// Presenter of NewVipActivity: loads the VIP plans and starts payments through VipModel.
class VipPresenter : BasePresenter<Any?>(VipModel())
