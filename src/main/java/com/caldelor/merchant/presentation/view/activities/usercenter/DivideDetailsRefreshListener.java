package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.caldelor.merchant.util.PreferenceStore;

class DivideDetailsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final DivideDetailsActivity activity;

	DivideDetailsRefreshListener(DivideDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// Pull-down reloads page 1 of the current tab along with the money total.
		activity.pageNo = 1;
		activity.presenter.requestDivide(PreferenceStore
				.getStringOrDefault(activity, "user_id", ""),
				activity.type, activity.pageNo);
		activity.presenter.loadMoney(PreferenceStore.getStringOrDefault(
				activity, "user_id", ""));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The pre-increment asks for the page after the last one shown. With pageNo 1, the
		// request is for page 2 and the field becomes 2.
		activity.presenter.requestDivide(PreferenceStore
				.getStringOrDefault(activity, "user_id", ""),
				activity.type, ++activity.pageNo);
	}

}
