/*
 * Runs the workbench tab: a pull-to-refresh list of stored push messages under a header view
 * showing business figures, staff info and an advertisement. refreshAll starts the message load on
 * an AsyncTask plus three presenter requests, whose outcomes are handled by this class's HomeView
 * callbacks. The flags hasUserData, hasBusinessData and hasAdsData decide when a pull refresh is
 * marked complete, and WorkbenchRefreshListener clears them at each pull. Staff info is also
 * copied into PreferenceStore for the user tab, and listView is bound by WorkbenchFragment_ before
 * it calls initView.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.StaffInfoDetailsDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;
import com.caldelor.merchant.presentation.workbench.WorkbenchPresenter;
import com.caldelor.merchant.presentation.workbench.WorkbenchOps;
import com.caldelor.merchant.presentation.view.adapter.RecordListAdapter;
import com.caldelor.merchant.presentation.view.widgets.WorkBenchHeadView;
import com.caldelor.merchant.presentation.view2.HomeView;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchFragment extends Fragment implements HomeView {
    protected static final String TAG = LogUtils.getClassName(WorkbenchFragment.class, true);

    PullToRefreshListView listView;

    private WorkBenchHeadView headView;
    private RecordListAdapter adapter;
    private WorkbenchOps presenter;

    /**
     * Set by the matching success callbacks and cleared only by WorkbenchRefreshListener before
     * each pull refresh.
     */
    boolean hasUserData;
    boolean hasBusinessData;
    boolean hasAdsData;

    /**
     * Assigned by WorkbenchHeadClickListener when it shows the clear-messages dialog.
     */
    AlertDialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WorkbenchPresenter(getContext(), this);
        // Registered on the host activity; onDestroy unregisters it from the same activity, so the
        // two calls must stay paired.
        getActivity().registerReceiver(pushReceiver, new IntentFilter("com.caldelor.merchant.action.MESSAGE_CHANGE"));
    }

    /** The list follows new push messages while the tab exists. */
    final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // adapter is created in initView and refreshAdapter needs it, so broadcasts arriving
            // before the view is set up are ignored.
            if (adapter != null) {
                reloadRecords();
            }
        }
    };

    /**
     * Called from WorkbenchFragment_.onViewChanged once listView is bound, so it runs again each
     * time the view is recreated.
     */
    public void initView() {
        headView = new WorkBenchHeadView(getActivity());
        headView.setOnWorkBenchHeadClickListener(new WorkbenchHeadClickListener(this));

        // The header is added as a non-selectable row, so list positions include it;
        // WorkbenchItemClickListener subtracts the header count.
        listView.getRefreshableView().addHeaderView(headView, null, false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new RecordListAdapter(records);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new WorkbenchItemClickListener(this));
        listView.setOnRefreshListener(new WorkbenchRefreshListener(this));

        refreshAll();
    }

    /**
     * Starts all four loads at once; they may finish in any order and each callback handles its
     * own result.
     */
    public void refreshAll() {
        reloadRecords();
        loadAdvertisements();
        loadBusinessData();
        loadStaffInfo();
    }

    private void loadAdvertisements() {
        String chainIdMem = PreferenceStore.getString(getContext(), "member_chain_id");
        presenter.loadAdvertisements("1", chainIdMem);
    }

    private void loadBusinessData() {
        String userId = PreferenceStore.getString(getContext(), "user_id");
        presenter.loadHead(userId);
    }

    private void loadStaffInfo() {
        String userId = PreferenceStore.getString(getContext(), "user_id");
        presenter.loadStaffInfo(userId);
    }

    //返回的会员数，订单数和金额
    @Override
    public void showWorkBenchHead(WorkBenchHeadDto workBenchHead) {
        hasBusinessData = true;
        headView.setBusinessData(workBenchHead);
        // Refreshing ends only once both head and staff data have arrived in the current round,
        // whichever came first.
        if (hasUserData && listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void showWorkBenchHeadError(String msg) {
        LogUtils.logVerbose("工作台获取数据失败", "requestBusinessDataError=" + msg);
        Toast.makeText(getContext(), "获取会员数、订单数、金额信息失败", Toast.LENGTH_SHORT).show();
        // The failure handlers call onRefreshComplete() without waiting for the other load.
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void showStaffInfo(StaffInfoDto staffInfoDto) {
        hasUserData = true;
        headView.setUserData(staffInfoDto);
        // Saved values feed UserFragment, which reads its profile text from PreferenceStore.
        saveUserInfo(staffInfoDto);
        if (hasBusinessData && listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    private String getRoleName(StaffInfoDto staffInfoDto) {
        String staff_position = "";
        // Takes the first role's name, or "" if the list is null or empty or that name is empty;
        // roles named "Cashier" then "Manager" give "Cashier".
        List<StaffInfoDetailsDto> ls = staffInfoDto.getMerRole();
        if (ls != null && ls.size() > 0) {
            StaffInfoDetailsDto dto = ls.get(0);
            if (dto != null && !TextUtils.isEmpty(dto.getName())) {
                staff_position = dto.getName();
            }
        }

        return staff_position;
    }

    private void saveUserInfo(StaffInfoDto staffInfoDto) {
        // A null response saves nothing and leaves earlier values in place.
        if (staffInfoDto != null) {
            PreferenceStore.putString(getContext(), "headurl", staffInfoDto.getHeadUrl());
            PreferenceStore.putString(getContext(), "name", staffInfoDto.getNickName());
            PreferenceStore.putString(getContext(), "realname", staffInfoDto.getRealName());
            PreferenceStore.putString(getContext(), "emp_num", staffInfoDto.getEmpNum());
            PreferenceStore.putString(getContext(), "emp_qrcode", staffInfoDto.getTowurl());
            PreferenceStore.putString(getContext(), "sex", String.valueOf(staffInfoDto.getSex()));
            PreferenceStore.putString(getContext(), "email", staffInfoDto.getEmail());
            // The store name is saved twice: with the label prefix for display, and bare under
            // EMP_MERCHANT.
            PreferenceStore.putString(getContext(), "incomestorename", "门店：" + staffInfoDto.getIncomeStoreName());
            // With no role name the saved value is the label prefix alone.
            PreferenceStore.putString(getContext(), "emp_position", "职位：" + getRoleName(staffInfoDto));
            PreferenceStore.putString(getContext(), "EMP_MERCHANT", staffInfoDto.getIncomeStoreName());
        }
    }

    @Override
    public void showStaffInfoError(String msg) {
        LogUtils.logVerbose("工作台获取数据失败", "requestUserDataError=" + msg);
        Toast.makeText(getContext(), "获取员工信息失败", Toast.LENGTH_SHORT).show();
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void showAdvertisements(List<AdvertisementDto> advers) {
        hasAdsData = true;
        // Only the first advertisement is used, and only if its source is non-empty.
        if (advers != null && advers.size() > 0) {
            AdvertisementDto adver = advers.get(0);
            if (adver != null && !TextUtils.isEmpty(adver.getSrc())) {
                headView.setAdverData(adver);
            }
        }
        // The flag is set just before this check, so a successful ad load ends a pull refresh at
        // once, whatever the other two loads have done.
        if (hasAdsData && listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void showAdvertisementsError(String msg) {
        LogUtils.logVerbose("工作台获取数据失败", "requestAdsDataError=" + msg);
        Toast.makeText(getContext(), "获取广告图片失败", Toast.LENGTH_SHORT).show();
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Shared list filled by LoadRecordsTask on the main thread and emptied by
     * ConfirmClearListener; the adapter is given this same list.
     */
    ArrayList<MessageBox> records = new ArrayList<>();
    private LoadRecordsTask loadTask;

    public void reloadRecords() {
        // A running task is cancelled so its onPostExecute is skipped and cannot overwrite records
        // with older results; an AsyncTask can execute only once, so a new one is made each time.
        if (loadTask != null) {
            try {
                loadTask.cancel(true);
            } catch (Exception e) {

            } finally {
                loadTask = null;
            }
        }
        loadTask = new LoadRecordsTask(this);
        loadTask.execute();
    }

    final void refreshAdapter() {
        // Requires initView to have run, since adapter is created there.
        adapter.setRecords(records);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps the task from touching the list after the fragment is gone; the
        // receiver is removed before super.onDestroy.
        if (loadTask != null) {
            try {
                loadTask.cancel(true);
            } catch (Exception e) {

            } finally {
                loadTask = null;
            }
        }
        getActivity().unregisterReceiver(pushReceiver);

        super.onDestroy();
    }
}
