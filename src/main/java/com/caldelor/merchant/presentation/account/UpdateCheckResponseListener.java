/*
 * Success callback for UpdateCheckTask's version request. It unpacks the ValueResponse and passes
 * an UpdateDto or null to the view's onUpdateInfo, and logs the description and URL when an update
 * is offered.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.ValueResponse;
import com.caldelor.merchant.presentation.model.UpdateDto;
import com.caldelor.merchant.util.LogUtils;

class UpdateCheckResponseListener implements Response.Listener<ValueResponse<UpdateDto>> {
    final UpdateCheckTask task;

    UpdateCheckResponseListener(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(ValueResponse<UpdateDto> response) {
        // handleResponse is public and holds the logic, so it works on any ValueResponse passed to
        // it.
        handleResponse(response);
    }

    /**
     * A null dto and an unsuccessful response both call onUpdateInfo(null). A non-null but empty
     * dto is passed on as it is, so the view stores it as "no update".
     */
    public void handleResponse(ValueResponse<UpdateDto> response) {
        if (response.isSuccess()) {
            UpdateDto dto = response.getValue();
            if (dto == null) {
                LogUtils.logDebug(CachePresenter.TAG, "升级返回的dto为空");
                task.presenter.view.onUpdateInfo(null);
            } else {
                // isEmptyObject is true only when version, desc and url are all null.
                if (!dto.isEmptyObject()) {
                    //有更新
                    task.presenter.view.onUpdateInfo(dto);
                    // desc and url are joined with no separator, so "abc" and "def" log as
                    // "abcdef".
                    LogUtils.logDebug(CachePresenter.TAG, "升级请求返回内容 = " + dto.getDesc() + dto.getUrl());
                } else {
                    task.presenter.view.onUpdateInfo(dto);
                }
            }
        } else {
            task.presenter.view.onUpdateInfo(null);
        }
    }
}
