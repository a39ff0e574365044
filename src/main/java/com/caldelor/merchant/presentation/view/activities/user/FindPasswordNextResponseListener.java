/*
 * Volley success handler for the find-password next request. A true flag opens the set-password
 * page with the phone number, and otherwise the server's extra text is shown as a toast.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class FindPasswordNextResponseListener implements Response.Listener<TextResponse> {
    final UserFindPasswordBaseActivity activity;

    FindPasswordNextResponseListener(
            UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        // Delegates so that handleResponse can also be called directly with a response.
        handleResponse(response);
    }

    /**
     * Both outcomes restore the next button's clickability before anything else.
     */
    public void handleResponse(TextResponse response) {
        // response must not be null; isFlag alone picks the branch.
        if (response.isFlag()) {
            activity.nextButton.setClickable(true);
            // The phone passed on is read from phoneEdit when the response arrives, so edits made
            // during the request are included.
            UserFindSetPwdActivity_.createIntentBuilder(activity)
                    .withPhoneNumber(activity.phoneEdit.getText().toString())
                    .start();
        } else {
            // On failure the server's extra text is shown as it is.
            activity.nextButton.setClickable(true);
            ToastUtils.showText(ZnkeApplication.getInstance(),
                    response.getExtra());
        }

    }
}
