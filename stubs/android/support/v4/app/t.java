// Short name of the support library's FragmentStatePagerAdapter (android.support.v4.app, 28.0.0).
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class t extends FragmentStatePagerAdapter {

    public t(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    // getItem
    public abstract Fragment a(int position);

    @Override
    public int getCount() {
        return b();
    }

    // getCount
    public abstract int b();

    // notifyDataSetChanged
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        b(container, position, object);
    }

    // setPrimaryItem
    public void b(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
