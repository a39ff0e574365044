/*
 * Handles header clicks on the workbench: the clear button asks before clearing messages, and a
 * banner click opens the advertisement link in AdsHtmlActivity_.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.text.TextUtils;
import android.view.View;

import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.view.activities.html.AdsHtmlActivity_;
import com.caldelor.merchant.presentation.view.widgets.OnWorkBenchHeadClickListener;
import com.caldelor.merchant.util.DialogUtils;

class WorkbenchHeadClickListener implements OnWorkBenchHeadClickListener {
    final WorkbenchFragment fragment;

    // Asks for confirmation before clearing the stored messages.
    @Override
    public void onClearClick(View view) {
        // The dialog is shown only when records has entries; its callbacks receive this listener
        // and reach the fragment through it.
        if (fragment.records != null && fragment.records.size() > 0)
            fragment.confirmDialog = DialogUtils.showDialog(
                    fragment.getContext(),
                    fragment.getString(2131099894),
                    fragment.getString(2131099892),
                    fragment.getString(2131099893),
                    fragment.getString(2131099890),
                    new CancelClearListener(this), new ConfirmClearListener(this));
    }

    // Opens the advertisement link attached to the clicked view.
    @Override
    public void onBannerClick(View view) {
        if (view != null && view.getTag() != null) {
            // The tag is cast to AdvertisementDto, so any view handled here must carry one.
            AdvertisementDto dto = (AdvertisementDto) view.getTag();
            String link = dto.getLink();
            if (!TextUtils.isEmpty(link)) {
                // Only the parameter named id is renamed. For example "detail?id=5" becomes
                // "detail?fashionId=5" below.
                link = link.replace("znke4.0", "web-znke4.1");
                String targetUrl = link;
                // The rename applies only to links containing "detail"; the separator is kept, so
                // "detail?a=1&id=5" becomes "detail?a=1&fashionId=5" while "detail?pid=5" stays
                // unchanged.
                if (link.contains("detail"))
                    targetUrl = link.replaceAll("([?&])id=", "$1fashionId=");
                AdsHtmlActivity_.builder(fragment.getActivity()).withUrl(targetUrl).start();
            }
        }
    }

    WorkbenchHeadClickListener(WorkbenchFragment pWorkbenchFragment) {
        fragment = pWorkbenchFragment;
    }
}
