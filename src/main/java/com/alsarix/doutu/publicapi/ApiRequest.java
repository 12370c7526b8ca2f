/*
 * Declares the server's POST endpoints as Retrofit calls. Each call takes a prepared RequestBody
 * and returns a Call whose NewBaseBean wraps the typed payload. PublicRetrofitManager builds the
 * implementation against its current base URL and posts the callbacks to the main thread. Icon,
 * sticker, VIP, payment and user requests all share this one shape.
 */
package com.alsarix.doutu.publicapi;

import com.alsarix.doutu.data.alipay.PublicWxPayInfo;
import com.alsarix.doutu.data.publicdata.ChangeIconData;
import com.alsarix.doutu.data.publicdata.IconData;
import com.alsarix.doutu.data.publicdata.PublicResourceData;
import com.alsarix.doutu.data.publicdata.ResourceType;
import com.syberel.basedemeo.data.publicdata.NewBaseBean;
import com.syberel.basedemeo.data.publicdata.PublicVipData;

import cn.torretia.newmymvpkotlin.user.UserData;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The Retrofit API (paths of the local server); every body is the JSON of PublicApiConst.getRequestBody. */
public interface ApiRequest {
    /**
     * There is no leading slash, so the path is appended to the base URL, which
     * PublicRetrofitManager always ends with a slash; this returns the themes, each with its
     * sub-themes.
     */
    @POST("app/icon/themes")
    Call<NewBaseBean<List<ChangeIconData>>> getpicChanger(@Body RequestBody body);

    /**
     * Returns every icon of one sub-theme as a single IconData.
     */
    @POST("app/icon/more")
    Call<NewBaseBean<IconData>> getpicChangeMore(@Body RequestBody body);

    /**
     * Returns the sticker categories, and the next call returns the stickers with their VIP flag.
     */
    @POST("app/resource/types")
    Call<NewBaseBean<List<ResourceType>>> getResourceType(@Body RequestBody body);

    @POST("app/resource/list")
    Call<NewBaseBean<List<PublicResourceData>>> getResource(@Body RequestBody body);

    @POST("app/vip/goods")
    Call<NewBaseBean<List<PublicVipData>>> getVipGoods(@Body RequestBody body);

    /**
     * WeChat pay returns structured parameters, while Alipay below returns a single String
     * payload.
     */
    @POST("app/pay/wx")
    Call<NewBaseBean<PublicWxPayInfo>> payWx(@Body RequestBody body);

    @POST("app/pay/ali")
    Call<NewBaseBean<String>> payAli(@Body RequestBody body);

    /**
     * Binding a sign-in and the info request both return UserData, while quit and cancel return
     * only a String.
     */
    @POST("app/user/bind")
    Call<NewBaseBean<UserData>> binder(@Body RequestBody body);

    @POST("app/user/info")
    Call<NewBaseBean<UserData>> info(@Body RequestBody body);

    @POST("app/user/quit")
    Call<NewBaseBean<String>> quit(@Body RequestBody body);

    @POST("app/user/cancel")
    Call<NewBaseBean<String>> cancel(@Body RequestBody body);
}
