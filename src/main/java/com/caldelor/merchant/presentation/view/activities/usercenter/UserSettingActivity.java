/*
 * Settings screen showing the app version, cache actions, update check, about and feedback links,
 * and logout. init must run before the dialogs or listeners are used: it creates the presenter,
 * loads the cache size into checkUpdateView, requests an update check, and inflates both dialog
 * views. The presenter replies through the UserSettingView callbacks. onUpdateInfo stores
 * updateInfo, which UpdateClickListener later reads together with the shared updating flag. The
 * logout confirm button calls presenter.logout, and the presenter's result arrives in
 * onLogoutSuccess or onLogoutFailure.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.model.UpdateDto;
import com.caldelor.merchant.presentation.account.CachePresenter;
import com.caldelor.merchant.presentation.account.CacheOps;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.AppVersionUtil;
import com.caldelor.merchant.util.ToastUtils;
import com.hyphenate.chat.EMClient;

public class UserSettingActivity extends BaseActivity implements UserSettingView {

    RelativeLayout container;

    TextView checkUpdateView;

    TextView versionText;
    Button aboutButton;
    Button updateButton;

    CacheOps presenter;

    /**
     * Package-visible so the update dialog's listeners can dismiss it. It stays null until the
     * first displayUpdateDialog.
     */
    AlertDialog updateDialog;
    private View updateDialogView;

    private Button updateConfirmButton;
    private Button updateCancelButton;

    /**
     * Holds the last non-null result from onUpdateInfo. It is null until the presenter answers.
     */
    UpdateDto updateInfo;

    private TextView updateStatusText;

    /**
     * Set by UpdateClickListener once UpdateService has been started, so later confirm taps only
     * toast.
     */
    boolean updating = false;

    AlertDialog logoutDialog;
    private View logoutDialogView;

    private Button logoutConfirmButton;
    private Button logoutCancelButton;

    @Override
    public void setupViews() {
    }

    public void init() {
        showVersion();

        presenter = new CachePresenter(this, this);
        presenter.loadCacheSize(checkUpdateView);
        presenter.checkUpdate();

        initUpdateDialog();
        initLogoutDialog();
    }

    private void showVersion() {
        int verCode = AppVersionUtil.getVersionCode(this);
        String verName = "";
        String packageName = getPackageName();
        try {
            // Catching the exception leaves verName empty, so the version code is shown instead.
            // For example, versionName "2.1.0" gives "当前版本v2.1.0", and an empty name with code 21
            // gives "当前版本v21".
            verName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(verName)) {
            versionText.setText("当前版本v" + verName);
        } else {
            versionText.setText("当前版本v" + verCode);
        }
    }

    //退出登录对话框View
    private void initLogoutDialog() {
        // The view is inflated with container for layout params but not attached (false), because
        // the dialog becomes its parent when it is first shown.
        logoutDialogView = getLayoutInflater().inflate(R.layout.dialog_layout_two_button, container, false);
        logoutConfirmButton = (Button) logoutDialogView.findViewById(R.id.button1);
        logoutCancelButton = (Button) logoutDialogView.findViewById(R.id.button2);
        bindLogoutListeners();
    }

    private void bindLogoutListeners() {
        //确认退出登录
        logoutConfirmButton.setOnClickListener(new ConfirmClickListener(this));
        //取消退出登录
        logoutCancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public void close() {
        finish();
    }

    //关于我们
    public void openAbout() {
        AboutActivity_.newIntentBuilder(this).start();
    }

    /**
     * Despite its name, this asks the presenter to clear the cache, passing checkUpdateView, the
     * same view that init filled with the cache size.
     */
    public void checkUpdate() {
        presenter.clearCache(checkUpdateView);
    }

    //意见反馈
    public void openFeedback() {
        FeedBackActivity_.newIntentBuilder(this).start();
    }

    public void onUpdateClick() {
        displayUpdateDialog();
    }

    //弹出更新对话框
    private void displayUpdateDialog() {
        // The dialog is built on the first call and reused after that, so updateDialogView is
        // handed to only one dialog. A view that already has a parent cannot be added to a second
        // one.
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(this).setView(updateDialogView).show();
        } else {
            updateDialog.show();
        }
    }

    private void bindUpdateListeners() {
        //确认更新
        updateConfirmButton.setOnClickListener(new UpdateClickListener(this));
        //取消更新
        updateCancelButton.setOnClickListener(new DismissClickListener(this));
    }

    //更新对话框View
    private void initUpdateDialog() {
        updateDialogView = getLayoutInflater().inflate(R.layout.dialog_award, container, false);
        updateConfirmButton = (Button) updateDialogView.findViewById(R.id.button1);
        updateCancelButton = (Button) updateDialogView.findViewById(R.id.button2);
        updateStatusText = (TextView) updateDialogView.findViewById(R.id.status);
        bindUpdateListeners();
    }

    @Override
    public void onLogoutSuccess() {
        // The dialog is non-null here, because logout can only be confirmed from inside it.
        logoutDialog.dismiss();

        // The chat logout is started first and is asynchronous. After it, the session is cleared,
        // the login screen is started, and then MainActivity and this screen are finished.
        // Starting login before finishing keeps an activity on screen.
        logout2();

        ToastUtils.showTextWithDuration(ZnkeApplication.getInstance(), "退出登录成功", Toast.LENGTH_LONG);

        //移除session
        AccountUtils.clearSession(this);

        UserLoginActivity_.createIntentBuilder(this).start();

        if (ActivityStack.getActivity("MainActivity") != null) {
            ActivityStack.getActivity("MainActivity").finish();
        }

        finish();
    }

    public void logout2() {
        EMClient.getInstance().logout(true, new LogoutCallback(this));
    }

    @Override
    public void onLogoutFailure() {
        logoutDialog.dismiss();
        ToastUtils.showTextWithDuration(ZnkeApplication.getInstance(), "退出登录失败", Toast.LENGTH_LONG);
    }

    @Override
    public void onUpdateInfo(UpdateDto updateInfo) {
        // A null reply and an empty reply both show "no update" and hide the button. The field is
        // overwritten only for a non-null reply, so a null reply keeps any earlier value.
        if (updateInfo != null) {
            this.updateInfo = updateInfo;
            if (!updateInfo.isEmptyObject()) {
                updateButton.setVisibility(View.VISIBLE);
                updateStatusText.setText("发现新版本，升级至最新版本" + formatVersion(updateInfo.getVersion()));
            } else {
                updateStatusText.setText("暂无更新");
                updateButton.setVisibility(View.GONE);
            }
        } else {
            updateStatusText.setText("暂无更新");
            updateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads characters 5, 6 and 7, so the version string must be at least 8 chars long, or charAt
     * throws. For example, "xxxxx321" gives "3.2.1".
     */
    private String formatVersion(String version) {
        return version.charAt(5) + "." + version.charAt(6) + "." + version.charAt(7);
    }

    @Override
    public void onNoUpdate() {
        // Only the dialog text changes, and updateButton keeps whatever visibility it had before.
        updateStatusText.setText("暂无更新");
    }

    public void showLogoutDialog() {
        displayLogoutDialog();
    }

    public void home(View view) {
        finish();
    }

    //弹出退出登录对话框
    private void displayLogoutDialog() {
        // Built lazily and reused for the same reason as the update dialog: logoutDialogView may
        // have only one parent.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this).setView(logoutDialogView).show();
        } else {
            logoutDialog.show();
        }
    }
}
