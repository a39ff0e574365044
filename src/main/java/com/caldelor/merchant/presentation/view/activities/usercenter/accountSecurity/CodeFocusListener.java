/*
 * Shows the code field's clear icon only while codeInput has focus and holds text; losing focus or
 * an empty field hides it.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class CodeFocusListener implements View.OnFocusChangeListener
{

    final AlterPhoneNewNumActivity activity;

    CodeFocusListener(AlterPhoneNewNumActivity alterphonenewnumactivity)
    {
        activity = alterphonenewnumactivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if(flag && activity.codeInput.getText().length() != 0)
            activity.clearCodeIcon.setVisibility(View.VISIBLE);
        else
            activity.clearCodeIcon.setVisibility(View.GONE);
    }
}
