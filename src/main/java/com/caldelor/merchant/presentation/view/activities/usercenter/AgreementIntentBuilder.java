/*
 * Builds the intent for AgreementActivity_, with no extras of its own, and launches it for a
 * result from a support fragment, a platform fragment or the context, preferring them in that
 * order.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AgreementIntentBuilder extends
		ActivityIntentBuilder<AgreementIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public AgreementIntentBuilder(Context context) {
		super(context, AgreementActivity_.class);
	}

	@Override
	public PostActivityStarter startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				fragment.startActivityForResult(intent, requestCode);
			}
		} else {
			// Only an Activity context can get a result back; a plain context falls back to
			// startActivity, passing the options bundle from Jelly Bean on.
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent,
						requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}
		return new PostActivityStarter(context);
	}

}
