/*
 * Error callback for UpdateCheckTask's version request: it logs the Volley message under
 * CachePresenter's tag and reaches the view through task.presenter.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.util.LogUtils;

class UpdateCheckErrorListener implements Response.ErrorListener {
    final UpdateCheckTask task;

    UpdateCheckErrorListener(UpdateCheckTask task) {
        this.task = task;
    }

    /**
     * A failed request is treated as no update: onNoUpdate is called after logging.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error message logs as "null".
        LogUtils.logDebug(CachePresenter.TAG, "onErrorResponse = " + error.getMessage());
        task.presenter.view.onNoUpdate();
    }
}
