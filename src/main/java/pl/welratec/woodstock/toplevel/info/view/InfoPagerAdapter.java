/*
 * Feeds a pager from a list of InfoScreen entries. The page count and titles come straight from
 * the list, and each page's fragment is created by reflection from that screen's fragment class.
 */
package pl.welratec.woodstock.toplevel.info.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoPagerAdapter extends FragmentPagerAdapter {
	private final List<InfoScreen> screens;

	public InfoPagerAdapter(FragmentManager fm, List<InfoScreen> screens) {
		super(fm);
		Intrinsics.checkParameterIsNotNull(fm, "fm");
		Intrinsics.checkParameterIsNotNull(screens, "screens");
		this.screens = screens;
	}

	@Override
	public Fragment getItem(int position) {
		try {
			// newInstance needs a public no-argument constructor; any failure, checked or not, is
			// rethrown unchanged through sneakyThrow.
			Fragment fragment = this.screens.get(position).getFragmentClass().newInstance();
			Intrinsics.checkExpressionValueIsNotNull(fragment, "screens[position].fragmentClass.newInstance()");
			return fragment;
		} catch (Throwable thrown) {
			// The throw keyword only satisfies the compiler, since sneakyThrow always throws
			// itself.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public int getCount() {
		return this.screens.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.screens.get(position).getTitle();
	}

	// Rethrows checked exceptions of newInstance() unchanged, without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
