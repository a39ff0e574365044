/*
 * Opens one of three push message screens when a message row in the workbench list is tapped,
 * choosing by that message's remark.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.view.activities.push.PushMemberActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushMerchantActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushRecordActivity_;

class WorkbenchItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final WorkbenchFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (fragment.records != null && fragment.records.size() != 0) {
            // The list position counts header rows, so they are subtracted; with one header, a tap
            // at position 1 maps to records index 0.
            int position = i - fragment.listView.getRefreshableView().getHeaderViewsCount();
            MessageBox messageBox = fragment.records.get(position);
            String remark = messageBox.getRemark();
            // Remarks "1", "2" and "3" each open a screen; any other remark, including null, does
            // nothing.
            if ("1".equals(remark))
                PushMerchantActivity_.builder(fragment.getActivity()).start();
            else if ("2".equals(remark))
                PushRecordActivity_.builder(fragment.getActivity()).start();
            else if ("3".equals(remark))
                PushMemberActivity_.builder(fragment.getActivity()).start();
        }
    }

    WorkbenchItemClickListener(WorkbenchFragment pWorkbenchFragment) {
        fragment = pWorkbenchFragment;
    }
}
