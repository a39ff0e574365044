/*
 * Text watcher for the code field of the new-phone-number screen. After each edit it reads the
 * activity's codeInput and newPhoneInput fields directly, not the Editable passed in. From them it
 * sets the clear icon's visibility and the submit button's text color and background.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.text.Editable;
import android.view.View;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.SimpleTextWatcher;

/**
 * Keeps the clear icon and the submit button style in step with the code field.
 */
class NewPhoneCodeTextWatcher extends SimpleTextWatcher
{

    final AlterPhoneNewNumActivity activity;

    NewPhoneCodeTextWatcher(AlterPhoneNewNumActivity alterphonenewnumactivity)
    {
        super();
        activity = alterphonenewnumactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Shows the clear icon whenever there is text, whether or not the field has focus.
        if(activity.codeInput.getText().length() != 0)
            activity.clearCodeIcon.setVisibility(View.VISIBLE);
        else
            activity.clearCodeIcon.setVisibility(View.GONE);
        // The green style appears only when both fields have text. It is styling only, since
        // submit checks the input again.
        if(activity.newPhoneInput.getText().length() != 0 && activity.codeInput.getText().length() != 0)
        {
            // Example: with the phone filled, typing a code gives green1 text on the green
            // background, and erasing the code returns the button to gray.
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.green1));
            activity.submitButton.setBackgroundResource(R.drawable.btn_login_green);
        } else
        {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.green2));
            activity.submitButton.setBackgroundResource(R.drawable.btn_login_gray);
        }
    }
}
