package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

class WorkBenchHeadSecondClickListener implements View.OnClickListener {
    final WorkBenchHeadView view;

    WorkBenchHeadSecondClickListener(WorkBenchHeadView _view) {
        view = _view;
    }

    @Override
    public void onClick(View v) {
        view.clickListener.onSecondClick(v);
    }
}
