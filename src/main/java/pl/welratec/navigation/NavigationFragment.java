package pl.welratec.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * Base for fragments that forward navigation events to the nearest ancestor that is a
 * NavigationListener.
 */
public abstract class NavigationFragment extends Fragment {

    // Walks up the parent fragments until one implements NavigationListener.
    private NavigationListener findListener() {
        Fragment current = getParentFragment();

        // When no ancestor implements the interface, the walk ends with an exception.
        while (!(current instanceof NavigationListener)) {
            if (current != null) {
                current = current.getParentFragment();
            } else {
                throw new IllegalStateException("No NavigationListener among the parent fragments");
            }
        }

        return (NavigationListener) current;
    }

    public final void onBackRequested() {
        findListener().onBack();
    }

    public final void sendResult(Bundle result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        findListener().onResult(result);
    }

    public final void navigateTo(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        // Each call searches again, so the listener follows the fragment's current parent chain.
        NavigationListener listener = findListener();
        listener.onFragmentChange(fragment);
    }

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
     */
    public final android.view.View requireView() {
        android.view.View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Does nothing by default; subclasses override it to handle a result.
     */
    public void onResultReceived(Bundle result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
    }

}
