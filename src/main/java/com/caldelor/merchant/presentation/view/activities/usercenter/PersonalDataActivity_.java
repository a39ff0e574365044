/*
 * Shows the personal data screen. onViewChanged binds six views into PersonalDataActivity's
 * fields, attaches a listener to each of seven tappable rows, and then calls loadProfile with
 * every view field set. Registration happens in injectDependencies while this instance's notifier
 * is current, which onCreate arranges with replaceNotifier and undoes after the parent's onCreate.
 * Setting the layout afterwards triggers onViewChanged through the setContentView overrides, and
 * so does any later setContentView, which repeats the whole binding.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalDataActivity_
        extends PersonalDataActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is put back after super.onCreate, so only this activity's own
        // registration goes to injectionHelper.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_personal_data);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static PersonalDataIntent newIntentBuilder(Context $) {
        return new PersonalDataIntent($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // These casts are not null-checked; an id absent from the layout leaves that field null
        // when loadProfile runs.
        sexView = ((TextView) finder.findViewById(R.id.tv_sex));
        headImageView = ((ImageView) finder.findViewById(R.id.iv_personal_userpic));
        nickNameView = ((TextView) finder.findViewById(R.id.tv_nickname));
        nameView = ((TextView) finder.findViewById(R.id.tv_personal_name));
        memNameView = ((TextView) finder.findViewById(R.id.tv_mem_name));
        emailView = ((TextView) finder.findViewById(R.id.tv_email));
        // Each of the seven rows gets its own listener holding this activity; any row missing from
        // the layout is skipped.
        View layHead = finder.findViewById(R.id.lay_userpicture);
        View layNick = finder.findViewById(R.id.lay_nickname);
        View layName = finder.findViewById(R.id.lay_name);
        View laySex = finder.findViewById(R.id.lay_sex);
        View layEmail = finder.findViewById(R.id.lay_email);
        View layAccount = finder.findViewById(R.id.lay_settle_account);
        // The cancel variable is looked up by lay_home, not by lay_cancel, so a layout must use
        // lay_home for this screen's close area.
        View layCancel  = finder.findViewById(R.id.lay_home);
        if (layHead!= null) {
            layHead.setOnClickListener(new PersonalHeadImageClickListener(this));
        }
        if (layNick!= null) {
            layNick.setOnClickListener(new PersonalNickNameClickListener(this));
        }
        if (layName!= null) {
            layName.setOnClickListener(new PersonalNameClickListener(this));
        }
        if (laySex!= null) {
            laySex.setOnClickListener(new PersonalSexClickListener(this));
        }
        if (layEmail!= null) {
            layEmail.setOnClickListener(new PersonalEmailClickListener(this));
        }
        if (layAccount!= null) {
            layAccount.setOnClickListener(new PersonalAccountClickListener(this));
        }
        if (layCancel!= null) {
            layCancel.setOnClickListener(new PersonalHomeClickListener(this));
        }
        // loadProfile runs after all views are bound, so it can write into them; it runs again on
        // every content change.
        loadProfile();
    }
}
