/*
 * Forwards a click on the banner to the clickListener of the WorkBenchHeadView it was built with,
 * passing the clicked view along.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

class WorkBenchHeadBannerClickListener implements View.OnClickListener {
    final WorkBenchHeadView view;

    WorkBenchHeadBannerClickListener(WorkBenchHeadView _view) {
        view = _view;
    }

    @Override
    public void onClick(View v) {
        view.clickListener.onBannerClick(v);
    }
}
