package com.thl.doutuframe.bean.vip;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the reply with Gson into the subclass's type argument. A BaseVipModel that is not a success goes to
 * onError with its msg; anything else goes to success.
 */
public abstract class BaseCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type superType = getClass().getGenericSuperclass();
        Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(T response, int id) {
        if (response instanceof BaseVipModel && !((BaseVipModel<?>) response).isSuccess()) {
            onError(null, new Exception(((BaseVipModel<?>) response).getMsg()), id);
        } else {
            success(response);
        }
    }

    public abstract void success(T t);
}
