/*
 * Routes clicks on the back view to goBackOrExit, which steps back in web history or leaves the
 * screen.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AdsHtmlActivity_ activity;
    BackClickListener(AdsHtmlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackOrExit();
    }
}
