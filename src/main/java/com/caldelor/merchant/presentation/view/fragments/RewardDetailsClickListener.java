/*
 * Click listener on the reward button; each click calls openRewardDetails, which passes the cached
 * reward text to the detail screen.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class RewardDetailsClickListener
        implements android.view.View.OnClickListener {

    final UserFragment_ fragment;

    @Override
    public void onClick(View view) {
        fragment.openRewardDetails();
    }

    RewardDetailsClickListener(UserFragment_ pUserFragment_) {
        fragment = pUserFragment_;
    }
}
