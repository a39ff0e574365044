package com.caldelor.merchant.presentation.view.fragments;

import android.widget.ListView;

/**
 * Pull-to-refresh listener for the workbench list.
 */
class WorkbenchRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final WorkbenchFragment fragment;

    // Resets the loaded flags and reloads all workbench data.
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // The flags are cleared so the head and staff callbacks wait for this round's pair before
        // calling onRefreshComplete().
        fragment.hasUserData = false;
        fragment.hasBusinessData = false;
        fragment.hasAdsData = false;
        fragment.refreshAll();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    }

    WorkbenchRefreshListener(WorkbenchFragment pWorkbenchFragment) {
        fragment = pWorkbenchFragment;
    }
}
