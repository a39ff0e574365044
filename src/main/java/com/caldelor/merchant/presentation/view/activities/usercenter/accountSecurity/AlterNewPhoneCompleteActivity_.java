package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;

public final class AlterNewPhoneCompleteActivity_
    extends BaseSecurityActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

    private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

    /**
     * Injection runs before super.onCreate. The value returned by the first call is handed back
     * once super.onCreate returns, so the exchange covers only that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c_2 previousViewInjectionHelper = org.a.a.b.c_2.a(annotationHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousViewInjectionHelper);
        // Each setContentView overload below runs the view callback, so this call also wires the
        // click listeners.
        setContentView(2130968607);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    }

    /**
     * Views must exist before they are looked up, so the callback always comes after the super
     * call.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

    public static AlterNewPhoneCompleteIntentBuilder createIntentBuilder(Context context) {
        return new AlterNewPhoneCompleteIntentBuilder(context);
    }

    /**
     * If a layout lacks an id, findViewById returns null. The null checks then skip that listener
     * instead of throwing.
     */
    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        final View view_back = hasViews.findViewById(R.id.view_back);
        final View text_complete = hasViews.findViewById(R.id.text_complete);
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterNewPhoneCompleteClickListener(this));
        }
        if (text_complete!= null) {
            text_complete.setOnClickListener(new CompleteClickListener(this));
        }
    }

}
