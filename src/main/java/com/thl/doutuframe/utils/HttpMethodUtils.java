/*
 * Sends the app's requests to a configurable host and turns the replies into stored emoji records,
 * login state or on-screen feedback. Most emoji and list endpoints build a JSON object with
 * package name, channel and version code, then post it as "stringEntity", AES-encrypted with
 * AES_KEY unless isDebug is set, with "code" telling the server which form was sent. Replies are
 * parsed with Gson into BaseModel; emoji lists are saved through EmojiUtil.createEmoji and handed
 * to a RefreshLoadListener, whose showData calls drive the page. The static fields are shared by
 * every call, and GENERAL_HOST must be set first, since all URLs except those of getEmojiClass,
 * doGetAsyn and doPostAsyn are built from it.
 */
package com.thl.doutuframe.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.thl.doutuframe.FrameApplication;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.UserModel;
import com.thl.doutuframe.bean.base.BaseModel;
import com.thl.doutuframe.bean.request.FeekBackInfo;
import com.thl.doutuframe.bean.request.UserPostInfo;
import com.thl.framework.event.LoginEvent;
import com.thl.recycleviewutils.RefreshLoadListener;
import com.thl.utils.DeviceUtil;
import com.thl.utils.PackageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class HttpMethodUtils {

    /**
     * Base address placed before each endpoint path below; it has to be assigned before the first
     * request, or string concatenation puts "null" at the start of the URL.
     */
    public static String GENERAL_HOST;
    /**
     * One key serves every encrypted body in this class, including destroyUser's, which encrypts
     * even when isDebug is true.
     */
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    /**
     * When true, the JSON bodies go out as plain text with code "0"; when false, they are
     * encrypted with code "1".
     */
    public static boolean isDebug;
    public static final String TAG = HttpMethodUtils.class.getName();

    /**
     * Shows what is already stored, asks the server for entries newer than the stored ones, and if
     * any arrive, saves them and notifies the listener again. Both showData calls pass null rather
     * than a list; only the stored records differ between them.
     */
    public static void updateEmoji(final Context context, final int pageSize, final RefreshLoadListener listener){
        // Runs before the request is built, so the listener is notified at once, whatever happens
        // on the network.
        listener.showData(null,1,pageSize);
        String url = GENERAL_HOST + "/Browser/DoutuApi/DoutuNewList";
        //创建josn对象
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package", PackageUtil.getPackageName(context));
            jsonObject.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jsonObject.put("version", PackageUtil.getVersionCode(context));
            jsonObject.put("rows",pageSize);
            // For each type 0, 1 and 2 the newest stored F_ModifyDate goes under its own key: i=0
            // gives "modifyDatemax", i=1 "modifyDatemax1", i=2 "modifyDatemax2". A type with no
            // stored rows sends "".
            for (int i = 0; i < 3; i++) {
                EmojiBean emojiBean = LitePal.where("F_Type=?",i+"").order("F_ModifyDate desc").findFirst(EmojiBean.class);
                jsonObject.put("modifyDatemax"+(i==0?"":i+""),emojiBean==null?"":emojiBean.getF_ModifyDate());
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the request below is still sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        // The body travels as form field "stringEntity", and "code" follows isDebug so the server
        // can tell whether to decrypt it.
        OkHttpUtils.post()
                .url(url)
                .addParams("stringEntity",isDebug?jsonObject.toString(): AESEncrypUtil.Encrypt(jsonObject.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs; the listener gets no second call, so it keeps the state set
                        // by the first showData.
                        Log.d(TAG, "updateEmoji:onError:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "updateEmoji:onResponse" + response);
                        // The TypeToken keeps the generic type, so data is read as a list of
                        // EmojiBean rather than Gson's default maps.
                        BaseModel<List<EmojiBean>> baseModel = new Gson().fromJson(response, new TypeToken<BaseModel<List<EmojiBean>>>() {
                        }.getType());
                        // An unsuccessful reply or an empty list stores nothing and triggers no
                        // refresh.
                        if (baseModel.isSuccess()&&baseModel.getData()!=null&&baseModel.getData().size()>0) {
                            EmojiUtil.createEmoji(baseModel.getData());
                            listener.showData(null,1,pageSize);
                        }
                    }
                });
    }

    /**
     * Keyword search, paged by pageIndex; unlike the overloads below, it does no local lookup, so
     * results come only from the server, and each finished request ends in one showData call for
     * the page.
     */
    public static void searchEmoji(final Context context, String key, final int pageIndex, final int pageSize, final RefreshLoadListener listener){
        String url = GENERAL_HOST+"/Browser/DoutuApi/DoutuQueryList";
        JSONObject jo = new JSONObject();
        try {
            jo.put("package", PackageUtil.getPackageName(context));
            jo.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jo.put("version", PackageUtil.getVersionCode(context));
            jo.put("keyword",key);
            jo.put("page",pageIndex);
            jo.put("type",2);
            jo.put("rows",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity",isDebug?jo.toString(): AESEncrypUtil.Encrypt(jo.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "searchEmoji:onError:" + e.getMessage());
                // An empty list on failure means the listener still gets a call for the requested
                // page.
                listener.showData(new ArrayList<EmojiBean>(),pageIndex,pageSize);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "searchEmoji:onResponse" + response);
                BaseModel<List<EmojiBean>> baseModel = new Gson().fromJson(response, new TypeToken<BaseModel<List<EmojiBean>>>() {
                }.getType());
                // A failed reply is routed through onError with the server's info as the message,
                // so it is logged and an empty list is shown. An empty but non-null list is not
                // counted as a failure here; it goes to the else branch and is passed on as is.
                if (!baseModel.isSuccess()||baseModel.getData()==null) {
                    onError(null,new Exception(baseModel.getInfo()),-1);
                }else{
                    EmojiUtil.createEmoji(baseModel.getData());
                    listener.showData(baseModel.getData(),pageIndex,pageSize);
                }
            }
        });
    }

    /**
     * Looks in local storage first and shows any hit at once. When emoji is non-null a local hit
     * ends the call; when emoji is null the server is still asked, so one page can get two
     * showData calls. Example: pageIndex 1, emoji null, 10 local rows gives showData(local rows),
     * then a request with isLoadMoreold 0 and the newest stored date.
     */
    public static void searchEmoji(final Context context, int type, final int pageIndex, final int pageSize,EmojiBean emoji, final RefreshLoadListener listener){
        List<EmojiBean> result = EmojiUtil.searchEmoji(type,emoji,pageSize);
        if (result!=null&&result.size()>0) {
            listener.showData(result,pageIndex,pageSize);
            if (emoji!=null) {
                return;
            }
        }
        // pageIndex 1 means refresh and pages above 1 mean load more. Example: pageIndex 2 gives
        // order "asc", so eb is the oldest stored row of this type, sent as "modifyDatemin" with
        // isLoadMoreold 1; pageIndex 1 sends the newest date as "modifyDatemax".
        boolean isLoadMore = pageIndex>1;
        String url = GENERAL_HOST+"/Browser/DoutuApi/DoutuTypeList";
        JSONObject jo = new JSONObject();
        try {
            jo.put("package", PackageUtil.getPackageName(context));
            jo.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jo.put("version", PackageUtil.getVersionCode(context));
            jo.put("rows",pageSize);
            jo.put("type",type);
            jo.put("isLoadMoreold",isLoadMore?1:0);
            String desc = isLoadMore?"asc":"desc";
            String dateKey = isLoadMore?"modifyDatemin":"modifyDatemax";
            // The type is passed as the string bound to the "?" placeholder; the order clause
            // becomes "F_ModifyDate asc" or "F_ModifyDate desc".
            EmojiBean eb = LitePal.where("F_Type=?",type+"").order("F_ModifyDate "+desc).findFirst(EmojiBean.class);
            jo.put(dateKey,eb==null?"":eb.getF_ModifyDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity",isDebug?jo.toString(): AESEncrypUtil.Encrypt(jo.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "searchEmoji:onError:" + e.getMessage());
                // On the first page a failure adds nothing, leaving any local rows already shown;
                // if no local rows were found, the listener gets no call at all. Later pages get
                // an empty list.
                if (pageIndex!=1) {
                    listener.showData(new ArrayList<EmojiBean>(),pageIndex, pageSize);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "searchEmoji:onResponse" + response);
                BaseModel<List<EmojiBean>> baseModel = new Gson().fromJson(response, new TypeToken<BaseModel<List<EmojiBean>>>() {
                }.getType());
                // Here an empty list also counts as failure, so it takes the onError path, unlike
                // the keyword search.
                if (!baseModel.isSuccess()||baseModel.getData()==null||baseModel.getData().size()<=0) {
                    onError(null,new Exception(baseModel.getInfo()),-1);
                }else{
                    EmojiUtil.createEmoji(baseModel.getData());
                    listener.showData(baseModel.getData(),pageIndex, pageSize);
                }
            }
        });
    }

    /**
     * Same local lookup and same choice of date key by pageIndex as the type overload above, but
     * it posts to "DoutuType" with only the common fields and the one date key; rows, type and
     * isLoadMoreold are not sent. Its reply is only logged, so the listener hears only from the
     * local lookup or from the empty list sent on a failed later page.
     */
    public static void EmojiType(final Context context, int type, final int pageIndex, final int pageSize,EmojiBean emoji, final RefreshLoadListener listener){
        List<EmojiBean> result = EmojiUtil.searchEmoji(type,emoji,pageSize);
        if (result!=null&&result.size()>0) {
            listener.showData(result,pageIndex,pageSize);
            if (emoji!=null) {
                return;
            }
        }
        boolean isLoadMore = pageIndex>1;
        String url = GENERAL_HOST+"/Browser/DoutuApi/DoutuType";
        JSONObject jo = new JSONObject();
        try {
            jo.put("package", PackageUtil.getPackageName(context));
            jo.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jo.put("version", PackageUtil.getVersionCode(context));
            String desc = isLoadMore?"asc":"desc";
            String dateKey = isLoadMore?"modifyDatemin":"modifyDatemax";
            EmojiBean eb = LitePal.where("F_Type=?",type+"").order("F_ModifyDate "+desc).findFirst(EmojiBean.class);
            jo.put(dateKey,eb==null?"":eb.getF_ModifyDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity",isDebug?jo.toString(): AESEncrypUtil.Encrypt(jo.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "searchEmoji:onError:" + e.getMessage());
                if (pageIndex!=1) {
                    listener.showData(new ArrayList<EmojiBean>(),pageIndex, pageSize);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "searchEmoji:onResponse" + response);
            }
        });
    }

    /**
     * Local lookup here uses both type and type1. The request carries type, type1, rows and
     * isLoadMoreold, but no date key, page or keyword, and a reply that is successful but empty is
     * handled as a failure.
     */
    public static void searchEmoji(final Context context,int type, final int pageIndex, final int pageSize,EmojiBean emoji,String type1, final RefreshLoadListener listener){
        List<EmojiBean> result = EmojiUtil.searchEmoji(type,type1,emoji,pageSize);
        if (result!=null&&result.size()>0) {
            listener.showData(result,pageIndex,pageSize);
            if (emoji!=null) {
                return;
            }
        }
        boolean isLoadMore = pageIndex>1;
        String url = GENERAL_HOST+"/Browser/DoutuApi/DoutuQueryList";
        JSONObject jo = new JSONObject();
        try {
            jo.put("package", PackageUtil.getPackageName(context));
            jo.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jo.put("version", PackageUtil.getVersionCode(context));
            jo.put("rows",pageSize);
            jo.put("type",type);
            jo.put("type1",type1);
            jo.put("isLoadMoreold",isLoadMore?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity",isDebug?jo.toString(): AESEncrypUtil.Encrypt(jo.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "searchEmoji:onError:" + e.getMessage());
                if (pageIndex!=1) {
                    listener.showData(new ArrayList<EmojiBean>(),pageIndex, pageSize);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "searchEmoji:onResponse" + response);
                BaseModel<Object> bean = new Gson().fromJson(response, BaseModel.class);

                BaseModel<List<EmojiBean>> baseModel = new Gson().fromJson(response, new TypeToken<BaseModel<List<EmojiBean>>>() {
                }.getType());
                if (!baseModel.isSuccess()||baseModel.getData()==null||baseModel.getData().size()<=0) {
                    onError(null,new Exception(baseModel.getInfo()),-1);
                }else{
                    EmojiUtil.createEmoji(baseModel.getData());
                    listener.showData(baseModel.getData(),pageIndex, pageSize);
                }
            }
        });
    }

    /**
     * Builds the common body with type and rows and gives the raw reply straight to the caller's
     * callback; parsing is left to the caller.
     */
    public static void searchHotKeys(final Context context,int type,int rows, StringCallback callback){
        String url = GENERAL_HOST+"/Browser/DoutuApi/DoutuHotcount";
        JSONObject jo = new JSONObject();
        try {
            jo.put("package", PackageUtil.getPackageName(context));
            jo.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            jo.put("version", PackageUtil.getVersionCode(context));
            jo.put("type",type);
            jo.put("rows",rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url(url)
                .addParams("stringEntity",isDebug?jo.toString(): AESEncrypUtil.Encrypt(jo.toString(),AES_KEY))//内容
                .addParams("code",isDebug?"0":"1")//code  0：不加密  1：加密
                .build().execute(callback);
    }

    /**
     * 获取表情分类
     */
    public static void getEmojiClass(StringCallback callback){
        // A fixed address, not built from GENERAL_HOST; a plain GET with no parameters whose reply
        // goes straight to the callback.
        OkHttpUtils.get().url("http://oss.emojiapp.example/dbjson/doututype.json").build().execute(callback);
    }

    /**
     * 登录
     * @param context
     * @param postInfo
     */
    public static void userLogin(final Activity context, UserPostInfo postInfo){
        final String url = GENERAL_HOST+"/Browser/AppData/RegUser";
        // The body is postInfo.toString() under "stringUserEntity"; this method adds no encryption
        // and ignores isDebug.
        OkHttpUtils.post()
                .url(url)
                .addParams("stringUserEntity",postInfo.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both network errors and server-reported failures, which are sent here with the
                // server's info as the message, appear as a toast; the activity stays open.
                Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseModel<UserModel> model = new Gson().fromJson(response,new TypeToken<BaseModel<UserModel>>(){}.getType());
                // The user is stored through setLoginIn before LoginEvent(true) is posted, so
                // subscribers handling the event already see the logged-in state; finish then
                // closes the activity passed in.
                if (model.isSuccess()) {
                    FrameApplication.mContext.setLoginIn(model.getData());
                }else{
                    onError(null,new Exception(model.getInfo()),-1);
                    // Returning here keeps a failed login from posting the event, showing success
                    // and closing the activity.
                    return;
                }
                EventBus.getDefault().post(new LoginEvent(true));
                Toast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();
                context.finish();
            }
        });
    }

    /**
     * A GET with appname and channel as query parameters; the context is used only to look these
     * up, and the raw reply goes to the callback.
     */
    public static void checkVersion(Activity context, final StringCallback callback){
        String url = GENERAL_HOST+"/Browser/AppData/GetAppUpdate";
        OkHttpUtils.get().url(url)
                .addParams("appname",PackageUtil.getPackageName(context))
                .addParams("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"))
                .build().execute(callback);
    }
    /**
     * Sends plain form fields with no JSON or encryption; version is turned into text by appending
     * "", and type is always "0".
     */
    public static void MoodType(Activity context, final StringCallback callback){
        String url = GENERAL_HOST+"/Browser/DoutuApi/Doututype";
        OkHttpUtils.post().url(url)
                .addParams("appname",PackageUtil.getPackageName(context))
                .addParams("channel",PackageUtil.getChannelName(context,"UMENG_CHANNEL"))
                .addParams("version",PackageUtil.getVersionCode(context)+"")
                .addParams("type","0")
                .build().execute(callback);
    }

    /**
     * 注销账户
     */
    public static void destroyUser(){
        // Needs FrameApplication.mContext.mUser to be set, since its user id is read directly for
        // the request body.
        JSONObject object = new JSONObject();
        try {
            object.put("F_UserId",FrameApplication.mContext.mUser.getF_UserId());
            object.put("F_AppName",PackageUtil.getPackageName(FrameApplication.mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always encrypted, whatever isDebug says, and sent with no "code" field.
        String postStr = AESEncrypUtil.Encrypt(object.toString(),AES_KEY);
        final String url = GENERAL_HOST+"/Browser/AppData/UnRegUserCode";
        OkHttpUtils.post().url(url).addParams("stringUserEntity",postStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Uses the application context, as this method has no activity; the text is fixed,
                // so the server's info message is not shown.
                Toast.makeText(FrameApplication.mContext,"注销失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseModel<Object> model = new Gson().fromJson(response,new TypeToken<BaseModel<Object>>(){}.getType());
                // Login state is cleared before LoginEvent(false) is posted, so subscribers see
                // the logged-out state.
                if (model.isSuccess()) {
                    FrameApplication.mContext.setLoginOut();
                    EventBus.getDefault().post(new LoginEvent(false));
                }else{
                    onError(null,new Exception(model.getInfo()),-1);
                }
            }
        });
    }
    /**
     * Asks for confirmation before the delete request; only the positive button calls
     * destroyUser(), and the negative button, with a null listener, just closes the dialog. The
     * androidx AlertDialog needs a context with an AppCompat theme.
     */
    public static void destroyUser(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认注销？（注销账户后所有数据都将删除）");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                destroyUser();
            }
        });
        builder.setNegativeButton("否", null);
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends feedback as Gson-serialised JSON under "strEntity", not encrypted, to a path under
     * "/LR_WaterMark" rather than "/Browser". The user id field gets the device id, so no login is
     * needed.
     */
    public static void postAdvice(final Context context, String des, String email){
        FeekBackInfo model = new FeekBackInfo();
        model.setF_Advice(des);
        model.setF_Email(email);
        model.setF_AppName(PackageUtil.getPackageName(context));
        model.setF_VersionCode(PackageUtil.getVersionCode(context));
        model.setF_UserId(DeviceUtil.getDeviceId(context));
        OkHttpUtils.post()
                .url(GENERAL_HOST+"/LR_WaterMark/AppData/AdviceReport")
                .addParams("strEntity",new Gson().toJson(model))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "postAdvice:onError:" + e.getMessage());
                        // Server-reported failures also arrive here, so the toast shows "提交失败"
                        // followed by the server's info text.
                        Toast.makeText(context,"提交失败"+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "postAdvice:onResponse:" + response);
                        BaseModel<Object> baseModel = new Gson().fromJson(response,new TypeToken<BaseModel<Object>>(){}.getType());
                        if (baseModel.isSuccess()) {
                            Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
                        }else{
                            onError(null,new Exception(baseModel.getInfo()),-1);
                        }
                    }
                });
    }

    /**
     * Same encrypted body as the emoji lists, with empty keyword, type1 and type2 and the caller's
     * page and rows; the raw reply goes to the callback.
     */
    public static void getChatMessage(Context context,int page,int rows, StringCallback callback){
        String url = GENERAL_HOST+"/Browser/EnglishApi/LianaiQueryList";
        JSONObject object = new JSONObject();
        try {
            object.put("package", PackageUtil.getPackageName(context));
            object.put("channel", PackageUtil.getChannelName(context,"UMENG_CHANNEL"));
            object.put("version", PackageUtil.getVersionCode(context));
            object.put("keyword","");
            object.put("type1","");
            object.put("type2","");
            object.put("page",page);
            object.put("rows",rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(url)
                .addParams("stringEntity",isDebug?object.toString(): AESEncrypUtil.Encrypt(object.toString(),AES_KEY))
                .addParams("code",isDebug?"0":"1")
                .build().execute(callback);
    }

    /**
     * Get请求
     * @param url
     * @param callback
     */
    public static void doGetAsyn(String url , Callback callback)
    {
        // Asynchronous GET to any caller-supplied URL with no added parameters; the result is
        // delivered only through the callback.
        OkHttpUtils.get().url(url).build().execute(callback);
    }
    /**
     * Post请求
     * @param url
     * @param callback
     */
    public static void doPostAsyn(String url ,Callback callback)
    {
        // Asynchronous POST with no form fields, so only the URL carries any data.
        OkHttpUtils.post().url(url).build().execute(callback);
    }

}
