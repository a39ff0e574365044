/*
 * Decides whether to offer an update based on the check's reply. The dialog is shown with the
 * description and URL only when a successful reply carries a non-empty dto.
 */
package com.caldelor.merchant.presentation.upgrade;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.ValueResponse;
import com.caldelor.merchant.presentation.model.UpdateDto;
import com.caldelor.merchant.util.LogUtils;

class UpgradeResponseListener implements Response.Listener<ValueResponse<UpdateDto>> {
    final UpgradeTask task;

    UpgradeResponseListener(UpgradeTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(ValueResponse<UpdateDto> response) {
        handleResponse(response);
    }

    public void handleResponse(ValueResponse<UpdateDto> response) {
        // An unsuccessful reply, a null value and an empty object all end without showing
        // anything. Only the null case is logged.
        if (response.isSuccess()) {
            UpdateDto dto = response.getValue();
            if (dto == null) {
                LogUtils.logDebug(UpgradePresenter.TAG, "升级返回的dto为空");
            } else {
                if (!dto.isEmptyObject()) {
                    //有更新
                    task.presenter.view.showUpdateDialog(dto.getDesc(), dto.getUrl());
                    LogUtils.logDebug(UpgradePresenter.TAG, "升级请求返回内容 = " + dto.getDesc() + dto.getUrl());
                }
            }
        }
    }

}
