/*
 * Drives the icon-change screen: picking an app, picking a gallery photo, or tapping a designer
 * template all lead to ChangeIconActivity or IconContentActivity. initData wires the click
 * handlers and calls getChangeIcon. getChangeIcon fills the template list and stores its first
 * entry in changeicondata, which the shejishi button needs before it does anything.
 * onActivityResult dispatches on request codes. 101 (app picked) launches ChangeIconActivity with
 * the chosen AppInfo. The pick-and-crop chains (11111 then 2222, or PhotoHelper's pick then crop)
 * end by passing an image path to ChangeIconActivity. oldAppInfo, newAppInfo and the lazily
 * created PhotoHelper carry state between those callbacks.
 */
package com.alsarix.doutu.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import com.blankj.utilcode.util.ObjectUtils
import com.selnovel.common.utils.PageUtils
import com.luck.picture.lib.basic.PictureSelector
import com.rx.img.RxImagePicker
import com.alsarix.doutu.adapter.IconContentAdapter
import com.alsarix.doutu.base.AppDisposition
import com.alsarix.doutu.data.AppInfo
import com.alsarix.doutu.data.publicdata.ChangeIconData
import com.alsarix.doutu.databinding.FragmentChangeIconBinding
import com.alsarix.doutu.myinterface.MyItemDecoration
import com.alsarix.doutu.publicapi.PublicRetrofitManager
import com.alsarix.doutu.ui.ChangeIconActivity
import com.alsarix.doutu.ui.HelperActivity
import com.alsarix.doutu.ui.IconContentActivity
import com.alsarix.doutu.util.BitmapUtils
import com.alsarix.doutu.util.MyBundleData
import com.alsarix.doutu.util.showToast
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.thl.doutuframe.utils.PhotoHelper
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity
import com.thl.thl_advertlibrary.dialog.PermissionExplainDialog
import com.thl.thl_advertlibrary.permissions.PermissionHelper
import com.thl.thl_advertlibrary.permissions.RequestPermissionListener

class ChangeIconFragment : BaseFragment<FragmentChangeIconBinding>() {
    /**
     * Null until getChangeIcon succeeds with a non-empty list. It stays null after an empty
     * response.
     */
    private var changeicondata: ChangeIconData? = null

    override fun eventData(data: EventBusData) {
        super.eventData(data)
    }

    override fun initData() {
        binding.helpIv.setOnClickListener {
            val intent = Intent(
                AppDisposition.appContext,
                HelperActivity::class.java
            )
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppDisposition.appContext.startActivity(intent)
        }
        binding.ivApp.setOnClickListener {
            // Request code 101 routes the picked app to the first branch of onActivityResult.
            PageUtils.openGroupActivityForResult(this,SelectReplaceFragment::class.java,101)
        }
        binding.shejishi.setOnClickListener {
            // Ignores taps until the template list has loaded with at least one entry.
            if (changeicondata == null) return@setOnClickListener
            val intent = Intent(
                AppDisposition.appContext,
                IconContentActivity::class.java
            )
                .putExtras(MyBundleData.setKeyData(changeicondata!!,0))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppDisposition.appContext.startActivity(intent)
        }
        getChangeIcon()
        binding.imgPhoto.setOnClickListener {
            // The explanation dialog appears only when either storage permission is missing. It is
            // kept in Fhad_WebPageActivity's static field so onSuccess or onFailed can dismiss it
            // and clear it.
            if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Fhad_WebPageActivity.permissionExplainDialog = PermissionExplainDialog(activity, "用于读取设备相册视频文件，为保证手机相册上传功能正常使用，需提供设备存储权限")
                Fhad_WebPageActivity.permissionExplainDialog.show()
            }
            // The permission request runs whether or not the dialog was shown. onSuccess and
            // onFailed both dismiss the dialog only if one exists.
            PermissionHelper.requestPermission(childFragmentManager, object : RequestPermissionListener() {
                override fun onSuccess() {
                    if (Fhad_WebPageActivity.permissionExplainDialog != null) {
                        Fhad_WebPageActivity.permissionExplainDialog.dismiss()
                        Fhad_WebPageActivity.permissionExplainDialog = null
                    }
                    // Asks for one image with no camera option. An empty or null result is
                    // ignored, and otherwise the first image's path is forwarded.
                    RxImagePicker.with().single(true).showCamera(false).start(this@ChangeIconFragment).subscribe { images ->
                        if (images == null || images.size == 0) return@subscribe
                        val path = images[0].path
                        AppDisposition.appContext.startActivity(
                            Intent(AppDisposition.appContext, ChangeIconActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtras(MyBundleData.setKeyData("",path))
                        )
                    }
                }
                override fun onFailed(refusedPermissions: MutableList<String>) {
                    if (Fhad_WebPageActivity.permissionExplainDialog != null) {
                        Fhad_WebPageActivity.permissionExplainDialog.dismiss()
                        Fhad_WebPageActivity.permissionExplainDialog = null
                    }
                    // On refusal the picker is never started. The user only sees this toast.
                    Toast.makeText(requireContext(), "权限被拒绝，请手动授权", Toast.LENGTH_SHORT).show()
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    }
    /**
     * Set by the request-101 result and passed to ChangeIconActivity.
     */
    private var oldAppInfo:AppInfo?=null
    /**
     * Set by the request-104 result. A later app pick copies its appName onto this object when one
     * exists.
     */
    private var newAppInfo:AppInfo?=null
    override fun onResume() {
        super.onResume()
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results other than RESULT_OK, such as a cancel, are dropped for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                //选择软件
                when (data) {
                    null -> {
                    }

                    else -> {
                        // The picked app arrives as a Serializable under "data". If that extra is
                        // missing, oldAppInfo becomes null and nothing is launched.
                        oldAppInfo = data.getSerializableExtra("data") as AppInfo?
                        newAppInfo?.appName = oldAppInfo?.appName
                        oldAppInfo?.let {
                            val intent = Intent(
                                AppDisposition.appContext,
                                ChangeIconActivity::class.java
                            )
                                .putExtras(
                                    MyBundleData.setKeyData(
                                        oldAppInfo!!
                                    )
                                )
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppDisposition.appContext.startActivity(intent)
                        }
                    }
                }
            } else if (requestCode == 102) {
                //选择模板
                when (data) {
                    null -> {
                    }

                    else -> {
                        val url = data.getStringExtra("url")
                    }
                }
            } else if (requestCode == 103) {
                //选择相册本地
                data?.let {
                    val select = PictureSelector.obtainSelectorList(data)
                    if (ObjectUtils.isNotEmpty(select)) {
                        val firstSelectMedia = select[0]
                        firstSelectMedia.cutPath

                    }
                }
            } else if (requestCode == 104) {
                //选择模板设计
                when (data) {
                    null -> {
                    }

                    else -> {
                        newAppInfo = data.getSerializableExtra("data") as AppInfo?

                    }
                }
            }else if(requestCode == PhotoHelper.REQUEST_PICK_IMAGE){
                if ((data != null) && (data.data != null)) {
                    // Requires both the Intent and its URI. The crop result comes back as
                    // REQUEST_CROP and is read from the same cached helper.
                    getPhotoHelper()!!.startPhotoZoom(data.data, true, false)
                }
            }else if(requestCode == PhotoHelper.REQUEST_CROP){
                // Reads cropUri through getPhotoHelper, which returns the cached instance, so it
                // sees the URI set during startPhotoZoom in the same fragment lifetime.
                if (getPhotoHelper()?.cropUri != null) {
                    val uri = getPhotoHelper()!!.cropUri
                    val path = uri.path!!
                    AppDisposition.appContext.startActivity(
                        Intent(AppDisposition.appContext, ChangeIconActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtras(MyBundleData.setKeyData("",path))
                    )
                }
            } else if (requestCode == 11111) {
                // Second step of the selectImage chain: the picked image URI is sent to the system
                // crop action.
                cropImage(data!!.data!!)
            }else if (requestCode == REQUEST_CROP_IMAGE) {
                // With "return-data" set, the crop activity returns the bitmap itself in extras
                // under "data". It is turned into a URI whose path is forwarded.
                val extras = data!!.extras
                if (extras != null) {
                    val bitmap = extras.getParcelable<Bitmap>("data")
                    val imageUri = BitmapUtils.bitmapToUri(requireContext(), bitmap)
                    AppDisposition.appContext.startActivity(
                        Intent(AppDisposition.appContext, ChangeIconActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtras(MyBundleData.setKeyData("",imageUri!!.path!!))
                    )

                }
            }
            }

    }
    /**
     * Request code used only by cropImage and its result branch.
     */
    private val REQUEST_CROP_IMAGE = 2222
    private val CROP_ACTION = "com.android.camera.action.CROP"
    /**
     * Requests a square crop scaled to 256×256 (aspectX/aspectY 1:1, outputX/outputY 256). The
     * bitmap is returned inline instead of written to a file.
     */
    private fun cropImage(imageUri: Uri) {
        val cropIntent = Intent(CROP_ACTION)
        cropIntent.setDataAndType(imageUri, "image/*")
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 256)
        cropIntent.putExtra("outputY", 256)
        cropIntent.putExtra("return-data", true)
        startActivityForResult(cropIntent, REQUEST_CROP_IMAGE)
    }
    /**
     * First step of the pick-then-crop chain. Its result arrives as 11111 and is passed to
     * cropImage.
     */
    private fun selectImage() {
        //从相册选择图片
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, 11111)
    }
    private var mPhotoHelper: PhotoHelper? = null

    /**
     * Creates the PhotoHelper on first call and caches it in mPhotoHelper. Later calls return that
     * same instance, which is what lets the crop branch read state from the pick branch.
     */
    protected fun getPhotoHelper(): PhotoHelper? {
        return mPhotoHelper ?: PhotoHelper(this).also {
            mPhotoHelper=it
        }
    }

    /**
     * Posts the base parameter map plus the user token and withoutToken=1, then handles the reply
     * asynchronously. A success fills the list and sets changeicondata. A failure only shows a
     * toast.
     */
    private fun getChangeIcon(){
        val haMap = PublicApiConst.getBaseHaMap()
        haMap.put("token", AppDisposition.getUserData().token)
        haMap.put("withoutToken", 1)
        PublicRetrofitManager.getApiRequest().getpicChanger(PublicApiConst.getRequestBody(haMap)).enqueue(
            PublicRequsetCallBack({
                changeicondata = it.firstOrNull()
                binding.itemContent.apply {
                    // Each item tap opens IconContentActivity with the tapped item and its
                    // position. The shejishi button does the same for the first item at position
                    // 0.
                    adapter= IconContentAdapter(it,
                        ItemDataOnClickCustom { _, position, data ->
                            val intent = Intent(
                                AppDisposition.appContext,
                                IconContentActivity::class.java
                            )
                                .putExtras(MyBundleData.setKeyData(data!!,position))
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppDisposition.appContext.startActivity(intent)
                        }
                    )
                    // A span count of 1 lays the templates out as a single vertical column.
                    layoutManager= GridLayoutManager(context,1)
                    addItemDecoration(MyItemDecoration(20,0,20,30))
                }
            },{
                // The failure value is shown as its toString text.
                showToast(it.toString())
            })
        )
    }
}
