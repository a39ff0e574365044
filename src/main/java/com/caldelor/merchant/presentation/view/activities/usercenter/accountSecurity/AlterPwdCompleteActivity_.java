package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;

/**
 * Extends LoginRedirectActivity, so pressing back finishes this screen and opens the login screen.
 */
public final class AlterPwdCompleteActivity_
    extends LoginRedirectActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2 {

    private final org.a.a.b.c_2 annotationHelper = new org.a.a.b.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate. The value returned at the start is handed back
        // once it returns.
        org.a.a.b.c_2 previousViewInjectionHelper = org.a.a.b.c_2.a(annotationHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousViewInjectionHelper);
        // Any setContentView overload runs the view callback, so this call wires both listeners.
        setContentView(2130968610);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
    }

    /**
     * The callback follows the super call so the views exist before lookup.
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

    public static AlterPwdCompleteIntentBuilder createIntentBuilder(Context context) {
        return new AlterPwdCompleteIntentBuilder(context);
    }

    /**
     * Each listener is attached only when its view is present in the layout.
     */
    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        final View view_back = hasViews.findViewById(R.id.view_back);
        final View text_complete = hasViews.findViewById(R.id.text_complete);
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterPwdCompleteClickListener(this));
        }
        if (text_complete!= null) {
            text_complete.setOnClickListener(new AlterPwdCompleteClickListener2(this));
        }
    }

}
