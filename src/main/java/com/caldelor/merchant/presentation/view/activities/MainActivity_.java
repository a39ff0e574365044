/*
 * Wires the main screen's view binding around MainActivity's lifecycle. onCreate installs its own
 * OnViewChangedNotifier, registers itself and reads the "index" extra, and only then runs the base
 * onCreate, so the base already sees the launched index. Setting the content view afterwards makes
 * the notifier call onViewChanged, which finds the bottom tab bar and calls initTabs.
 * IntentBuilder_ builds launch intents aimed at this class.
 */
package com.caldelor.merchant.presentation.view.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.CustomRadioGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Main screen on activity_main. The "index" extra is read before the base class is created.
 */
public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; every setContentView overload below notifies through this field.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so the registration
        // lands on this instance's notifier without leaving it installed afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so onViewChanged and initTabs run here, after the
        // base onCreate has finished.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is in place, so a later setContentView call
        // binds tabBar again and reruns initTabs.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // The cast expects bottom_bar_rGroup in the current layout to be a CustomRadioGroup, and
        // initTabs runs only after tabBar has been assigned.
        this.tabBar = (CustomRadioGroup) views.findViewById(R.id.bottom_bar_rGroup);
        initTabs();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, or without the key, index keeps whatever value it already had.
        if (extras != null && extras.containsKey("index")) {
            this.index = extras.getInt("index");
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result, so any other context falls back to
            // startActivity and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
