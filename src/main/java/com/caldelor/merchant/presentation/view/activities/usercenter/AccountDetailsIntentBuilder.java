package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.a.a.a.a_2;
import org.a.a.a.d;

/**
 * Builds the launch intent for AccountDetailsActivity_ and carries the screen's texts and type as
 * string extras.
 */
public class AccountDetailsIntentBuilder extends
		a_2<AccountDetailsIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public AccountDetailsIntentBuilder(Context context) {
		super(context, AccountDetailsActivity_.class);
	}

	@Override
	public d a(int requestCode) {
		// A support fragment takes precedence over a platform fragment, and either takes
		// precedence over the context, so the result returns to the fragment that asked.
		if (supportFragment != null) {
			supportFragment.startActivityForResult(c, requestCode);
		} else if (fragment != null) {
			// The three-argument overload exists only from Jelly Bean (API 16). Older devices take
			// the two-argument call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(c, requestCode, a);
			} else {
				fragment.startActivityForResult(c, requestCode);
			}
		} else {
			// Only an Activity can receive a result. Any other context starts the screen plainly,
			// and requestCode is not used.
			if (b instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) b, c,
						requestCode, a);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					b.startActivity(c, a);
				} else {
					b.startActivity(c);
				}
			}
		}
		return new d(b);
	}

	public AccountDetailsIntentBuilder setTitle(String title) {
		return super.a("mTitle", title);
	}

	public AccountDetailsIntentBuilder setHeader(String header) {
		return super.a("mHeader", header);
	}

	public AccountDetailsIntentBuilder setHeader2(String header2) {
		return super.a("mHeader2", header2);
	}

	public AccountDetailsIntentBuilder setInfo(String info) {
		return super.a("mInfo", info);
	}

	public AccountDetailsIntentBuilder setContent(String content) {
		return super.a("mContent", content);
	}

	public AccountDetailsIntentBuilder setNumber(String number) {
		return super.a("mNumber", number);
	}

	public AccountDetailsIntentBuilder setType(String type) {
		return super.a("mType", type);
	}
}
