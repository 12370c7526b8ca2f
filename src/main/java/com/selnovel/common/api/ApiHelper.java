/*
 * Reusable RxJava transformers and helpers for requests that return an MBaseModel envelope.
 * io_main and io_io choose the subscribe and observe threads. The checkApiResult variants retry
 * upstream failures and then unwrap the envelope. A model that is not a success becomes an
 * MHttpException carrying its code, message and URL, which RxObserver.onError passes on unchanged.
 * showLoading ties a progress dialog to the life of a subscription, and createRequestBodyToJSON
 * serialises a body to JSON with Gson.
 */
package com.selnovel.common.api;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.selnovel.common.api.model.MBaseModel;
import com.selnovel.common.api.model.Optional;
import com.selnovel.common.view.MProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiHelper {


    /**
     * One dialog per transformer, created when this method runs; it is shown on subscribe and
     * dismissed when the request completes, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> showLoading(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            // Built together with the transformer object, so every stream this transformer is
            // applied to shares this one dialog.
            MProgressDialog dialog = new MProgressDialog(activity);

            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.doOnSubscribe(disposable -> dialog.show())
                        .doFinally(() -> dialog.dismiss());
            }
        };
    }

    public static RequestBody createRequestBodyToJSON(Object body) {
        // A null body becomes an empty object, so Gson sends "{}" rather than "null".
        if (body == null) {
            body = new Object();
        }
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(body));
    }


    public static <T> ObservableTransformer<T, T> io_main() {
        // Work runs on the IO pool and results arrive on the Android main thread, so observers can
        // touch views.
        return tObservable -> tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> io_io() {
        return tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }


    public static <T> ObservableTransformer<MBaseModel<T>, T> checkApiResult() {

        // retryWhen sits before flatMap, so it resubscribes only on upstream errors: up to 3
        // retries, with a 2-second wait between them. A non-success envelope fails below the retry
        // and is not retried.
        return tObservable -> tObservable.retryWhen(new RetryWithDelay(3, 2))
                .flatMap(model -> {
                    if (model.isSuccess()) {
                        // In RxJava 2, Observable.just rejects null, so a successful model with
                        // null data turns into an error here.
                        return Observable.just(model.getData());
                    } else {
                        return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                    }
                });
    }

    /**
     * 先把数据转成Optional _ optional包装一层可以判空 解决返回值可能为空的情况但是数据需要
     */
    public static <T> ObservableTransformer<MBaseModel<T>, Optional<T>> checkApiResult2() {

        return new ObservableTransformer<MBaseModel<T>, Optional<T>>() {
            @Override
            public ObservableSource<Optional<T>> apply(Observable<MBaseModel<T>> upstream) {
                return upstream.retryWhen(new RetryWithDelay(3, 2))
                        .flatMap(model -> {
                            if (model.isSuccess()) {
                                // The success path goes through createHttpData with the Optional
                                // returned by transform().
                                return createHttpData(model.transform());
                            } else {
                                return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                            }
                        });
            }

        };
    }

    /**
     * Passes the whole envelope through on success, so callers can still read the code and message
     * next to the data.
     */
    public static <T> ObservableTransformer<MBaseModel<T>, MBaseModel<T>> checkApiResult3() {
        return upstream -> upstream.retryWhen(new RetryWithDelay(3, 2))
                .flatMap(new Function<MBaseModel<T>, ObservableSource<MBaseModel<T>>>() {
                    @Override
                    public ObservableSource<MBaseModel<T>> apply(MBaseModel<T> model) throws Exception {
                        if (model.isSuccess()) {
                            return Observable.just(model);
                        } else {
                            return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                        }
                    }
                });
    }

    /**
     * Raw-typed form of checkApiResult3 for callers that have no data type.
     */
    public static ObservableTransformer<MBaseModel, MBaseModel> checkApiResult4() {
        return tObservable -> tObservable.retryWhen(new RetryWithDelay(3, 2))
                .flatMap(model -> {
                    if (model.isSuccess()) {
                        return Observable.just(model);
                    } else {
                        return Observable.error(new MHttpException(model.getCode(), model.getMsg(), model.getApiUrl()));
                    }
                });
    }


    /**
     * Each subscriber gets the given Optional once, followed by completion.
     */
    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> httpData) {

        return Observable.create(new ObservableOnSubscribe<Optional<T>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Optional<T>> e) throws Exception {

                        e.onNext(httpData);
                        e.onComplete();
                    }

                }
        );

    }


}
