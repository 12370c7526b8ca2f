/*
 * Runs the VIP membership purchase screen. It draws the current user's header and membership
 * state, loads the VIP plans from the server into a three-column grid, and lets the user pick a
 * plan and a payment channel. The chosen plan is kept in mResVipConfigBean, which the adapter also
 * uses to mark the selected cell, and the chosen channel is kept in pay_type. payVip reads both to
 * create an order on the server, then passes the returned order JSON to the WeChat or Alipay
 * helper. A successful payment refreshes the user info and redraws the header through setUserInfo,
 * which also runs on every onResume.
 */
package com.alsarix.doutu.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.alsarix.doutu.DouApplication;
import com.alsarix.doutu.R;
import com.alsarix.doutu.custom.CustomDialogHelper;
import com.alsarix.doutu.util.ToastUtil;
import com.thl.alipay.AlipayHelper;
import com.thl.alipay.OnAliPayListener;
import com.thl.doutuframe.bean.vip.BaseCallBack;
import com.thl.doutuframe.bean.vip.BaseVipModel;
import com.thl.doutuframe.bean.vip.HttpVipMethodUtils;
import com.thl.doutuframe.bean.vip.VipConfig;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.dialog.AppActiveAdvertDialog;
import com.thl.utils.NumberUtil;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WxPayInfo;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {

    private ImageView pub_title_back;
    private RelativeLayout mAvRlTop;
    private ImageView mAvIvUserHead;
    private RecyclerView mRvVip;
    private LinearLayout to_be_vip;
    private LinearLayout mAvLlWeixin;
    private ImageView mAvIvWexin;
    private LinearLayout mAvLlAli;
    private ImageView mAvIvAli;
    private TextView mAvTvPay;
    private VipAdapter mVipAdapter;
    /**
     * Plan currently selected for purchase; it stays null until the config request succeeds, and
     * payVip closes the screen if it is still null when the pay button is pressed.
     */
    private VipConfig mResVipConfigBean;
    private ImageView mFmIvUserHead;
    private TextView mFmTvUserName;
    private LinearLayout mFmLlUserTop;
    /**
     * Shown after a failed payment only when it is non-null and not already on screen.
     */
    private AppActiveAdvertDialog mInteractionAdvertDialog;
    private TextView al_tv_user_agreement, al_tv_private;
    private CheckBox checkbox_agree;
    /**
     * Toggled by the two channel rows in initEvent and sent to payOrder unchanged; after the order
     * is created, any value other than "wx" takes the Alipay path.
     */
    private String pay_type = "wx";///支付方式"ali"-支付宝,"wx"-微信
    private TextView is_login, is_vip_text;
    private ImageView vip_icon;
    private int clickCount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean isBlackStatusBarTextView() {
        return false;
    }

    @Override
    protected void initView() {
        // Binds the view fields that setUserInfo, initData and initEvent read.
        mAvRlTop = (RelativeLayout) findViewById(R.id.av_rl_top);
        mAvIvUserHead = (ImageView) findViewById(R.id.av_iv_user_head);
        mRvVip = (RecyclerView) findViewById(R.id.rv_vip);
        mAvLlWeixin = (LinearLayout) findViewById(R.id.av_ll_weixin);
        mAvIvWexin = (ImageView) findViewById(R.id.av_iv_wexin);
        mAvLlAli = (LinearLayout) findViewById(R.id.av_ll_ali);
        to_be_vip = (LinearLayout) findViewById(R.id.to_be_vip);
        mAvIvAli = (ImageView) findViewById(R.id.av_iv_ali);
        mAvTvPay = (TextView) findViewById(R.id.av_tv_pay);
        mFmIvUserHead = (ImageView) findViewById(R.id.fm_iv_user_head);
        vip_icon = (ImageView) findViewById(R.id.vip_icon);
        mFmTvUserName = (TextView) findViewById(R.id.fm_tv_user_name);
        is_login = (TextView) findViewById(R.id.is_login);
        is_vip_text = (TextView) findViewById(R.id.is_vip_text);
        mFmLlUserTop = (LinearLayout) findViewById(R.id.fm_ll_user_top);
        al_tv_user_agreement = (TextView) findViewById(R.id.al_tv_user_agreement);
        al_tv_private = (TextView) findViewById(R.id.al_tv_private);
        pub_title_back = (ImageView) findViewById(R.id.pub_title_back);
        checkbox_agree = (CheckBox) findViewById(R.id.checkbox_agree);

    }

    /**
     * Redraws the header in one of three states from the application-wide user: logged out shows
     * the default avatar, the join-VIP text and a grey login label; a guest ("skip" login type)
     * shows the default avatar, a guest name and a visible login label; a real account shows its
     * nickname, its avatar (or the default when the avatar is empty) and hides the login label.
     */
    private void setUserInfo() {
        if (DouApplication.mContext.isLogin()) {
            if (DouApplication.mContext.mUser.getLogin_type().equals("skip")) {////游客登录
                Glide.with(mContext).load(R.mipmap.icon_me_touxiang).apply(new RequestOptions().circleCrop()).into(mFmIvUserHead);
                mFmTvUserName.setText("游客登录");///会员信息
                is_login.setVisibility(View.VISIBLE);
            } else {
                mFmTvUserName.setText(DouApplication.mContext.mUser.getNickname());///会员信息
                is_login.setVisibility(View.GONE);
                is_login.setBackgroundResource(R.drawable.is_login);
                is_login.setTextColor(Color.parseColor("#FFFFFF"));
                Glide.with(mContext).load(TextUtils.isEmpty(DouApplication.mContext.mUser.getAvatar()) ?
                        R.mipmap.icon_me_touxiang : DouApplication.mContext.mUser.getAvatar()).apply(new RequestOptions().circleCrop()).into(mFmIvUserHead);
            }
            // A user counts as a member only when isLogins() is true and the status is "2"; the
            // literal is the receiver of equals, so a null status falls through to the join text
            // instead of throwing.
            is_vip_text.setText((DouApplication.mContext.isLogins() && "2".equals(DouApplication.mContext.mUser.getStatus())) ? "您已开通会员" : "加入VIP 解锁全部权益");
            vip_icon.setImageResource((DouApplication.mContext.isLogins() && "2".equals(DouApplication.mContext.mUser.getStatus())) ? R.mipmap.icon_vip_pre : R.mipmap.icon_vip);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_me_touxiang).apply(new RequestOptions().circleCrop()).into(mFmIvUserHead);
            is_vip_text.setText("加入VIP 解锁全部权益");//未登录
            vip_icon.setImageResource(R.mipmap.icon_vip);
            is_login.setBackgroundResource(R.drawable.logo_back);
            is_login.setTextColor(Color.parseColor("#828282"));
        }
    }

    @Override
    protected void initData() {
        setUserInfo();
        mRvVip.setLayoutManager(new GridLayoutManager(this, 3));
        // The unbraced else pairs with the inner if, so the top avatar shows the account image
        // only for a signed-in non-guest user whose login type is non-null; guests and every other
        // case get the app logo.
        if (DouApplication.mContext.isLogin() && DouApplication.mContext.mUser != null && DouApplication.mContext.mUser.getLogin_type() != null)
            if (!DouApplication.mContext.mUser.getLogin_type().equals("skip"))
                Glide.with(mContext).load(DouApplication.mContext.mUser.getAvatar()).apply(new RequestOptions().circleCrop()).into(mAvIvUserHead);
            else
                Glide.with(mContext).load(R.mipmap.ic_logo_tu7).apply(new RequestOptions().circleCrop()).into(mAvIvUserHead);
        else
            Glide.with(mContext).load(R.mipmap.ic_logo_tu7).apply(new RequestOptions().circleCrop()).into(mAvIvUserHead);

        // The plans arrive asynchronously; until success runs, the grid is empty and no plan is
        // selected.
        HttpVipMethodUtils.getConfig(new BaseCallBack<BaseVipModel<List<VipConfig>>>() {
            @Override
            public void success(BaseVipModel<List<VipConfig>> data) {
                List<VipConfig> list = data.getData();
                if (list != null && list.size() > 0) {
                    mVipAdapter = new VipAdapter();
                    mRvVip.setAdapter(mVipAdapter);
                    // The first server entry is removed before display, and the new first entry
                    // becomes the default selection; for example, entries A, B, C are shown as B,
                    // C, with B highlighted.
                    list.remove(0);
                    mResVipConfigBean = list.get(0);///初始化未设置默认值要设置
                    mVipAdapter.setNewData(list);
                }
            }
        });

        // The agreement checkbox is hidden when the remote free-time config or its pay-confirm
        // flag is missing, or when the flag is "0"; any other flag value leaves the checkbox as
        // laid out.
        if (AdvertConfig.freeTimeModel == null || AdvertConfig.freeTimeModel.getF_PayConfirm() == null) {///加载接口失败默认不显示
            checkbox_agree.setVisibility(View.GONE);
        }else {
            if (AdvertConfig.freeTimeModel.getF_PayConfirm().equals("0"))///加载接口查询是否显示隐私勾选按钮
                checkbox_agree.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        // Both agreement links open in the advert library's in-app web page, with the given title.
        al_tv_user_agreement.setOnClickListener(v ->
                Fhad_WebPageActivity.openActivity(mContext, "http://docs.example/vip_service_agreement.html", "会员服务协议")
        );
        al_tv_private.setOnClickListener(v ->
                Fhad_WebPageActivity.openActivity(mContext, "http://docs.example/privacy_policy.html", "隐私政策")
        );
        pub_title_back.setOnClickListener(v ->
                finish()
        );
        // Each channel row sets pay_type and swaps the check icons, so exactly one channel appears
        // selected.
        mAvLlWeixin.setOnClickListener(v -> {
                    pay_type = "wx";
                    mAvIvWexin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuan));
                    mAvIvAli.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuan));
                }
        );
        mAvLlAli.setOnClickListener(v -> {
            pay_type = "ali";
            mAvIvWexin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuan));
            mAvIvAli.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuan));
        });
        mAvTvPay.setOnClickListener(v -> payVip());
        // Tapping the header opens login only when there is no user, no login type, or a guest;
        // signed-in accounts get no action.
        mFmLlUserTop.setOnClickListener(v -> {
            if (DouApplication.mContext.mUser == null || DouApplication.mContext.mUser.getLogin_type() == null || DouApplication.mContext.mUser.getLogin_type().equals("skip"))///---游客登录
                readyGo(NewLoginActivity.class);
        });
        to_be_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The checks run in order: a non-guest user, then the double-click guard, then a selected
     * plan, then the agreement box when required; the order is created only after all of them
     * pass.
     */
    private void payVip() {
        if (DouApplication.mContext.mUser != null && DouApplication.mContext.mUser.getLogin_type() != null && !DouApplication.mContext.mUser.getLogin_type().equals("skip")) {///--游客登录
            if (NumberUtil.isFastDoubleClick()) {///双击屏蔽
                ToastUtil.showToastShort("请勿频繁操作");
                return;
            }
            if (mResVipConfigBean == null) {
                ToastUtil.showToastShort("VIP数据异常");
                finish();
                return;
            }
            // The pay-confirm flag is read again here: a missing flag or "0" skips the agreement
            // requirement, while any other value requires the box to be checked.
            if (AdvertConfig.freeTimeModel == null || AdvertConfig.freeTimeModel.getF_PayConfirm() == null) {///加载接口失败默认不显示
                checkbox_agree.setVisibility(View.GONE);
            } else {
                if (AdvertConfig.freeTimeModel.getF_PayConfirm().equals("0"))///加载接口查询是否显示隐私勾选按钮
                    checkbox_agree.setVisibility(View.GONE);
                else if (!checkbox_agree.isChecked()) {///请勾选
                    ToastUtil.showToastShort("请先阅读并同意会员服务协议");
                    return;
                }
            }
            // The selected plan's config id and the current channel are sent; the callback's data
            // field is untyped, so it is serialized back to JSON with Gson and parsed into a
            // JSONObject so that fields can be read by name.
            HttpVipMethodUtils.payOrder(mResVipConfigBean.getConfig_id(), pay_type, 0, new BaseCallBack<BaseVipModel<Object>>() {

                @Override
                public void success(BaseVipModel<Object> data) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(data.getData()));
                        // order_id and trade_no must both be present; if either is missing,
                        // getString throws and the catch below logs the error and stops before any
                        // payment starts.
                        String order_id = jsonObject.getString("order_id");
                        String trade_no = jsonObject.getString("trade_no");
                        PayActivity.OnPayResultListener listener = new PayActivity.OnPayResultListener() {
                            @Override
                            public void onFailed(Exception e) {
                                Toast.makeText(VipActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String trade_status, String out_trade_no) {
                            }
                        };
                        // WeChat receives the whole order object, mapped onto WxPayInfo, while
                        // Alipay receives only the "link" string from it.
                        if (TextUtils.equals(pay_type, "wx")) {//微信支付
                            doPay_weixin(jsonObject);
                        } else {//支付宝
                            doPay_Ali(jsonObject.getString("link"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("TAG", "=====" + e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The base callback's error handling runs first; the failure is then logged,
                    // and no payment starts.
                    super.onError(call, e, id);
                    Log.e("TAG", "=====>" + e.toString());
                }
            });
        } else {
            // Users who are missing or guests get a dialog that can't be dismissed by tapping
            // outside it; "立即登录" opens login and "取消" only closes the dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle("登录提示");
            dialog.setMessage("避免数据丢失，请您立即登录！");
            dialog.setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    readyGo(NewLoginActivity.class);
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Passes the Alipay result on to the given listener, reporting success as channel "ali" with
     * an empty trade number.
     */
    private void doPay_Ali(String link, PayActivity.OnPayResultListener listener) {
        AlipayHelper alipayHelper = new AlipayHelper(this, new OnAliPayListener() {
            @Override
            public void paySuccess() {
                listener.onSuccess("ali", "");
            }

            @Override
            public void payFailure(Exception e) {
                listener.onFailed(e);
            }
        });
        alipayHelper.startAliPay(link);
    }

    /**
     * Starts Alipay with this screen's own handling: success refreshes the membership display, and
     * failure may show the interstitial dialog before the failure toast.
     */
    private void doPay_Ali(String link) {
        AlipayHelper alipayHelper = new AlipayHelper(mContext, new OnAliPayListener() {
            @Override
            public void paySuccess() {
                updateUserInfo();///支付成功更新用户信息
            }

            @Override
            public void payFailure(Exception e) {
                if (mInteractionAdvertDialog != null && !mInteractionAdvertDialog.isShowing()) {
                    mInteractionAdvertDialog.show();
                }
                ToastUtil.showToastShort("支付失败");///支付失败
            }
        });
        alipayHelper.startAliPay(link);
    }

    private void doPay_weixin(JSONObject jsonObject) throws JSONException {
        // Gson maps the order JSON onto WxPayInfo by field name, so fields whose names don't match
        // keep their default values.
        WxPayInfo info = new Gson().fromJson(jsonObject.toString(), WxPayInfo.class);
        WechatHelper.toWechatPay(mContext.getFragmentManager(), info, new WXchatListener() {
            @Override
            public void onFailed(Exception e) {
                if (mInteractionAdvertDialog != null && !mInteractionAdvertDialog.isShowing()) {
                    mInteractionAdvertDialog.show();
                }
                ToastUtil.showToastShort("支付失败");
            }

            @Override
            public void onSuccess(String trade_status) {
                ToastUtil.showToastShort("支付成功");
                updateUserInfo();///更新用户信息
            }
        });
    }

    /**
     * Same as the JSON variant, except that it takes a ready WxPayInfo and shows no success toast
     * before refreshing.
     */
    private void doPay_weixin(WxPayInfo info) {
        WechatHelper.toWechatPay(mContext.getFragmentManager(), info, new WXchatListener() {
            @Override
            public void onFailed(Exception e) {
                if (mInteractionAdvertDialog != null && !mInteractionAdvertDialog.isShowing()) {
                    mInteractionAdvertDialog.show();
                }
                ToastUtil.showToastShort("支付失败");
            }

            @Override
            public void onSuccess(String trade_status) {
                updateUserInfo();///更新用户信息
            }
        });
    }

    /**
     * Asks the server for fresh user info, shows a congratulation toast and a loading dialog, then
     * redraws the header at once with whatever user data is current; onResume redraws it again
     * later.
     */
    private void updateUserInfo() {
        HttpVipMethodUtils.baseInfo();
        ToastUtil.showToastShort("恭喜您成为会员");
        CustomDialogHelper.showDialog(mContext, "正在更新个人信息", true);
        setUserInfo();///设置头像
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume makes the header reflect a login or payment completed in
        // another screen.
        setUserInfo();
    }

    /**
     * Binds each plan into a grid cell. The selection is the activity's mResVipConfigBean, so a
     * click sets it and rebinds every cell, and only the cell equal to it gets the highlighted
     * background.
     */
    public class VipAdapter extends BaseQuickAdapter<VipConfig, BaseViewHolder> {
        public VipAdapter() {
            super(R.layout.item_vip_3);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipConfig item) {
            LinearLayout iv_ll = helper.getView(R.id.iv_ll);
            TextView iv_ic_back_black = helper.getView(R.id.iv_ic_back_black);////会员类型
            TextView iv_tv_price = helper.getView(R.id.iv_tv_price);
            TextView iv_tv_origin = helper.getView(R.id.iv_tv_origin);////原价
            ImageView vip_icon = helper.getView(R.id.vip_icon);////年会员标签

            iv_ic_back_black.setText(item.getTitle());
            // Appending an empty string turns the price into text for setText whatever its type.
            iv_tv_price.setText(item.getPrice() + "");
            iv_tv_origin.setText("原价  ¥" + item.getOrigin());
            // Replaces the paint's flags with strike-through plus anti-aliasing, so the original
            // price is shown crossed out.
            iv_tv_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            // Only the plan titled "年会员" (annual membership) shows the tag icon; all other titles
            // hide it.
            if (item.getTitle().equals("年会员"))
                vip_icon.setVisibility(View.VISIBLE);
            else
                vip_icon.setVisibility(View.GONE);
            // The default selection is taken from the same list the adapter shows, so it matches
            // its own cell even under reference equality.
            iv_ll.setBackground(mResVipConfigBean.equals(item) ? getResources().getDrawable(R.drawable.vip_price_shape) :
                    getResources().getDrawable(R.drawable.shape_stoke_gray_20));
            // Clicking a cell makes it the plan that payVip will buy and rebinds every cell so the
            // highlight moves to it.
            iv_ll.setOnClickListener(view -> {
                mResVipConfigBean = item;
                notifyDataSetChanged();
            });
        }
    }
}
