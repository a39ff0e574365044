package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.a.a.a.a_2;
import org.a.a.a.d;

/**
 * Launch builder for DivideDetailsActivity_. Its only extra is the dividend amount.
 */
public class DivideDetailsIntentBuilder extends
		a_2<DivideDetailsIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public DivideDetailsIntentBuilder(Context context) {
		super(context, DivideDetailsActivity_.class);
	}

	@Override
	public d a(int requestCode) {
		// A support fragment first, then a platform fragment, then the context. The three-argument
		// calls need Jelly Bean.
		if (supportFragment != null) {
			supportFragment.startActivityForResult(c, requestCode);
		} else if (fragment != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				fragment.startActivityForResult(c, requestCode, a);
			} else {
				fragment.startActivityForResult(c, requestCode);
			}
		} else {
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

	public DivideDetailsIntentBuilder setDivideMoney(String divedeMeoney) {
		// The key is spelled exactly "mDivedeMeoney". Whatever reads this extra must use the same
		// string.
		return super.a("mDivedeMeoney", divedeMeoney);
	}
}
