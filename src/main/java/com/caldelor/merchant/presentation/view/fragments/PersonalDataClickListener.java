/*
 * Click listener on the personal data button; each click calls openPersonalData on the fragment,
 * passing the clicked view.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class PersonalDataClickListener
        implements android.view.View.OnClickListener {

    final UserFragment_ fragment;

    @Override
    public void onClick(View view) {
        fragment.openPersonalData(view);
    }

    PersonalDataClickListener(UserFragment_ pUserFragment_) {
        fragment = pUserFragment_;
    }
}
