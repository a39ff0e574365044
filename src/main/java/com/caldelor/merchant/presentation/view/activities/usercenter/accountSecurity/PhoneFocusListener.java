/*
 * Shows the phone field's clear icon only while newPhoneInput has focus and holds text; losing
 * focus or an empty field hides it.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener
{

    final AlterPhoneNewNumActivity activity;

    PhoneFocusListener(AlterPhoneNewNumActivity alterphonenewnumactivity)
    {
        activity = alterphonenewnumactivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if(flag && activity.newPhoneInput.getText().length() != 0)
            activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        else
            activity.clearPhoneIcon.setVisibility(View.GONE);
    }
}
