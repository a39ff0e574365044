/*
 * Forwards a click on the clear control to the clickListener of the WorkBenchHeadView it was built
 * with, passing the clicked view along.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

class WorkBenchHeadClearClickListener implements View.OnClickListener {
    final WorkBenchHeadView view;

    WorkBenchHeadClearClickListener(WorkBenchHeadView _view) {
        view = _view;
    }

    @Override
    public void onClick(View v) {
        view.clickListener.onClearClick(v);
    }
}
