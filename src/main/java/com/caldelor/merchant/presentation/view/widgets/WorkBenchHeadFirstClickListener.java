package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

class WorkBenchHeadFirstClickListener implements View.OnClickListener {
    final WorkBenchHeadView view;

    WorkBenchHeadFirstClickListener(WorkBenchHeadView _view) {
        view = _view;
    }

    @Override
    public void onClick(View v) {
        view.clickListener.onFirstClick(v);
    }
}
