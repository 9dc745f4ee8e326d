package pl.welratec.woodstock.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.welratec.navigation.NavigationFragment;

public abstract class BaseFragment extends NavigationFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false), because the fragment container attaches it.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This releases view bindings so the fragment does not hold destroyed views, after the
        // subclasses' own clean-up; it relies on onCreateView having run first.
        super.onDestroyView();
        unbinder.unbind();
    }
}
