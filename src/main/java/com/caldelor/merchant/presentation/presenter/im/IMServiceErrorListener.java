/*
 * Volley error callback for the platform query: on any failure it stops the presenter's loading
 * indicator and shows a short toast asking the user to check the network.
 */
package com.caldelor.merchant.presentation.presenter.im;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IMServiceErrorListener implements Response.ErrorListener {
    final IMServicePresenterImpl presenter;

    IMServiceErrorListener(IMServicePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Reaches view and context through the presenter's package-private fields.
        presenter.view.hideLoading();
        Toast.makeText(this.presenter.context, "请检查网络", Toast.LENGTH_SHORT).show();
    }
}
