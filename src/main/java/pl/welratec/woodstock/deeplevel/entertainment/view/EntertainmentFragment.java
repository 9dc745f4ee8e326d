/*
 * Shows one entertainment as a two-page pager under a themed navigation header. A caller creates
 * the fragment with either a presentation or an id in its arguments. onViewCreated injects the
 * theme, styles the views, builds a presenter and hands it whichever argument is present. The
 * presenter then calls back hideProgress and showDetails, and onDestroyView detaches it.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.deeplevel.entertainment.EntertainmentContract;
import pl.welratec.woodstock.deeplevel.entertainment.presenter.EntertainmentPresenterFactory;
import pl.welratec.woodstock.deeplevel.entertainment.view.adapter.EntertainmentPagerAdapter;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;

public class EntertainmentFragment extends BaseFragment implements EntertainmentContract.EntertainmentScreen {

    UiConfig theme;

    @BindView(R.id.entertainment_navigation_header)
    NavigationHeaderView navigationHeaderView;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.progress_indicator)
    ProgressBar progress;

    EntertainmentContract.Presenter presenter;

    /**
     * Only the id is stored, so the presenter must look the entertainment up, unlike
     * createWithEntertainment, which passes an object ready to show.
     */
    public static EntertainmentFragment createWithId(String id) {
        EntertainmentFragment fragment = new EntertainmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ENTERTAINMENT_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EntertainmentFragment createWithEntertainment(EntertainmentPresentation presentation) {
        EntertainmentFragment fragment = new EntertainmentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ENTERTAINMENT", presentation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.entertainment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before applyTheme, which reads theme.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        applyTheme(view);

        navigationHeaderView.setOnBackClickListener(v -> onBackRequested());
        navigationHeaderView.setTitle(R.string.screen_title_entertainment);
        navigationHeaderView.setBackButtonVisible(true);

        Bundle arguments = getArguments();
        final EntertainmentPresentation presentation = arguments.getParcelable("ENTERTAINMENT");
        final String id = arguments.getString("ENTERTAINMENT_ID");

        presenter = EntertainmentPresenterFactory.createPresenter(this);

        // A presentation takes priority when both arguments are present; with neither, nothing is
        // loaded and the progress container stays visible.
        if (presentation != null) {
            presenter.showEntertainment(presentation);
        } else if (id != null) {
            presenter.loadEntertainment(id);
        }
    }

    private void applyTheme(View view) {
        view.setBackgroundColor(theme.getBackgroundColor());
        navigationHeaderView.applyColors(
                theme.getPrimaryColor(),
                theme.getAccentColor()
        );
        // SRC_ATOP tints the spinner's drawn pixels with the primary colour and leaves its
        // transparent area alone.
        progress.getIndeterminateDrawable().setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's reference to this screen, so a result that arrives
        // later is not shown on a destroyed view.
        presenter.detach();
        presenter = null;
    }

    @Override
    public void showDetails(EntertainmentPresentation entertainment) {
        navigationHeaderView.setupWithViewPager(pager);
        // The pages use the child fragment manager because they are fragments nested inside this
        // one, so they are tied to its lifecycle.
        pager.setAdapter(new EntertainmentPagerAdapter(entertainment, getChildFragmentManager()));
    }

    @Override
    public void hideProgress() {
        // The progress container is looked up by id on each call rather than bound, and GONE also
        // removes the space it took in the layout.
        getView().findViewById(R.id.progress_container).setVisibility(View.GONE);
    }
}
