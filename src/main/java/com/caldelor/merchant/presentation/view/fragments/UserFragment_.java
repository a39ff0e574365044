/*
 * Binds UserFragment's views and click handlers through the AndroidAnnotations view notifier.
 * onCreate makes this instance's notifier current while init_ registers the fragment, onCreateView
 * inflates fragment_user, and onViewCreated fires the notifier so onViewChanged looks up each
 * view, attaches the click listeners and calls onViewsBound. onDestroyView drops the view
 * references, so they are set only between view creation and destruction.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.UserRoundHeadImage;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserFragment_ extends UserFragment implements HasViews,
        OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the swap covers only this
        // fragment's init_ registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view exists or after it has been destroyed.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, so the layout is inflated here; false
        // leaves attaching it to container to the fragment manager.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view tree; they are set
        // again on the next onViewChanged.
        rootView = null;
        avatarView = null;
        nameView = null;
        employeeNoView = null;
        storeNameView = null;
        positionView = null;
        balanceView = null;
        rewardView = null;
        dividendView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, the listener that init_ registered.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this fragment, so each lookup goes through findViewById above on rootView.
        avatarView = ((UserRoundHeadImage) hasViews.findViewById(R.id.user_head_view));
        nameView = ((TextView) hasViews.findViewById(R.id.text_user_nickname));
        employeeNoView = ((TextView) hasViews.findViewById(R.id.text_user_id));
        storeNameView = ((TextView) hasViews.findViewById(R.id.incomestorename));
        positionView = ((TextView) hasViews.findViewById(R.id.emp_position));
        balanceView = ((TextView) hasViews.findViewById(R.id.text_balance_count));
        rewardView = ((TextView) hasViews.findViewById(R.id.text_reward_count));
        dividendView = ((TextView) hasViews.findViewById(R.id.text_dividend_count));
        View view_btn_settings = hasViews.findViewById(R.id.btn_settings);
        View view_btn_account_personal_data = hasViews.findViewById(R.id.btn_account_personal_data);
        View view_btn_user_balance = hasViews.findViewById(R.id.btn_user_balance);
        View view_btn_user_reward = hasViews.findViewById(R.id.btn_user_reward);
        View view_btn_user_dividend = hasViews.findViewById(R.id.btn_user_dividend);
        View view_btn_my_qr = hasViews.findViewById(R.id.btn_my_qr);
        // Each listener is attached only if the layout has that button; a missing id leaves it
        // unset.
        if (view_btn_settings != null) {
            view_btn_settings.setOnClickListener(new SettingsClickListener(this));
        }
        if (view_btn_account_personal_data != null) {
            view_btn_account_personal_data.setOnClickListener(new PersonalDataClickListener(this));
        }
        if (view_btn_user_balance != null) {
            view_btn_user_balance.setOnClickListener(new AccountDetailsClickListener(this));
        }
        if (view_btn_user_reward != null) {
            view_btn_user_reward.setOnClickListener(new RewardDetailsClickListener(this));
        }
        if (view_btn_user_dividend != null) {
            view_btn_user_dividend.setOnClickListener(new DivideDetailsClickListener(this));
        }
        if (view_btn_my_qr != null) {
            view_btn_my_qr.setOnClickListener(new MyQrClickListener(this));
        }
        // Called last, after every view field and listener has been set.
        onViewsBound();
    }
}
