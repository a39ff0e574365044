package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

public interface WorkBenchHeadClickListener {
    void onFirstClick(View view);
    void onSecondClick(View view);
}
