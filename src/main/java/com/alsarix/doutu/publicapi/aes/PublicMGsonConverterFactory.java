/*
 * Builds Retrofit converters for one API. Requests are written as JSON by a Gson instance that the
 * factory shares with its request converters; responses are read as text and bound by Gson to the
 * declared return type. When the factory is built with isAes set, each response first goes through
 * getString, which swaps the encrypted data field of the code, message and data envelope for its
 * decrypted JSON, so the bound model sees plain values.
 */
package com.alsarix.doutu.publicapi.aes;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alsarix.doutu.base.AppDisposition;
import com.alsarix.doutu.util.TopLevelKt;
import com.syberel.basedemeo.api.publicapi.PublicApiConst;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PublicMGsonConverterFactory extends Converter.Factory {


    private boolean isAes;
    private Gson gson;



    /**
     * The constructor is private, so this is the way to build the factory.
     */
    public static PublicMGsonConverterFactory create(boolean isAes){
        return new PublicMGsonConverterFactory(isAes);
    }

    private PublicMGsonConverterFactory( boolean isAes){
        this.isAes = isAes;
        gson = new Gson();
    }



    /*
     *RequestBody转换类型
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        return new RequestBodyConverter<>(type,isAes,gson);
    }


    public static class RequestBodyConverter<T> implements Converter<T, RequestBody>{
        private  Type type;
         private static final MediaType MEDIA_TYPE = MediaType.parse("application/wxt;charset=UTF-8");

         private boolean isAes;
        private Gson gson;

        private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
         RequestBodyConverter(Type type,boolean isAes,Gson gson) {
             this.isAes = isAes;
             this.gson=gson;
             this.type=type;


         }

          @Override
         public RequestBody convert(T value) throws IOException {
             String json;

             json = gson.toJson(value);

             // The value goes out as plain Gson JSON under the JSON media type; no encryption step
             // runs on requests.
             return RequestBody.create(json, JSON_MEDIA_TYPE);
         }
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // Each response converter gets the factory's isAes flag, so one factory either decrypts
        // all replies or none.
        return new ResponseBodyConverter<>(type,isAes);
    }

    /**
     * Kept as an inner, non-static class so convert can call the enclosing factory's getString.
     */
    public class ResponseBodyConverter<T>  implements Converter<ResponseBody, T> {

        private   boolean isAes =true;
        private Type type;
        ResponseBodyConverter(Type type, boolean isAes) {
            this.isAes=isAes;
            this.type=type;


        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body at once; after this the body cannot be read again.
                String json=value.string();
                if (isAes){
                    // 数据格式: code 纯数字  message 不为空字符串 data 加密串
                    Gson gson = new Gson();
                    // The data field is replaced by its decrypted form. An empty or missing data
                    // field is left out, so Gson still reads the code and message.
                    json=getString(json);
                    // type is the declared return type of the Retrofit method, so decrypted data
                    // whose shape Gson cannot bind to it fails here as a parse error.
                    return gson.fromJson(json, type);
                }
                else {

                    return new Gson().fromJson(json, type);
                }
            } finally {
                // Closing in finally releases the body even when Gson throws on malformed text.
                value.close();

            }
        }
    }

    /**
     * Returns the envelope with "data" decrypted in place, or without "data" when it is empty. If any
     * step throws, the exception is printed and the raw input is returned unchanged.
     */
    private String getString(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives an empty string both for a missing key and for an empty value, so
            // both cases take the else branch.
            String data = jsonObject.optString("data");// 返回一个被加密的数据串

            if (!TextUtils.isEmpty(data)){  //data不为空  加密进行解密
                String deData = PublicAESEncrypUtil.Decrypt(data, PublicApiConst.INSTANCE.getApiAes());
                JSONTokener jsonParser = new JSONTokener(deData);
                // nextValue reads only the first value of the plain text to pick its kind: a
                // leading brace gives a JSONObject, a leading bracket a JSONArray, and anything
                // else, such as a number or bare text, is stored as the raw string.
                Object root =  jsonParser.nextValue();//拿到json 中数据 并进行解析
                if(root instanceof JSONObject){
                    //json里面是个json对象
                    jsonObject.put("data",new JSONObject(deData));
                }else if(root instanceof JSONArray){
                    //json里面是个json数组
                    jsonObject.put("data",new JSONArray(deData));
                }else{
                    //json里面多数是String类型
                    jsonObject.put("data",deData);
                }
                json = jsonObject.toString(); // 这个json 是经过解析后的数据串
            } else {
                // data为空时去掉data，保留code和message
                jsonObject.remove("data");
                json = jsonObject.toString();
            }

        }catch (Exception e) {
            // When any step fails, json still holds the input, so convert binds the envelope with
            // its data field still encrypted.
            e.printStackTrace();
        }
        // Logs the text being returned, decrypted or raw, only when AppDisposition reports debug.
        if (AppDisposition.INSTANCE.getDebug()) {
            TopLevelKt.showLog(json,"pppppppppppppppppppppppp");
        }
        return json;
    }


}
