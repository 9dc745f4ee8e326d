// Short name of the support library's Fragment (android.support.v4.app.Fragment, 28.0.0).
// The short getters hand on to the real ones; each short lifecycle method is called from the real
// one, so overrides under either name run.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

public class i extends Fragment {

    // setArguments
    public void g(Bundle args) {
        setArguments(args);
    }

    // getArguments
    public Bundle j() {
        return getArguments();
    }

    // getContext
    public Context l() {
        return getContext();
    }

    // getActivity
    public FragmentActivity n() {
        return getActivity();
    }

    // requireActivity
    public FragmentActivity o() {
        return requireActivity();
    }

    // requireContext
    public Context ai_() {
        return requireContext();
    }

    // getResources
    public Resources p() {
        return getResources();
    }

    // getChildFragmentManager
    public n r() {
        return new n(getChildFragmentManager());
    }

    // getParentFragment (the app's parent fragments are all of this class)
    public i t() {
        return (i) getParentFragment();
    }

    // isAdded
    public boolean u() {
        return isAdded();
    }

    // getView
    public View x() {
        return getView();
    }

    // setHasOptionsMenu
    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    // startActivity
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    // onViewCreated
    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    // onOptionsItemSelected
    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    // onActivityCreated
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        e(outState);
    }

    // onSaveInstanceState
    public void e(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        ak_();
    }

    // onStart
    public void ak_() {
        super.onStart();
    }

    @Override
    public void onResume() {
        y();
    }

    // onResume
    public void y() {
        super.onResume();
    }

    @Override
    public void onPause() {
        z();
    }

    // onPause
    public void z() {
        super.onPause();
    }

    @Override
    public void onStop() {
        g();
    }

    // onStop
    public void g() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        h();
    }

    // onDestroyView
    public void h() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        A();
    }

    // onDestroy
    public void A() {
        super.onDestroy();
    }
}
