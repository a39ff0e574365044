package com.caldelor.merchant.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldelor.merchant.util.LogUtils;

public class CareProgramFragment extends Fragment {
    protected static final String TAG = LogUtils.getClassName(CareProgramFragment.class, true);

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onInjected() {
    }
}
