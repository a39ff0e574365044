/*
 * Success callback for the platform query. It casts the reply to TextResponse. When the flag is
 * set and the data string is non-empty, it wraps the data in an IMZnkeServiceDto for the view and
 * also stores it in a static field. Otherwise, it hides loading and shows a toast saying the
 * merchant information could not be fetched.
 */
package com.caldelor.merchant.presentation.presenter.im;

import android.widget.Toast;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.model.IMZnkeServiceDto;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

class IMServiceResponseListener implements Response.Listener {
    final IMServicePresenterImpl presenter;

    IMServiceResponseListener(IMServicePresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException if the request delivers anything other than a TextResponse.
        handleResponse((TextResponse) response);
    }

    public void handleResponse(TextResponse textResponse) {
        if (textResponse.isFlag()) {
            String imZnkeService = textResponse.getData();

            if (!imZnkeService.isEmpty()) {
                IMZnkeServiceDto imZnkeServiceDto = new IMZnkeServiceDto();
                imZnkeServiceDto.setData(imZnkeService);
                // This branch does not call hideLoading; only the two failure branches do.
                presenter.view.showService(imZnkeServiceDto);

                // The value goes into a static field, so it is shared process-wide until something
                // overwrites it.
                EaseConversationListFragment.znkeIM = imZnkeService;
            } else {
                presenter.view.hideLoading();
                Toast.makeText(this.presenter.context, "获取商家信息失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            presenter.view.hideLoading();
            Toast.makeText(this.presenter.context, "获取商家信息失败", Toast.LENGTH_SHORT).show();
        }
    }
}
