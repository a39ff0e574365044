/*
 * Subclasses override initData only when they need it and must always supply setupViews. Both run
 * once per onCreate, after the framework's own onCreate.
 */
package com.caldelor.merchant.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens: onCreate runs the initData hook, then setupViews. Both run before
 * the `_` subclass sets its content view, so view code belongs in the method its onViewChanged calls.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setupViews();
    }

    /**
     * Does nothing by default, so subclasses without data setup can leave it alone.
     */
    public void initData() {
    }

    public abstract void setupViews();

    /** The plain form that androidannotations' HasViews declares and the `_` subclasses implement with it. */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
