package com.alsarix.doutu.presenter

import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import com.alsarix.doutu.model.LoginModel

// Presenter of NewLoginActivity: binds a QQ or WeChat sign-in through LoginModel.
class LoginPresenter : BasePresenter<String>(LoginModel())
