/*
 * Shows the signed-in staff member's profile and money totals and opens the related detail
 * screens. Profile text is read from PreferenceStore, where WorkbenchFragment.saveUserInfo writes
 * it, and is applied in onStart. Money is requested from the presenter, and both onMoneyLoaded and
 * onMoneyFailed close the loading dialog opened in onCreate. The view fields are filled by the
 * subclass UserFragment_ when the view is created, which must happen before onStart uses them.
 * Money values are cached as strings so the detail screens receive the last loaded figures.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.account.UserMoneyPresenter;
import com.caldelor.merchant.presentation.account.UserMoneyOps;
import com.caldelor.merchant.presentation.view.activities.MainActivity;
import com.caldelor.merchant.presentation.view.activities.usercenter.AccountDetailsActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.DivideDetailsActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.MyQrActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.PersonalDataActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserSettingActivity_;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.presentation.view.widgets.UserRoundHeadImage;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;
import com.caldelor.merchant.util.VolleyHelper;

public class UserFragment extends Fragment implements UserMoneyCallback {
    LoadingDialog loadingDialog = null;

    private MainActivity activity;
    private ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a MainActivity; activity is later used to start the
        // settings and personal data screens.
        activity = (MainActivity) getActivity();
        imageLoader = VolleyHelper.getInstance(activity).getImageLoader();
        presenter = new UserMoneyPresenter(getActivity(), this);
        loadingDialog = new LoadingDialog(getActivity());
        // The dialog stays up until the money request succeeds or fails; both outcomes call
        // hideLoading.
        loadingDialog.show();
    }

    // Called once the views have been bound; nothing extra to set up.
    public void onViewsBound() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so profile values saved by the workbench tab appear the next time
        // this fragment starts.
        refreshUserInfo();

        // An empty string is sent when no user_id is stored.
        presenter.loadMoney(
                PreferenceStore.getStringOrDefault(getContext(), "user_id", ""));
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadHeadImage(String headurl, ImageView iv_head) {
        // The same placeholder drawable is shown while the image loads and if loading fails.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv_head,
                R.drawable.avatar_empty, R.drawable.avatar_empty);
        imageLoader.get(headurl, listener);
    }

    UserRoundHeadImage avatarView;
    TextView nameView;
    TextView employeeNoView;
    TextView storeNameView;
    TextView positionView;

    TextView balanceView;
    TextView rewardView;
    TextView dividendView;
    /**
     * Cached texts start at "0.00", so a detail screen opened before the money arrives receives
     * "0.00".
     */
    private String balanceText = "0.00";
    private String rewardText = "0.00";
    private String dividendText = "0.00";

    private void refreshUserInfo() {
        // Uses realname unless it is empty, otherwise username; an empty realname with username
        // "shop01" shows "shop01".
        String userName = TextUtils.isEmpty(PreferenceStore.getString(getActivity(), "realname")) ? PreferenceStore
                .getString(getActivity(), "username") : PreferenceStore
                .getString(getActivity(), "realname");
        nameView.setText(userName);

        loadHeadImage(PreferenceStore.getStringOrDefault(getActivity(),
                "headurl", "--"), avatarView);

        employeeNoView.setText("员工编号"
                + PreferenceStore.getStringOrDefault(getActivity(),
                "emp_num", "--"));

        // The stored value already carries its label prefix from saveUserInfo, so the default
        // includes that prefix too.
        storeNameView.setText(PreferenceStore.getStringOrDefault(getActivity(), "incomestorename", "门店：--"));

        positionView.setText(PreferenceStore.getStringOrDefault(getActivity(), "emp_position", "职位：默认职位"));
    }

    /**
     * Created in onCreate with this fragment as its UserMoneyCallback; onStart calls loadMoney on
     * it.
     */
    private UserMoneyOps presenter;

    private void showMoneyInfo(UserMoneyDto usrMoneyDto) {
        // Each figure is shown with a ￥ prefix; a balance of 12.5 appears as "￥12.5" and is cached
        // below as "12.5".
        balanceView.setText("￥" + usrMoneyDto.getBal());
        rewardView.setText("￥" + usrMoneyDto.getAllRewardMoney());
        dividendView.setText("￥" + usrMoneyDto.getAllDividendsMoney());

        balanceText = usrMoneyDto.getBal() + "";
        rewardText = usrMoneyDto.getAllRewardMoney() + "";
        dividendText = usrMoneyDto.getAllDividendsMoney() + "";
    }


    public void openSettings(View view) {
        UserSettingActivity_.intentBuilder(this.activity).start();

    }

    public void openPersonalData(View view) {
        PersonalDataActivity_.newIntentBuilder(activity).start();
    }


    public void openBalanceDetails() {
        // Balance and reward share one detail activity; this passes type "1" while
        // openRewardDetails passes "2".
        AccountDetailsActivity_.newIntentBuilder(getActivity())
                .setType("1")
                .setTitle("账户余额")
                .setHeader("我的余额(元)")
                .setHeader2("账户明细")
                .setInfo("请到您绑定的会员账户中对余额进行提现。")
                .setNumber(balanceText)
                .setContent("您目前没有任何账户明细！")
                .start();
    }

    public void openRewardDetails() {
        AccountDetailsActivity_.newIntentBuilder(getActivity())
                .setType("2")
                .setTitle("奖励")
                .setHeader("我的奖励(元)")
                .setHeader2("奖励明细")
                .setInfo("针对您销售的订单，由您所属的商家发给您的奖励。")
                .setNumber(rewardText)
                .setContent("您目前没有任何奖励!")
                .start();
    }

    public void openDividendDetails() {
        // Passes only the cached dividend text, which is "0.00" until money has loaded.
        DivideDetailsActivity_.newIntentBuilder(getActivity())
                .setDivideMoney(dividendText)
                .start();
    }


    public void openMyQr(View view) {
        MyQrActivity_.newIntentBuilder(getActivity()).start();
    }

    @Override
    public void onMoneyLoaded(UserMoneyDto money) {
        showMoneyInfo(money);
        hideLoading();
    }

    @Override
    public void onMoneyFailed(String error) {
        hideLoading();
        ToastUtils.showText(getActivity(),error);
    }

}
