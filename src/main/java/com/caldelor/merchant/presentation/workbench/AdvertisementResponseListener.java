/*
 * Receives a successful advertisement response from Volley and hands its item list to the
 * presenter's view.
 */
package com.caldelor.merchant.presentation.workbench;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.ListResponse;
import com.caldelor.merchant.presentation.model.AdvertisementDto;

class AdvertisementResponseListener implements Response.Listener
{
    private final WorkbenchPresenter presenter;

    AdvertisementResponseListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onResponse(Object response) {
        // The raw cast means a non-ListResponse throws ClassCastException here, and a null
        // response fails in getItems(); item types go unchecked.
        onAdvertisementLoaded((ListResponse) response);
    }

    public void onAdvertisementLoaded(ListResponse<AdvertisementDto> response) {
        presenter.view.showAdvertisements(response.getItems());
    }
}
