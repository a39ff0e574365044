/*
 * Shared intent builder for the push list screens. Each screen's builder method passes its own
 * activity class through the package-private constructor.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Launch builder for the push screens. They take no extras.
 */
public class PushIntentBuilder extends ActivityIntentBuilder<PushIntentBuilder> {

    PushIntentBuilder(Context context, Class<?> activityClass) {
        super(context, activityClass);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // Results return only to an Activity. From any other context the screen is started plainly
        // and requestCode is ignored.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
