/*
 * Dialog with the translucent dialog theme whose content is the loading layout. The layout is set
 * in onCreate, so it is inflated only when the dialog is first created.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.caldelor.merchant.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.Theme_Dialog_Translucent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_toast_loading);
    }
}
