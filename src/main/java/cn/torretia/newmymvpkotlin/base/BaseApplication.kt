/*
 * At startup, publishes the application context and a MySharedPreferences instance through
 * AppDisposition, restores the user record from the "userdata" JSON entry, and gives it a device
 * id if it has none. The class also keeps an activity list in its companion object and a timer
 * that sets isAd back to true five seconds after it is scheduled.
 */
package cn.torretia.newmymvpkotlin.base

import android.app.Activity
import android.app.Application
import cn.torretia.newmymvpkotlin.user.MySharedPreferences
import cn.torretia.newmymvpkotlin.user.UserData
import com.google.gson.Gson
import com.alsarix.doutu.base.AppDisposition
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

open class BaseApplication : Application() {
    companion object{
        val activityList = mutableListOf<Activity>()
    }
    val haveActivityList:List<Activity> get () = activityList
    override fun onCreate() {
        super.onCreate()
        AppDisposition.appContext = this
        AppDisposition.mySharedPreferences = MySharedPreferences()

        val myUserData = AppDisposition.mySharedPreferences.getDataString("userdata")
        // A stored value equal to the text "null" skips parsing and keeps the current
        // AppDisposition.userData.
        if (myUserData!="null"){
            AppDisposition.userData = Gson().fromJson(myUserData,UserData::class.java)
        }
        if (AppDisposition.userData.my_device_id.isEmpty()){
            AppDisposition.userData.my_device_id = UUID.randomUUID().toString()
            // The whole user record is written back so that the new id is found on the next start.
            AppDisposition.mySharedPreferences.setDataString("userdata",Gson().toJson(AppDisposition.userData))
        }
    }



    /**视频广告**/
    private var timer: Timer? = null
    private var isAd = true
    /**取消定时器**/
    private fun cancel() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        isAd = false
    }

    /**广告弹窗定时器重设**/
    private fun setAdvertPlaqueTimer() {
        // Cancelling first leaves at most one pending task, so isAd becomes true again only 5000
        // ms after the latest call.
        cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                isAd = true
            }
        }, 1000 * 5)
    }

}
