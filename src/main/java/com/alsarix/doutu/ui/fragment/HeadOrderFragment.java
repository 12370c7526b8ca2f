// "My orders": the bought cartoon heads kept in the local store, newest first; a row's order number can be copied and the row deleted.
package com.alsarix.doutu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.adapter.BaseAdapter;
import com.alsarix.doutu.databinding.ItemHeadOrderBinding;
import com.blankj.utilcode.util.TimeUtils;
import com.selnovel.common.utils.DeviceUtils;
import com.thl.doutuframe.base.BaseAppFragment;
import com.thl.doutuframe.bean.vip.HeadBean;

import java.util.List;

import org.litepal.LitePal;

public class HeadOrderFragment extends BaseAppFragment {
    RecyclerView recyclerView;
    View ll_no_content;

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_list;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("我的订单", true);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ll_no_content = rootView.findViewById(R.id.ll_no_content);
        ((TextView) rootView.findViewById(R.id.tv_no_content)).setText("暂无订单");
        // Pull-to-refresh is turned off; the list is reloaded only through initData.
        rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(false);
    }

    @Override
    public void initData() {
        // Reads every stored HeadBean row, sorted on the create_time column descending so the
        // latest order comes first.
        List<HeadBean> orders = LitePal.order("create_time desc").find(HeadBean.class);
        ll_no_content.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on each call, so after a delete the whole list and the empty view
        // are rebuilt from the database.
        recyclerView.setAdapter(new BaseAdapter<HeadBean, ItemHeadOrderBinding>(orders, null) {
            @Override
            public void setDataView(ItemHeadOrderBinding binding, HeadBean order, int position) {
                binding.tvTitle.setText(order.getHead_title());
                binding.tvOrderNumber.setText("订单号：" + order.getOrder_no());
                binding.tvOrderPrice.setText("￥" + order.getPrice());
                // create_time is in milliseconds and is formatted with TimeUtils' default pattern.
                binding.tvOrderTime.setText(TimeUtils.millis2String(order.getCreate_time()));
                binding.ivCopy.setOnClickListener(v -> DeviceUtils.copyToClipboard(requireContext(), order.getOrder_no(), true));
                binding.ivDelete.setOnClickListener(v -> {
                    // Deletes the row from the database, then reloads through initData; rebinding
                    // the adapter is what removes the row from the screen and shows the empty view
                    // when it was the last.
                    order.delete();
                    initData();
                });
            }
        });
    }
}
