/*
 * Base observer for single-result requests. Subclasses implement onSuccess, and this class manages
 * an optional progress dialog and turns every failure into a code plus a user-facing message.
 * onSubscribe opens the dialog, and cancelling the dialog disposes the subscription. onNext calls
 * onSuccess and then onComplete; onError maps the throwable to onError(int, String) and then calls
 * onComplete. The isComplete flag makes onComplete act only once, so the dialog is dismissed once
 * even when both onNext and the stream's own completion call it.
 */
package com.selnovel.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.utils.MLogUtil;
import com.selnovel.common.view.MProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<T> {

    private static final String TAG = "RxObserver";
    private Context activity;
    private MProgressDialog progressDialog;
    private Disposable disposable;
    private boolean isComplete;
    private boolean isShowDialog;

    /**
     * Controls whether the back key and a touch outside the dialog cancel it; it is true by
     * default.
     */
    private boolean isClose = true;

    // 自定义弹出框文字
    private String messageTip;


    public RxObserver(Context activity) {
        this.activity = activity;
    }


    public RxObserver(Context activity, boolean isShowDialog) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
    }

    public RxObserver(Context activity, boolean isShowDialog, String messageTip) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
        this.messageTip = messageTip;
    }

    public RxObserver(Context activity, boolean isShowDialog, boolean isShowPaddingMessage) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;

        // Passing false leaves the dialog message empty.
        this.messageTip = isShowPaddingMessage ? "正在加载中..." : "";
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        MLogUtil.d(TAG, "onSubscribe: 订阅线程：" + Thread.currentThread());
        // A dialog needs an Activity window, so other contexts skip it. The null check stops a
        // second dialog from opening if onSubscribe runs again on this instance.
        if (activity != null && activity instanceof Activity && progressDialog == null && isShowDialog) {
            progressDialog = new MProgressDialog(activity);
            progressDialog.setCancelable(isClose);
            progressDialog.setCanceledOnTouchOutside(isClose);
            progressDialog.setMessage(messageTip);
            progressDialog.show();
            // Cancelling disposes the request, so onSuccess and onError never run for it
            // afterwards.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
        }
    }

    @Override
    public final void onNext(T t) {
        MLogUtil.i(TAG, "onNext: ~~");
        // Completion is signalled straight after the first item, which closes the dialog; any
        // later item still reaches onSuccess, but the dialog is already gone.
        onSuccess(t);
        onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        MLogUtil.i(TAG, "onError: ～～～");
        // ConnectException is a subclass of SocketException, so it must be tested before
        // SocketException, or it would get code 3. Codes 1 to 5 are local codes, not HTTP status
        // codes.
        if (e instanceof SocketTimeoutException) {
            onError(1, "请求超时");
        }  else if (e instanceof ConnectException) {
            onError(2, "网络连接超时");
        } else if (e instanceof SocketException) {
            onError(3, "网络异常，请稍后重试");
        } else if (e instanceof UnknownHostException) {
            //网络
            onError(4, "请检查网络");
        } else if (e instanceof SSLHandshakeException) {
            //安全证书异常
            onError(5, "安全证书异常");
        } else if (e instanceof MHttpException) {
            MHttpException httpException = (MHttpException) e;
            String errorMessage = httpException.getErrorMsg();
            String apiUrl = httpException.getApiUrl();
            int code = httpException.getCode();

            // Server envelope errors pass their own code and message through unchanged.
            onError(code, errorMessage);
            MLogUtil.e(TAG, "onError~~~ code:" + code + "  errorMessage:" + errorMessage+"  apiUrl:"+apiUrl);
        } else if (e instanceof HttpException) {
            HttpException resopnseException = (HttpException) e;
            int code = resopnseException.code();
            String errMsg = null;
            // 503 and 504 fall through to the same text. 702 leaves errMsg null, so it ends up
            // with the generic unknown-error text.
            switch (code) {
                case 402: {
                    // 402 reads "message" from the JSON error body and falls back to "msg" when
                    // that is empty; any read or parse failure uses the exception's text instead.
                    try {
                        ResponseBody responseBody = resopnseException.response().errorBody();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("message")) {
                                errMsg = jsonObject.getString("message");
                            }
                            if (TextUtils.isEmpty(errMsg)) {
                                if (jsonObject.has("msg")) {
                                    errMsg = jsonObject.getString("msg");
                                }
                            }
                        }
                    } catch (Exception e1) {
                        MLogUtil.i("okHttpError", e1.getMessage());
                        errMsg = e1.getMessage();
                    }
                }
                break;
                case 503:
                case 504: {
                    errMsg = "服务暂时无法使用。请稍后再尝试！";
                }
                break;
                case 409: {
                    errMsg = "客服端版本过低";
                }
                break;
                case 403: {
                    errMsg = "没有权限";
                }
                break;
                case 404: {
                    errMsg = "服务暂时无法使用。请稍后再尝试！";
                }
                break;
                case 406: {
                    errMsg = "无效的签名,请稍后重试";
                }
                break;
                case 405: {
                    errMsg = "请求行中指定的 HTTP 方法不能被用于请求相应的资源";
                }
                break;
                case 400: {
                    try {
                        ResponseBody responseBody = resopnseException.response().errorBody();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("message")) {
                                errMsg = jsonObject.getString("message");
                            }
                        }
                    } catch (Exception e1) {
                        MLogUtil.i("okHttpError", e1.getMessage());
                        errMsg = e1.getMessage();
                    }
                }
                break;
                case 422: {
                    try {
                        ResponseBody responseBody = resopnseException.response().errorBody();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Takes the first entry of the array under the first key of "errors";
                            // for example, {"errors":{"email":["taken"]}} gives "taken".
                            JSONObject errJson = jsonObject.getJSONObject("errors");
                            Iterator iterator = errJson.keys();
                            JSONArray array = errJson.getJSONArray((String) iterator.next());
                            if (ObjectUtils.isNotEmpty(array))
                                errMsg = array.get(0).toString();
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        errMsg = e1.getMessage();
                    }
                }
                break;

                case 500: {
                    try {
                        ResponseBody responseBody = resopnseException.response().errorBody();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // 500 expects data.message in the body; any failure falls back to the
                            // fixed service-unavailable text.
                            errMsg = jsonObject.getJSONObject("data").getString("message");
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        errMsg = "服务暂时无法使用。请稍后再尝试！";
                    }
                }
                break;
                case 702:
                    break;
                default: {
                    errMsg = e.getMessage();
                    break;
                }

            }

            // An empty or null message is replaced by the unknown-error text with the code
            // appended, for example "未知错误 702".
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = "未知错误 " + code;
            }

            onError(code, errMsg);
        } else {
            MLogUtil.e(TAG, "未处理的异常", e);
            onError(-1, e.getMessage());
        }
        // RxJava calls no onComplete after onError, so this call is what dismisses the dialog when
        // a request fails.
        onComplete();
    }


    /**
     * Overridable hook. By default it shows a toast only when a context was supplied, and it swaps
     * known SMTP failure texts for a message saying the email account is incorrect.
     */
    public void onError(int code, String errorMessage) {
        MLogUtil.e(TAG, "onError~~~ code:" + code + "  errorMessage:" + errorMessage);
        if (activity != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "未知错误 " + code;
            }
            if(errorMessage.contains("550 Mailbox not found or access denied")||errorMessage.contains("SMTPAddressFailedException")){
                errorMessage = "输入的邮箱账号不正确";
            }
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void onComplete() {
        // Guards against the second call that arrives when onNext has already completed and the
        // stream then completes as well.
        if (isComplete) {
            return;
        }
        isComplete = true;
        if (isShowDialog && progressDialog != null) {
            progressDialog.dismiss();
        }
        MLogUtil.i(TAG, "onComplete: ～～～");
    }


    /**
     * Receives each emitted item; the dialog is dismissed right after the first call returns.
     */
    public abstract void onSuccess(T data);
}
