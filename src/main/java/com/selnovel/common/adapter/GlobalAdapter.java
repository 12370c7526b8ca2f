// Gloading adapter that shows GlobalLoadingStatusView for the loading, failed and empty states.
package com.selnovel.common.adapter;

import android.view.View;

import com.billy.android.loading.Gloading;
import com.selnovel.common.view.GlobalLoadingStatusView;

public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // Reuses convertView when Gloading hands back a status view made earlier, so the retry
        // task is bound only when the view is created; otherwise a new view is built from the
        // holder's context and retry task.
        GlobalLoadingStatusView view = convertView instanceof GlobalLoadingStatusView
                ? (GlobalLoadingStatusView) convertView
                : new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        // The one view switches its content for each status.
        view.setStatus(status);
        return view;
    }
}
