/*
 * A click handler that asks the member fragment to refresh; it is typed to MyMemberFragment_, on
 * which it calls refreshPage.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final MyMemberFragment_ fragment;

    ReloadClickListener(MyMemberFragment_ myMemberFragment_)
    {
        fragment = myMemberFragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.refreshPage();
    }
}
