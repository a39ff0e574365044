/*
 * Shows an edit screen for one personal data value. Intent extras fill account, mInfo, remark and
 * mode. Once the layout is set, onViewChanged binds five views, attaches save, clear and home
 * listeners, and calls refresh. onCreate makes this instance's notifier current for the
 * registration and for the parent's onCreate, then restores the previous one. setIntent re-reads
 * the extras into the same fields.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalDataChangeActivity_
        extends PersonalDataChangeActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first sends the registration made in injectDependencies to injectionHelper; the
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_personal_data_change);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so account, mInfo, remark and mode are set
        // before the parent's onCreate and before refresh.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static PersonalDataChangeIntent newIntentBuilder(Context $) {
        return new PersonalDataChangeIntent($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The five fields are cast without null checks, so an id missing from the layout leaves
        // that field null when refresh runs.
        valueView = ((TextView) finder.findViewById(R.id.tv_value));
        titleView = ((TextView) finder.findViewById(R.id.tv_change_title));
        hintView = ((TextView) finder.findViewById(R.id.add_username));
        inputEdit = ((EditText) finder.findViewById(R.id.et_username));
        clearIcon = ((ImageView) finder.findViewById(R.id.iv_del_username));
        View laySave = finder.findViewById(R.id.lay_save);
        View layHome = finder.findViewById(R.id.lay_home);
        if (laySave!= null) {
            laySave.setOnClickListener(new SaveClickListener(this));
        }
        // clearIcon is both a bound field and a click target, so this null check also covers a
        // layout without iv_del_username.
        if (clearIcon!= null) {
            clearIcon.setOnClickListener(new ClearClickListener(this));
        }
        if (layHome!= null) {
            layHome.setOnClickListener(new PersonalDataHomeClickListener(this));
        }
        // refresh runs after the extras and views are in place; because it sits in onViewChanged,
        // it runs again whenever the content view is set.
        refresh();
    }

    private void readExtras() {
        // getExtras returns null for an intent without extras, and then none of the four fields
        // changes.
        Bundle args_ = getIntent().getExtras() ;
        if (args_ != null) {
            // Key mapping: mTitle fills account, mHeader fills mInfo, mInfo fills remark and
            // type, which has no m prefix, fills mode. Absent keys leave the fields unchanged.
            if (args_.containsKey("mTitle")) {
                account = args_.getString("mTitle") ;
            }
            if (args_.containsKey("mHeader")) {
                mInfo = args_.getString("mHeader") ;
            }
            if (args_.containsKey("mInfo")) {
                remark = args_.getString("mInfo") ;
            }
            if (args_.containsKey("type")) {
                mode = args_.getString("type") ;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The fields take the new intent's values, but refresh is not called here, so the visible
        // views stay as they were.
        super.setIntent(newIntent);
        readExtras();
    }
}
