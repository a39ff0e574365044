/*
 * Handles the reply to EmailBindingPresenter.loadBindingInfo. A successful reply that carries
 * binding data is shown on the view. Every other outcome only hides the loading indicator.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.UserBindingInfoDto;

class BindingStatusResponseListener implements Response.Listener<DataResponse<UserBindingInfoDto>> {
    final EmailBindingPresenter presenter;

    BindingStatusResponseListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(DataResponse<UserBindingInfoDto> response) {
        handleResponse(response);
    }

    public void handleResponse(DataResponse<UserBindingInfoDto> response) {
        if (response.isFlag()) {
            UserBindingInfoDto dto = response.getValue();

            // A successful flag with no value is treated the same as a refused request.
            if (dto != null) {
                presenter.view.showUserBinding(dto);
            } else {
                presenter.view.hideLoading();
            }
        } else {
            presenter.view.hideLoading();
        }
    }

}
