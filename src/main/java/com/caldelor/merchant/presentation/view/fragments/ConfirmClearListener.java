/*
 * Confirm callback for the clear-messages dialog, reaching the workbench fragment through the
 * parent header listener that created it.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.util.ConfirmCallback;

class ConfirmClearListener
        implements ConfirmCallback {

    final WorkbenchHeadClickListener parent;

    @Override
    public void onConfirm(String ss) {
        // The message store is updated through markAllRead first, then the in-memory list is
        // emptied and handed to the adapter; no reload task runs here.
        MessageStore.markAllRead(parent.fragment.getContext());
        parent.fragment.records.clear();
        parent.fragment.refreshAdapter();
    }

    ConfirmClearListener(WorkbenchHeadClickListener pWorkbenchHeadClickListener) {
        parent = pWorkbenchHeadClickListener;
    }
}
