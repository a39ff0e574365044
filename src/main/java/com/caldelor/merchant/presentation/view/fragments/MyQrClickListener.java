/*
 * Click listener on the QR button; each click calls openMyQr on the fragment, passing the clicked
 * view.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class MyQrClickListener
        implements android.view.View.OnClickListener {

    final UserFragment_ fragment;

    @Override
    public void onClick(View view) {
        fragment.openMyQr(view);
    }

    MyQrClickListener(UserFragment_ pUserFragment_) {
        fragment = pUserFragment_;
    }
}
