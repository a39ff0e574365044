/*
 * Receives the workbench header response and passes its value straight to the presenter's view.
 */
package com.caldelor.merchant.presentation.workbench;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;

class HeadResponseListener implements Response.Listener
{
    private final WorkbenchPresenter presenter;

    HeadResponseListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onResponse(Object response) {
        onHeadLoaded((DataResponse) response);
    }

    public void onHeadLoaded(DataResponse<WorkBenchHeadDto> response) {
        // Unlike StaffResponseListener, no flag or null check is made, so a null value reaches
        // showWorkBenchHead as is.
        presenter.view.showWorkBenchHead(response.getValue());
    }
}
