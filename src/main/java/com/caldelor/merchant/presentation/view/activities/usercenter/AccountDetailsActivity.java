/*
 * Shows one of two paged account lists, chosen by the type string: "1" loads remain entries into a
 * RemainAdapter and "2" loads reward entries into a RewardAdapter, while the money total is
 * requested for any type and written into amountView. initView relies on setupViews having run
 * first, since it uses the presenter and the adapter created there. Results come back through the
 * AccountDetailsView callbacks, which close the loading dialog, stop the pull indicator and merge
 * each page into the rewards or remains list. AccountDetailsRefreshListener shares pageNo, type
 * and presenter with this class to reload page 1 or fetch the next page.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.caldelor.merchant.R;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.RemainDto;
import com.caldelor.merchant.presentation.model.RemainListDto;
import com.caldelor.merchant.presentation.model.RewardListDto;
import com.caldelor.merchant.presentation.model.RewordDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.account.AccountOps;
import com.caldelor.merchant.presentation.account.AccountPresenter;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.adapter.RemainAdapter;
import com.caldelor.merchant.presentation.view.adapter.RewardAdapter;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.presentation.view.widgets.MyListView;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;

import java.util.ArrayList;

public class AccountDetailsActivity extends BaseActivity implements
		AccountDetailsView {

	public static final String LOG_TAG = LogUtils.getClassName(
			AccountDetailsActivity.class, true);

	TextView titleView;

	TextView headerView;

	TextView contentView;

	TextView emptyView;

	TextView amountView;

	TextView infoView;

	ImageView iconView;

	TextView footerView;

	MyListView listView;

	PullToRefreshScrollView refreshLayout;

	AccountOps presenter;

	private RewardAdapter rewardAdapter;
	private RemainAdapter remainAdapter;

	/**
	 * Backing lists kept across pages; they are handed to the adapter after every page, so the
	 * adapter always sees the whole merged list.
	 */
	private ArrayList<RewordDto> rewards = new ArrayList<RewordDto>();
	private ArrayList<RemainDto> remains = new ArrayList<RemainDto>();

	String title;

	String header;

	String subtitle;

	String info;

	String content;

	String number;

	/**
	 * Selects the list: "1" for remains, "2" for rewards; any other value gets no adapter and no
	 * list request, though fillTexts still shows the bonus icon and the money total is still
	 * requested.
	 */
	String type;

	/**
	 * page number
	 * 
	 */
	int pageNo = 1;

	/**
	 * loading dialog with progress bar to indicate loading status
	 * 
	 */
	private LoadingDialog progressDialog = null;

	/**
	 * 注册 Activity，显示加载框，并按类型创建 presenter 与 adapter
	 */
	@Override
	public void setupViews() {
		/**
		 * add Activity 到容器中
		 */
		ActivityStack.putActivity("AccountDetailsActivity", this);
		/**
		 * 维护 loading dialog
		 */
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		/**
		 * 实例化AccountPresenter presenter
		 */
		presenter = new AccountPresenter(this, this);

		// Only the adapter for the current type is created and the other stays null, so
		// showRemains may only run for type "1" and showRewards only for type "2".
		if ("1".equals(type)) {
			remainAdapter = new RemainAdapter(this);
		}

		if ("2".equals(type)) {
			rewardAdapter = new RewardAdapter(this);
		}
	}

	public void initView() {
		fillTexts();
		loadData();
		setupRefresh();

		// Attaches the adapter that setupViews created for the same type.
		if ("1".equals(type)) {
			listView.setAdapter(remainAdapter);
		}
		if ("2".equals(type)) {
			listView.setAdapter(rewardAdapter);
		}
	}

	private void setupRefresh() {
		refreshLayout.setMode(Mode.BOTH);
		refreshLayout
				.setOnRefreshListener(new AccountDetailsRefreshListener(this));
	}

	private void stopRefresh() {
		// stop the refresh indicator if it is still active
		if (refreshLayout.isRefreshing()) {
			refreshLayout.onRefreshComplete();
		}
	}

	/**
	 * True while more pages remain: page 2 of 3 gives true, page 3 of 3 gives false, and the
	 * caller then shows the footer and turns off pull-up.
	 */
	private boolean isPageBefore(int pageNumber, int totalPages) {
		return pageNumber < totalPages;
	}

	private void loadData() {
		if ("1".equals(type)) {
			// The first load passes 0 as the page, while pull-down passes 1 and pageNo itself
			// starts at 1.
			presenter.requestRemain(
					PreferenceStore.getStringOrDefault(this,
							"user_id", ""), 0);
		}
		if ("2".equals(type)) {
			presenter.requestRewards(
					PreferenceStore.getStringOrDefault(this,
							"user_id", ""), 0);
		}
		// The balance is requested for every type, not only for "2".
		presenter.requestMoney(PreferenceStore.getStringOrDefault(this,
				"user_id", ""));
	}

	/**
	 * Sets the icon by type and copies each non-empty extra to its view; null or empty strings
	 * leave the layout's own text. subtitle goes to amountView, which showMoney may overwrite
	 * later, and number goes to emptyView.
	 */
	private void fillTexts() {

		if (type.equals("1")) {
			iconView.setImageResource(R.drawable.icon_remain);
		} else {
			iconView.setImageResource(R.drawable.icon_bonus);
		}
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if (!TextUtils.isEmpty(header)) {
			headerView.setText(header);
		}
		if (!TextUtils.isEmpty(subtitle)) {
			amountView.setText(subtitle);
		}
		if (!TextUtils.isEmpty(info)) {
			infoView.setText(info);
		}
		if (!TextUtils.isEmpty(content)) {
			contentView.setText(content);
		}
		if (!TextUtils.isEmpty(number)) {
			emptyView.setText(number);
		}
	}

	private void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * On page 1 a null or empty list shows emptyView, hides the list and allows only pull-down,
	 * while a non-empty list replaces the contents; later pages append. pageNo and totalPage
	 * arrive as strings and are parsed, so "3" of "3" shows the footer and turns off pull-up.
	 */
	private void showRewards(RewardListDto rewardList) {
		if (pageNo != 1) {
			rewards.addAll(rewardList.getList());
		} else {
			if (rewardList.getList() != null) {
				if (rewardList.getList().size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					refreshLayout.setMode(Mode.PULL_FROM_START);
				} else {
					rewards.clear();
					rewards.addAll(rewardList.getList());
				}
			} else {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				refreshLayout.setMode(Mode.PULL_FROM_START);
			}
		}
		rewardAdapter.setRewardList(rewards);
		rewardAdapter.notifyDataSetChanged();
		stopRefresh();
		if (!isPageBefore(Integer.parseInt(rewardList.getPageNo()),
				Integer.parseInt(rewardList.getTotalPage()))) {
			footerView.setVisibility(View.VISIBLE);
			refreshLayout.setMode(Mode.PULL_FROM_START);
		}
	}

	/**
	 * Unlike showRewards, page 1 always clears remains first, and the last-page test uses the
	 * local pageNo against the int totalPages of the response. An empty first page does not change
	 * the pull mode by itself; only the last-page test does.
	 */
	private void showRemains(RemainListDto reamins) {

		if (pageNo != 1) {
			remains.addAll(reamins.getDataList());
		} else {
			remains.clear();
			if (reamins.getDataList() != null) {
				remains.addAll(reamins.getDataList());
				if (remains.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else {
				emptyView.setVisibility(View.VISIBLE);
				this.listView.setVisibility(View.GONE);
			}
		}
		remainAdapter.setRemainList(remains);
		remainAdapter.notifyDataSetChanged();
		if (!isPageBefore(pageNo, reamins.getTotalPages())) {
			footerView.setVisibility(View.VISIBLE);
			refreshLayout.setMode(Mode.PULL_FROM_START);
		}

	}

	public void back(View v) {
		finish();
	}

	@Override
	public void onRemainListLoaded(DataResponse<RemainListDto> reamins) {
		// Each list callback first closes the dialog and the pull indicator, so both end even when
		// the response carries no value.
		dismissDialog();
		stopRefresh();
		if (reamins.getValue() != null) {
			showRemains(reamins.getValue());
		}

	}

	@Override
	public void onRewardListLoaded(DataResponse<RewardListDto> rewards) {
		dismissDialog();
		stopRefresh();
		// As with remains, a response without a value leaves the list unchanged.
		if (rewards.getValue() != null) {
			showRewards(rewards.getValue());
		}
	}

	@Override
	public void onError(String message) {
		dismissDialog();
		stopRefresh();
		ToastUtils.showText(this, message);

	}

	@Override
	public void showMoney(UserMoneyDto math) {

		// For type "1" the balance and for type "2" the total reward money is written into
		// amountView, replacing any subtitle shown by fillTexts.
		if (type.equals("1")) {
			if (!TextUtils.isEmpty(String.valueOf(math.getBal()))) {
				amountView.setText(String.valueOf(math.getBal()));
			}
		}
		if (type.equals("2")) {
			if (!TextUtils.isEmpty(String.valueOf(math.getAllRewardMoney()))) {
				amountView.setText(String.valueOf(math.getAllRewardMoney()));
			}
		}

	}
}
