package pl.welratec.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import pl.welratec.brave.R;

/**
 * Page of one top-level tab. It shows its own layout and stacks the fragments opened from it (its
 * child fragments) on top of it, so back goes back inside the tab before it leaves the tab.
 */
public abstract class NavigationHostFragment extends Fragment implements NavigationListener {

    private View content;

    /**
     * Kept in a field so onDestroyView removes the very instance that was added; a new method
     * reference there would be a different object and would not be removed.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::updateContentVisibility;

    /**
     * Layout of the tab's own page, shown under the stacked fragments.
     */
    public abstract int getLayoutId();

    /**
     * The root is a frame holding the page; opened fragments are added to the same frame.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Opened fragments are added to this id, and getTopFragment looks them up by it.
        root.setId(R.id.navigation_fragment_container);
        content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content);
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        // Sets the visibility at once, so a back stack already present when the view is recreated
        // hides the page before any change is reported.
        updateContentVisibility();
        return root;
    }

    @Override
    public void onDestroyView() {
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        // Cleared so that a back stack change arriving after the view is gone does nothing.
        content = null;
        super.onDestroyView();
    }

    // The page is hidden while a fragment is stacked on it, so it takes no touches meant for that one.
    private void updateContentVisibility() {
        if (content != null) {
            content.setVisibility(getChildFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private Fragment getTopFragment() {
        // The fragment most recently added to the frame; null while only the page is shown.
        return getChildFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }

    public final void navigateTo(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        onFragmentChange(fragment);
    }

    /**
     * Stacks the fragment on the tab; the one below is only hidden, so it keeps its state.
     */
    @Override
    public void onFragmentChange(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment top = getTopFragment();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(R.id.navigation_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBack() {
        // Asynchronous pop, unlike onResult, which needs the fragment below straight away.
        getChildFragmentManager().popBackStack();
    }

    /**
     * Closes the fragment that sends the result and hands the result to the one under it.
     */
    @Override
    public void onResult(Bundle result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Popped immediately so that the lookup below already sees the fragment under the sender;
        // with nothing stacked the result reaches no one.
        getChildFragmentManager().popBackStackImmediate();
        Fragment top = getTopFragment();
        if (top instanceof NavigationFragment) {
            ((NavigationFragment) top).onResultReceived(result);
        }
    }

    /**
     * Goes back inside the tab; false when nothing is stacked on it.
     */
    public boolean handleBackPressed() {
        // Also false when the fragment is not added, so the caller handles back itself.
        if (!isAdded() || getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        return true;
    }

    /**
     * Gives a permission result to the tab and to the fragment shown on top of it.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // The tab gets the result first, then the fragment on top.
        onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment top = isAdded() ? getTopFragment() : null;
        if (top != null) {
            top.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
