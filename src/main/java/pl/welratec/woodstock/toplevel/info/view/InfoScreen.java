/*
 * Holds a page title and the Fragment class to instantiate for it, as read by InfoPagerAdapter.
 * Both constructor arguments are checked for null, and neither can change afterwards.
 */
package pl.welratec.woodstock.toplevel.info.view;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class InfoScreen {
	private final String title;
	private final Class<? extends Fragment> fragmentClass;

	public InfoScreen(String title, Class<? extends Fragment> fragmentClass) {
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(fragmentClass, "fragmentClass");
		this.title = title;
		this.fragmentClass = fragmentClass;
	}

	public final String getTitle() {
		return this.title;
	}

	public final Class<? extends Fragment> getFragmentClass() {
		return this.fragmentClass;
	}
}
