/*
 * Turns a failed advertisement request into a call on the presenter's view with an error message.
 */
package com.caldelor.merchant.presentation.workbench;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdvertisementErrorListener implements Response.ErrorListener
{
    private final WorkbenchPresenter presenter;

    AdvertisementErrorListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }


    @Override public void onErrorResponse(VolleyError error) {
        // A null error, or one whose message is null or empty, yields "", so
        // showAdvertisementsError never receives null, unlike the head and staff listeners.
        String message = error != null ? ( !TextUtils.isEmpty(error.getMessage()) ?
                error.getMessage() : "") : "";
        presenter.view.showAdvertisementsError(message);
    }
}
