/*
 * Lets the user pay for the VipConfig passed in by the caller and returns a saved HeadBean
 * purchase record as the activity result. A tap on the confirm button sends the chosen pay type to
 * payOrder; the order JSON that comes back goes either to WechatHelper or to AlipayHelper, and
 * both report through one OnPayResultListener. initData reads vipConfig (set in initParams) and
 * btConfirm (set in initializeView), so both of those must run before it.
 */
package com.alsarix.doutu.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsarix.doutu.R;
import com.thl.alipay.AlipayHelper;
import com.thl.alipay.OnAliPayListener;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.bean.vip.BaseCallBack;
import com.thl.doutuframe.bean.vip.BaseVipModel;
import com.thl.doutuframe.bean.vip.HeadBean;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.bean.vip.VipConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WxPayInfo;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseAppActivity {

    private RadioGroup rgPayType;
    private Button btConfirm;
    VipConfig vipConfig;

    /**
     * Starts the screen for a result. The same "key_common" extra key carries the VipConfig in and
     * the HeadBean back out, so the caller reads the record under that key in onActivityResult.
     */
    public static void openActivity(Activity activity, VipConfig common, int requestCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("key_common", common);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initParams(Intent intent) {
        // If the extra is missing, vipConfig is null and initData throws when it reads the price.
        vipConfig = (VipConfig) intent.getSerializableExtra("key_common");
    }

    @Override
    public void initData() {
        // For example, a price of 9.9 gives the label "支付9.9元".
        btConfirm.setText("支付" + vipConfig.getPrice() + "元");
    }


    @Override
    public void initializeView() {
        super.initPubTitleBar("支付方式", true);
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
        rgPayType = findViewById(R.id.rg_pay_type);
        btConfirm = findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String payType = "";
        // Any checked id other than the Alipay button, including -1 when nothing is checked, falls
        // through to "wx".
        int _id = rgPayType.getCheckedRadioButtonId();
        if (_id == R.id.rb_pay_ali) {
            payType = "ali";
        } else {
            payType = "wx";
        }
        // payType is reassigned above, so the anonymous callback cannot capture it; this copy is
        // effectively final and can be captured.
        String finalPayType = payType;
        HttpVipMethodUtils.payOrder(vipConfig.getConfig_id(), payType, 0, new BaseCallBack<BaseVipModel<Object>>() {
            @Override
            public void success(BaseVipModel<Object> vipModelBaseModel) {
                try {
                    // getData() is typed Object, so it is serialized back to JSON with Gson and
                    // reparsed so its fields can be read by name. getString throws JSONException
                    // when a key is absent, and the catch below handles that.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(vipModelBaseModel.getData()));
                    String order_id = jsonObject.getString("order_id");
                    String trade_no = jsonObject.getString("trade_no");
                    // One listener serves both channels and captures order_id and trade_no for the
                    // saved record. Its onSuccess ignores both of its arguments.
                    OnPayResultListener onPayResultListener = new OnPayResultListener() {
                        @Override
                        public void onFailed(Exception e) {
                            Toast.makeText(PayActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String payType, String result) {
                            // Status is always 1 and the title is the fixed "漫画头像". The user id
                            // comes from the stored "uid_of_login" preference.
                            HeadBean head = new HeadBean();
                            head.setCreate_time(System.currentTimeMillis());
                            head.setOrderId(order_id);
                            head.setOrder_no(trade_no);
                            head.setPrice(vipConfig.getPrice());
                            head.setStatus(1);
                            head.setHead_title("漫画头像");
                            head.setUserId(PreferenceConfig.getKeyValue("uid_of_login", String.class));
                            head.save();
                            // The record is put into the launching intent, replacing the VipConfig
                            // under "key_common", and returned with RESULT_OK.
                            Intent intent = getIntent();
                            intent.putExtra("key_common", head);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    };

                    ///////////////// 分流
                    if (TextUtils.equals(finalPayType, "wx")) {
                        doPay_weixin(jsonObject, onPayResultListener);
                    } else {
                        doPay_Ali(jsonObject.getString("link"), onPayResultListener);
                    }
                } catch (JSONException e) {
                    // A malformed order is only logged, so no payment starts and the screen stays
                    // open.
                    e.printStackTrace();
                    Log.e("TAG", "=====" + e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("TAG", "=====>" + e.toString());
            }
        });
    }

    /**
     * Adapts Alipay's callbacks to OnPayResultListener. A successful Alipay payment reports an
     * empty result string.
     */
    private void doPay_Ali(String link, OnPayResultListener onPayResultListener) {
        new AlipayHelper(this, new OnAliPayListener() {
            @Override
            public void paySuccess() {
                onPayResultListener.onSuccess("ali", "");
            }

            @Override
            public void payFailure(Exception e) {
                onPayResultListener.onFailed(e);
            }
        }).startAliPay(link);
    }

    private void doPay_weixin(JSONObject jsonObject, OnPayResultListener onPayResultListener) throws JSONException {
        // Gson maps the order JSON straight onto WxPayInfo, so the server's field names must match
        // that class.
        WxPayInfo payInfo = new Gson().fromJson(jsonObject.toString(), WxPayInfo.class);
        WechatHelper.toWechatPay(this.getFragmentManager(), payInfo, new WXchatListener() {
            @Override
            public void onFailed(Exception e) {
                onPayResultListener.onFailed(e);
            }

            @Override
            public void onSuccess(String transaction) {
                onPayResultListener.onSuccess("wx", transaction);
            }
        });
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_pay;
    }

    /**
     * The common result callback for both channels. transaction_id is the WeChat transaction
     * string, or "" for Alipay.
     */
    public interface OnPayResultListener {
        void onFailed(Exception e);

        void onSuccess(String payType, String transaction_id);
    }
}
