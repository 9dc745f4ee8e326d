/*
 * Hands the friends screen's work to a listener that FriendsPresenterFactory builds from this
 * fragment. The listener is created and started when the view exists, then stopped and dropped
 * when the view is destroyed, so each view gets its own listener.
 */
package pl.welratec.woodstock.toplevel.profile.view.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.toplevel.profile.ProfileCallbacks;
import pl.welratec.woodstock.toplevel.profile.presenter.FriendsPresenterFactory;

/**
 * Profile screen fragment that shows only a progress bar and hands its lifecycle to a
 * FriendsPresenter.
 */
public class FriendsFragment extends BaseFragment
        implements ProfileCallbacks.Marker {

    @BindView(R.id.progress) ProgressBar progress;

    private ProfileCallbacks.Listener listener;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();

        listener = FriendsPresenterFactory.create(this);
        listener.onStart();
    }

    private void initViews() {

    }

    @Override protected int getLayoutResId() {
        return R.layout.friends;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The listener is stopped after the superclass teardown, and the reference is then cleared
        // so that onViewCreated can create a new one.
        listener.onStop();
        listener = null;
    }
}
