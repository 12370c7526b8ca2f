// Stand-in for MVPArms: global options builder; it accepts the options and keeps none (no MVPArms app object reads them).
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class GlobalConfigModule {
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static class Builder {
        /**
         * Each option method in this stub ignores its argument and only returns the builder, while
         * the MVPArms builder keeps the value for the global configuration it builds.
         */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            return this;
        }
    }
}
