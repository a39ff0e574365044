/*
 * Click listener that UserFragment_ puts on the dividend button; each click calls
 * openDividendDetails, which forwards the cached dividend text.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class DivideDetailsClickListener
        implements android.view.View.OnClickListener {

    final UserFragment_ fragment;

    @Override
    public void onClick(View view) {
        fragment.openDividendDetails();
    }

    DivideDetailsClickListener(UserFragment_ pUserFragment_) {
        fragment = pUserFragment_;
    }
}
