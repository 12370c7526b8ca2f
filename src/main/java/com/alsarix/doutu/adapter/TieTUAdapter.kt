/*
 * Lists pictures from PublicResourceData and sends VIP items to the membership screen for
 * non-members. Each bind shows or hides the VIP badge, loads data.url into tvPic and sets a click
 * listener. A tap on a VIP item by a user whose AppDisposition.userData.status is not "2" opens
 * NewVipActivity. Any other tap records selectPosition, reports the item through sendOnClick and
 * redraws the list.
 */
package com.alsarix.doutu.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.publicdata.PublicResourceData
import com.alsarix.doutu.databinding.AddMemoBackItemBinding
import com.alsarix.doutu.ui.NewVipActivity
import com.alsarix.doutu.util.GlideLoadingTool

class TieTUAdapter(

    dataList: MutableList<PublicResourceData>, mcontexts: Context, recyclerView: RecyclerView,
    // 传递 Context
    itemDataOnClick: ItemDataOnClick<PublicResourceData>
) : BaseAdapter<PublicResourceData, AddMemoBackItemBinding>(dataList, itemDataOnClick) {
    private var selectedPosition = 0
    private var mcontexts: Context
    var selectPosition: Int // 记录选中的位置
    private var recyclerView: RecyclerView
    private var playingPosition = 0 // 记录播放的位置
    private var mediaPlayer: MediaPlayer? = null
    private val isPlaying = false

    init {

        this.mcontexts = mcontexts
        // 初始化时传入
        playingPosition = RecyclerView.NO_POSITION
        this.recyclerView = recyclerView
        selectPosition = -1
    }

    override fun setDataView(binding: AddMemoBackItemBinding, data: PublicResourceData, position: Int) {


        if ((data.isVip == 1)) {
            binding.vipIcon.visibility = View.VISIBLE
        } else {
            binding.vipIcon.visibility = View.GONE
        }

        // A status of "2" hides the badge even on VIP items, matching the click check below that
        // lets such users pick them.
        if (AppDisposition.userData.status=="2"){
            binding.vipIcon.visibility = View.GONE
        }


        GlideLoadingTool.glideLoad(binding.tvPic, data.url, 25)


        binding.root.setOnClickListener {

            // Starting an Activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no calling Activity task to join.
            if (((data.isVip == 1) && (AppDisposition.userData.status!="2")) ){
                // 非会员点击会员资源时跳转到会员页
                val intent = Intent(AppDisposition.appContext, NewVipActivity::class.java)

                // 如果需要从非Activity的上下文启动Activity，可能需要添加标志（例如，从Application或Service启动Activity）
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // 启动新的Activity
                AppDisposition.appContext.startActivity(intent)



            }else{
                selectPosition = position
                sendOnClick(
                    it, position, data
                )// 点击将这条数据的信息返回到调用方
                notifyDataSetChanged()

            }

        }

    }

}
