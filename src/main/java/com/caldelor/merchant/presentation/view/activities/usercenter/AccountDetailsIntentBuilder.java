/*
 * Builds the intent that opens AccountDetailsActivity_ and stores the screen's texts and type as
 * string extras under keys such as "mTitle" and "mType". startForResult launches it from a support
 * fragment, a platform fragment or the context, preferring them in that order, and returns a
 * PostActivityStarter for the context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AccountDetailsIntentBuilder extends
		ActivityIntentBuilder<AccountDetailsIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public AccountDetailsIntentBuilder(Context context) {
		super(context, AccountDetailsActivity_.class);
	}

	@Override
	public PostActivityStarter startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			// The options bundle is passed only from Jelly Bean on, where the overload that takes
			// a Bundle exists.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				fragment.startActivityForResult(intent, requestCode);
			}
		} else {
			// Only an Activity context can get a result back; any other context just starts the
			// activity, so requestCode is not used on that path.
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

	/**
	 * Each setter returns the builder from extra, so calls can be chained before start or
	 * startForResult.
	 */
	public AccountDetailsIntentBuilder setTitle(String title) {
		return super.extra("mTitle", title);
	}

	public AccountDetailsIntentBuilder setHeader(String header) {
		return super.extra("mHeader", header);
	}

	public AccountDetailsIntentBuilder setHeader2(String header2) {
		return super.extra("mHeader2", header2);
	}

	public AccountDetailsIntentBuilder setInfo(String info) {
		return super.extra("mInfo", info);
	}

	public AccountDetailsIntentBuilder setContent(String content) {
		return super.extra("mContent", content);
	}

	public AccountDetailsIntentBuilder setNumber(String number) {
		return super.extra("mNumber", number);
	}

	public AccountDetailsIntentBuilder setType(String type) {
		return super.extra("mType", type);
	}
}
