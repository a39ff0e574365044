/*
 * Pull-to-refresh listener that drives AccountDetailsActivity's paging through its package-visible
 * pageNo, type and presenter fields. Pull-down resets to page 1 and reloads both the list for the
 * current type and the money total; pull-up only asks for the next page of that list.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.caldelor.merchant.util.PreferenceStore;

class AccountDetailsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final AccountDetailsActivity activity;

	AccountDetailsRefreshListener(AccountDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// Reset first so the callbacks treat the answer as page 1 and replace the list instead of
		// appending.
		activity.pageNo = 1;
		if ("1".equals(activity.type)) {
			activity.presenter.requestRemain(
					PreferenceStore.getStringOrDefault(
							activity, "user_id", ""), 1);
		}
		if ("2".equals(activity.type)) {
			activity.presenter.requestRewards(
					PreferenceStore.getStringOrDefault(
							activity, "user_id", ""), 1);
		}
		activity.presenter.requestMoney(PreferenceStore
				.getStringOrDefault(activity, "user_id", ""));

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if ("1".equals(activity.type)) {
			// The pre-increment asks for the page after the last one shown. With pageNo 1, the
			// request is for page 2 and the field becomes 2.
			activity.presenter.requestRemain(
					PreferenceStore.getStringOrDefault(
							activity, "user_id", ""),
					++activity.pageNo);
		}
		// Rewards page forward the same way as remains, each pull-up raising pageNo by one.
		if ("2".equals(activity.type)) {
			activity.presenter.requestRewards(
					PreferenceStore.getStringOrDefault(
							activity, "user_id", ""),
					++activity.pageNo);
		}

	}

}
