package com.caldelor.merchant.presentation.workbench;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HeadErrorListener implements Response.ErrorListener
{
    private final WorkbenchPresenter presenter;

    HeadErrorListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * A null error passes a null message to showWorkBenchHeadError, not an empty string.
     */
    @Override public void onErrorResponse(VolleyError error) {
        String message = error != null ? error.getMessage() : null;
        presenter.view.showWorkBenchHeadError(message);
    }
}
