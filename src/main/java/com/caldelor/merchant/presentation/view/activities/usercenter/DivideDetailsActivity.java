/*
 * Shows a paged list of dividend entries under two tabs, "2" by default and "1" for the other, and
 * writes the total dividends money into titleView. initView shows the loading dialog, attaches the
 * pull listener, sends the first requests and binds the adapter. DivideDetailsRefreshListener
 * shares pageNo, type and presenter to reload or fetch more. Each tab click resets pageNo to 1 and
 * requests that tab's first page, and onDivideListLoaded replaces or appends to divides and sets
 * the pull mode from totalPages.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.caldelor.merchant.presentation.model.DivideDto;
import com.caldelor.merchant.presentation.model.DivideListDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.account.DividePresenter;
import com.caldelor.merchant.presentation.account.DivideOps;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.adapter.DivideAdapter;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.presentation.view.widgets.MyListView;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DivideDetailsActivity extends BaseActivity implements
		DivideDetailsView {

	String title;

	TextView titleView;

	TextView headerView;
	TextView infoView;
	TextView contentView;
	TextView footerView;
	MyListView listView;

	TextView emptyView;

	PullToRefreshScrollView refreshLayout;

	TextView loadMoreView;

	DivideOps presenter;

	private DivideAdapter adapter;

	private List<DivideDto> divides = new ArrayList<DivideDto>();

	/**
	 * The page shown last; pages count from 1, as in AccountDetailsActivity.
	 */
	int pageNo = 1;
	/**
	 * Last page count reported by a list response; 0 until the first list arrives.
	 */
	private int totalPages = 0;
	private boolean firstLoad = true;

	/**
	 * Tab sent with every divide request; starts at "2" and is switched by the tab handlers.
	 */
	String type = "2";

	/**
	 * loading dialog with progress bar to indicate loading status
	 * 
	 */
	private LoadingDialog progressDialog = null;

	@Override
	public void setupViews() {
		ActivityStack.putActivity("DivideDetailsActivity", this);
		presenter = new DividePresenter(this, this);
	}

	public void initView() {
		// The dialog is only created here, so showDialog does nothing if a tab is clicked before
		// initView.
		progressDialog = new LoadingDialog(this);
		progressDialog.show();

		setupRefresh();
		loadData();
		listView.setAdapter(adapter);
	}

	private void loadData() {
		presenter.requestDivide(PreferenceStore.getStringOrDefault(this,
				"user_id", ""), "2", pageNo);
		presenter.loadMoney(PreferenceStore.getStringOrDefault(this,
				"user_id", ""));

		// The adapter is created after the requests are sent but bound in initView right after
		// loadData returns, and it shares the divides list that onDivideListLoaded fills.
		adapter = new DivideAdapter(this, divides);
	}

	private void setupRefresh() {
		// title is shown here, but showMoney later replaces titleView's text with the dividends
		// total.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		refreshLayout.setMode(Mode.BOTH);
		refreshLayout
				.setOnRefreshListener(new DivideDetailsRefreshListener(this));
	}

	/**
	 * Selects tab "2"; the request is sent inside switchTab, before the dialog is shown.
	 */
	public void lookIsDivede(View v) {
		emptyView.setText("您目前没有已发放分成！");
		type = "2";
		switchTab(Color.rgb(71, 104, 243), Color.rgb(212, 212, 212), "2");
		infoView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.INVISIBLE);
		showDialog();
	}

	public void lookNotDivide(View v) {
		emptyView.setText("您目前没有未发放分成！");
		type = "1";
		switchTab(Color.rgb(212, 212, 212), Color.rgb(71, 104, 243), "1");
		infoView.setVisibility(View.INVISIBLE);
		footerView.setVisibility(View.VISIBLE);
		showDialog();

	}

	public void back(View v) {
		finish();
	}

	/**
	 * The first color goes to headerView on tab "2" and to infoView's background, the second to
	 * contentView on the other tab and to footerView's background, and the inactive label gets
	 * rgb(51, 51, 51). Resetting pageNo to 1 makes the next result replace the list rather than
	 * append.
	 */
	private void switchTab(int blue, int black, String type) {
		if ("2".equals(type)) {
			headerView.setTextColor(blue);
			contentView.setTextColor(Color.rgb(51, 51, 51));
		} else {
			headerView.setTextColor(Color.rgb(51, 51, 51));
			contentView.setTextColor(black);
		}
		infoView.setBackgroundColor(blue);
		footerView.setBackgroundColor(black);
		pageNo = 1;
		presenter.requestDivide(PreferenceStore.getStringOrDefault(this,
				"user_id", ""), type, pageNo);

	}

	private void stopRefresh() {
		// stop the refresh indicator if it is still active
		if (refreshLayout.isRefreshing()) {
			refreshLayout.onRefreshComplete();
		}
	}

	private void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void showDialog() {
		if (progressDialog != null) {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	@Override
	public void onDivideListLoaded(DivideListDto divideListDto) {
		dismissDialog();
		stopRefresh();
		// A null list shows the empty view and allows only pull-down, leaving divides and
		// totalPages as they were.
		if (divideListDto.getDataList() == null) {
			this.emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			refreshLayout.setMode(Mode.PULL_FROM_START);
		} else {
			totalPages = divideListDto.getTotalPages();
			if (pageNo == 1) {
				if (divideListDto.getDataList().size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					refreshLayout.setMode(Mode.PULL_FROM_START);
				} else {
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				divides.clear();
				divides.addAll(divideListDto.getDataList());
			} else {
				divides.addAll(divideListDto.getDataList());
			}

			// Pull-up stays on only while pageNo is below totalPages: with 3 pages, page 2 keeps
			// BOTH, while page 3 shows loadMoreView and allows only pull-down.
			if (pageNo >= totalPages) {
				loadMoreView.setVisibility(View.VISIBLE);
				refreshLayout.setMode(Mode.PULL_FROM_START);
			} else {
				loadMoreView.setVisibility(View.GONE);
				refreshLayout.setMode(Mode.BOTH);
			}
			adapter.setDivideList(divides);
			adapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onError(String message) {
		stopRefresh();
		dismissDialog();
		ToastUtils.showText(this, message);

	}

	@Override
	public void showMoney(UserMoneyDto math) {
		// Concatenating with "" turns the total into text and replaces whatever titleView showed.
		titleView.setText(math.getAllDividendsMoney() + "");

	}

}
