/*
 * Click listener that UserFragment_ puts on the balance button; every click calls
 * openBalanceDetails on the fragment it was built with.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class AccountDetailsClickListener
        implements android.view.View.OnClickListener {

    final UserFragment_ fragment;

    @Override
    public void onClick(View view) {
        fragment.openBalanceDetails();
    }

    AccountDetailsClickListener(UserFragment_ pUserFragment_) {
        fragment = pUserFragment_;
    }
}
