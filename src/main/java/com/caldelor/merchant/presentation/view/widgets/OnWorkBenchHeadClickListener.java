/*
 * Callbacks for clear and banner clicks in a workbench header, each given the clicked view.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

public interface OnWorkBenchHeadClickListener {
    void onClearClick(View view);
    void onBannerClick(View view);
}
