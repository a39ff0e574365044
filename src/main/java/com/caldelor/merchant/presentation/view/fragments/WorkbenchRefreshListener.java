package com.caldelor.merchant.presentation.view.fragments;

import android.widget.ListView;

/**
 * Pull-to-refresh listener for the workbench list.
 */
class WorkbenchRefreshListener implements com.handmark.pulltorefresh.library.p<ListView> {
    final WorkbenchFragment fragment;

    // Resets the loaded flags and reloads all workbench data.
    @Override
    public void a(com.handmark.pulltorefresh.library.g<ListView> refreshView) {
        // The flags are cleared so the head and staff callbacks wait for this round's pair before
        // calling j().
        fragment.hasUserData = false;
        fragment.hasBusinessData = false;
        fragment.hasAdsData = false;
        fragment.refreshAll();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.g<ListView> refreshView) {
    }

    WorkbenchRefreshListener(WorkbenchFragment pWorkbenchFragment) {
        fragment = pWorkbenchFragment;
    }
}
