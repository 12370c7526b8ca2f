package com.alsarix.doutu.publicapi;

import android.os.Handler;
import android.os.Looper;

import com.alsarix.doutu.publicapi.aes.PublicMGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds the Retrofit API. Reached as {@code getApiRequest()} and {@code apiRequest} from Kotlin and as
 * {@code INSTANCE.getApiRequest()} from Java; the start sets the server with {@link #setBaseUrl(String)}.
 * Callbacks run on the main thread.
 */
public final class PublicRetrofitManager {
    public static final PublicRetrofitManager INSTANCE = new PublicRetrofitManager();
    public static ApiRequest apiRequest = create("http://127.0.0.1:8686");

    private PublicRetrofitManager() {
    }

    public static void setBaseUrl(String url) {
        apiRequest = create(url);
    }

    public static ApiRequest getApiRequest() {
        return apiRequest;
    }

    private static ApiRequest create(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addConverterFactory(PublicMGsonConverterFactory.create(true))
                .callbackExecutor(main::post)
                .build()
                .create(ApiRequest.class);
    }
}
