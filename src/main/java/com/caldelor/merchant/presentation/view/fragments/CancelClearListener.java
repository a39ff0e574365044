/*
 * Cancel callback for the clear-messages dialog; onCancel does nothing, so the stored messages and
 * the shown list stay as they were.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.caldelor.merchant.util.CancelCallback;

class CancelClearListener
        implements CancelCallback {

    final WorkbenchHeadClickListener parent;

    @Override
    public void onCancel(String ss) {
    }

    CancelClearListener(WorkbenchHeadClickListener pWorkbenchHeadClickListener) {
        parent = pWorkbenchHeadClickListener;
    }
}
