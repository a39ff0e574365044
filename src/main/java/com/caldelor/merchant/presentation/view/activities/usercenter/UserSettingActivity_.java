/*
 * Wires UserSettingActivity to its layout through the androidannotations view-notifier API.
 * onCreate sets the layout after super.onCreate, every setContentView overload fires the notifier,
 * and onViewChanged looks up the views, attaches a click listener to each one found, then calls
 * init(). The static intentBuilder returns a UserSettingIntent for starting the screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSettingActivity_ extends UserSettingActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for this instance's helper only while injectDependencies
        // runs, so registering this activity as a listener lands on helper; the previous notifier
        // is restored before the layout is set.
        OnViewChangedNotifier origHelper = OnViewChangedNotifier.replaceNotifier(this.helper);
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(origHelper);
        // Setting the layout after super.onCreate fires onViewChanged through the overridden
        // setContentView, so views and listeners are bound only after the base class has finished
        // creating.
        this.setContentView(2130968630);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content view at any later point rebinds the
        // fields and listeners and runs init() again.
        this.helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.helper.notifyViewChanged(this);
    }

    public static UserSettingIntent intentBuilder(Context context) {
        return new UserSettingIntent(context);
    }

    /**
     * Fields are assigned even when a lookup returns null; listeners are attached only to views
     * that exist. aboutButton receives the logout-dialog listener. init() runs last, so it sees
     * the bound fields.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.container = (RelativeLayout)finder.findViewById(2131427571);
        this.checkUpdateView = (TextView)finder.findViewById(2131427575);
        this.versionText = (TextView)finder.findViewById(2131427580);
        this.aboutButton = (Button)finder.findViewById(2131427588);
        this.updateButton = (Button)finder.findViewById(2131427579);
        View backView = finder.findViewById(2131427457);
        View aboutView = finder.findViewById(2131427582);
        View checkUpdateRow = finder.findViewById(2131427573);
        View feedbackView = finder.findViewById(2131427585);
        View showUpdateView = finder.findViewById(2131427577);
        View homeView = finder.findViewById(2131427333);
        if(backView != null) {
            backView.setOnClickListener(new UserSettingBackClickListener(this));
        }

        if(aboutView != null) {
            aboutView.setOnClickListener(new AboutClickListener(this));
        }

        if(checkUpdateRow != null) {
            checkUpdateRow.setOnClickListener(new CheckUpdateClickListener(this));
        }

        if(feedbackView != null) {
            feedbackView.setOnClickListener(new FeedbackClickListener(this));
        }

        if(showUpdateView != null) {
            showUpdateView.setOnClickListener(new ShowUpdateDialogClickListener(this));
        }

        if(aboutButton != null) {
            aboutButton.setOnClickListener(new ShowLogoutDialogClickListener(this));
        }

        if(homeView != null) {
            homeView.setOnClickListener(new UserSettingHomeClickListener(this));
        }

        this.init();
    }
}
