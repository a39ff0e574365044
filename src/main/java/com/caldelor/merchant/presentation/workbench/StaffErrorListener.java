/*
 * Forwards a failed staff-info request's message to the presenter's view.
 */
package com.caldelor.merchant.presentation.workbench;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StaffErrorListener implements Response.ErrorListener
{
    private final WorkbenchPresenter presenter;

    StaffErrorListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * A null error gives a null message.
     */
    @Override public void onErrorResponse(VolleyError error) {
        String message = error != null ? error.getMessage() : null;
        // An empty or null message on a non-null error is also passed through unchanged.
        presenter.view.showStaffInfoError(message);
    }
}
