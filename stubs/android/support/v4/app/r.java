// Short name of the support library's FragmentPagerAdapter (android.support.v4.app, 28.0.0).
// Subclasses override either the real getItem/getCount/getPageTitle or the short a/b/c.
package android.support.v4.app;

public abstract class r extends FragmentPagerAdapter {

    public r(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    // getItem
    public Fragment a(int position) {
        throw new UnsupportedOperationException("getItem or a(int) must be overridden");
    }

    @Override
    public int getCount() {
        return b();
    }

    // getCount
    public int b() {
        throw new UnsupportedOperationException("getCount or b() must be overridden");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    // getPageTitle
    public CharSequence c(int position) {
        return super.getPageTitle(position);
    }
}
