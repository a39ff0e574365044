/*
 * Screen for editing one personal field of the user, which is a nickname, a real name or an email
 * address depending on mode. setupViews creates the loading dialog and presenter and registers the
 * screen in ActivityStack. refresh copies account, mInfo and remark into the views and attaches
 * the screen as its own text watcher. save validates the input by mode and hands it to
 * presenter.updateField. The presenter answers through onChangeSuccess or onChangeFailure, and
 * both of these hide the loading dialog.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.presentation.account.PersonalDataChangePresenter;
import com.caldelor.merchant.presentation.account.PersonalDataChangeOps;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalDataChangeActivity extends BaseActivity implements TextWatcher, PersonalDataChangeView {

    String account;

    String mInfo;

    String remark;

    /**
     * Defaults to "0", so the nickname rules and the "nickName" field apply unless mode is set to
     * another value.
     */
    String mode = "0";

    EditText inputEdit;

    TextView titleView;

    TextView valueView;

    TextView hintView;

    ImageView clearIcon;

    private PersonalDataChangeOps presenter;
    LoadingDialog loadingDialog = null;

    @Override
    public void setupViews() {
        loadingDialog = new LoadingDialog(this);
        presenter = new PersonalDataChangePresenter(this, this);
        // Registered under this key so ActivityStack.getActivity can find the screen, the same way
        // this class itself looks up "PersonalDataActivity".
        ActivityStack.putActivity("PersonalDataChangeActivity", this);
    }

    public void refresh() {
        fillViews();
    }

    private void fillViews() {
        // An empty or null mInfo leaves the edit box as it is. Otherwise the cursor is moved to
        // the end of the prefilled text, so typing appends to it.
        if (!TextUtils.isEmpty(mInfo)) {
            inputEdit.setText(mInfo);

            if (mInfo != null) {
                inputEdit.setSelection(mInfo.length());
            }
        }

        if (!TextUtils.isEmpty(account)) {
            // The account string is shown both as the value and as the screen title.
            valueView.setText(account);
            titleView.setText(account);
        }

        if (!TextUtils.isEmpty(remark)) {
            hintView.setText(remark);
        }

        //监听edittext,添加TextChangedListener
        inputEdit.addTextChangedListener(this);

        //edittext 没有内容时隐藏清除图标
        if (inputEdit.getText().length() == 0) {
            // Sets the starting icon state, because afterTextChanged only runs on later edits.
            clearIcon.setVisibility(View.INVISIBLE);
        }

    }

    private void hideLoading() {
        // Dismisses only when the dialog is showing, so calling this a second time or before any
        // show does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    //校验昵称
    private boolean checkNickname(String nickname) {
        // The rules are checked in order (empty, shorter than 4, longer than 20, character set),
        // and only the first failing rule shows a toast. Length counts UTF-16 chars, with one per
        // Chinese character, so "张三ab" is 4 chars and passes.
        boolean result = false;

        if (nickname.length() == 0) {
            ToastUtils.showText(this, "请输入昵称");
        } else if (nickname.length() < 4) {
            ToastUtils.showText(this, "昵称不足4个字符");
        } else if (nickname.length() > 20) {
            ToastUtils.showText(this, "昵称超出20个字符");
        } else if (!isAlphanumeric(nickname)) {
            ToastUtils.showText(this, "昵称为4~20个中英文、数字字符组成");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Requires 2 to 20 characters, all in the CJK range checked by isChineseOnly. For example, "李"
     * fails on length, and "Li Lei" fails on the character set.
     */
    private boolean checkRealName(String realName) {
        boolean result = false;

        if (realName.length() == 0) {
            ToastUtils.showText(this, "请输入姓名");
        } else if (realName.length() < 2) {
            ToastUtils.showText(this, "姓名最少2个字");
        } else if (realName.length() > 20) {
            ToastUtils.showText(this, "姓名最多20个字");
        } else if (!isChineseOnly(realName)) {
            ToastUtils.showText(this, "姓名为2~20个汉字");
        } else {
            result = true;
        }

        return result;
    }

    public boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showText(this, "请输入邮箱");
            return false;
        }

        String pattern1 = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(pattern1);
        Matcher m = p.matcher(email);

        if (!m.matches()) {
            ToastUtils.showText(this, "邮箱格式错误");
        }

        return m.matches();
    }

    /**
     * Accepts only ASCII letters, digits and the CJK range U+4E00 to U+9FA5, one or more of them.
     * Spaces, underscores or punctuation make it fail.
     */
    public boolean isAlphanumeric(String str) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]+");
        return pattern.matcher(str).matches();
    }

    public boolean isChineseOnly(String str) {
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");
        return pattern.matcher(str).matches();
    }

    /**
     * At most one branch runs because mode has a single value. The server field names "nickName",
     * "realName" and "email" are passed as strings to the presenter.
     */
    public void save(View view) {

        //type 0: 昵称; 1:真实姓名 ; 2:邮箱
        String txt = String.valueOf(inputEdit.getText());
        if ("0".equals(mode) && checkNickname(txt)) {
            presenter.updateField("nickName", txt);
        }

        if ("1".equals(mode) && checkRealName(txt)) {
            presenter.updateField("realName", txt);
        }

        if ("2".equals(mode) && checkEmail(txt)) {
            presenter.updateField("email", txt);
        }

        showLoading();
    }

    //清除输入框
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        inputEdit.setText("");
    }

    public void home(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's layout space, so the input does not shift when the icon
        // toggles.
        if (inputEdit.getText().length() > 0) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onChangeSuccess() {
        hideLoading();
        ToastUtils.showText(this, "修改成功");

        // Finishes the personal data screen already on the stack before a new one is started, so
        // only the newly started copy remains.
        if (ActivityStack.getActivity("PersonalDataActivity") != null) {
            ActivityStack.getActivity("PersonalDataActivity").finish();
        }

        PersonalDataActivity_.newIntentBuilder(this).start();
        finish();
    }

    @Override
    public void onChangeFailure(String msg) {
        // The presenter's message is shown unchanged as the toast text.
        hideLoading();
        ToastUtils.showText(this, msg);
    }
}
