/*
 * Volley error handler for the find-password next request. It makes the next button clickable
 * again and shows a fixed network-error toast.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class FindPasswordNextErrorListener implements Response.ErrorListener {
    final UserFindPasswordBaseActivity activity;

    FindPasswordNextErrorListener(
            UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Makes the next button clickable again so another attempt is possible after a network
        // failure.
        activity.nextButton.setClickable(true);
        // The toast goes through the application instance, and the VolleyError's details are not
        // used.
        ToastUtils.showText(ZnkeApplication.getInstance(), "网络异常");
    }

}
