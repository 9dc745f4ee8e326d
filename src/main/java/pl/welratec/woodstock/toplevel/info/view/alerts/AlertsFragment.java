/*
 * Shows a themed list of notices with an empty state and a progress bar, driven by a presenter
 * from InfoListFactory. On view creation it injects dependencies, which must set theme before
 * applyTheme reads it, then creates the presenter and asks it to load. Taps on a pinned notice's
 * details open an entertainment screen for that item, and reads go to the presenter. onDestroyView
 * stops and drops the presenter and detaches the adapter's callbacks.
 */
package pl.welratec.woodstock.toplevel.info.view.alerts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.info.InfoContract;
import pl.welratec.woodstock.toplevel.info.model.Notice;
import pl.welratec.woodstock.toplevel.info.list.InfoListFactory;
import pl.welratec.woodstock.toplevel.info.view.alerts.adapter.AlertsAdapter;

public class AlertsFragment extends BaseFragment implements InfoContract.View,
	AlertsAdapter.DetailsListener, AlertsAdapter.ReadListener {

	/**
	 * Not bound by ButterKnife; it is set through AlertsInjector.injectTheme, then used by
	 * applyTheme and passed to each new adapter.
	 */
	UiConfig theme;
	@BindView(R.id.alerts)
	RecyclerView alerts;
	@BindView(R.id.progress)
	ProgressBar progress;
	@BindView(R.id.empty_alerts)
	View emptyAlertsView;
	@BindView(R.id.alerts_empty_image)
	ImageView emptyImage;
	@BindView(R.id.alerts_empty_title)
	TextView emptyTitle;
	@BindView(R.id.alerts_empty_subtitle)
	TextView emptySubtitle;

	private InfoContract.Presenter presenter;

	private AlertsAdapter adapter;

	private void applyTheme() {
		alerts.setBackgroundColor(theme.getBackgroundColor());
		emptyImage.setColorFilter(theme.getPrimaryColor());
		emptyTitle.setTextColor(theme.getPrimaryColor());
		emptySubtitle.setTextColor(theme.getPrimaryColor());
	}

	@Override
	public void showEmpty() {
		emptyAlertsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ComponentLocator.get(getActivity()).inject(this);
		applyTheme();

		presenter = InfoListFactory.create(this, getContext());

		presenter.load();
	}

	@Override
	public void showAlerts(List<Notice> items) {
		// A new adapter is built on every call, replacing the previous adapter and its list.
		adapter = new AlertsAdapter(items, this, this, theme);
		alerts.setLayoutManager(new LinearLayoutManager(getContext()));
		alerts.setAdapter(adapter);
	}

	@Override
	public void hideEmpty() {
		emptyAlertsView.setVisibility(View.GONE);
	}

	@Override
	public void onDetailsClicked(String id) {
		navigateTo(EntertainmentFragment.createWithEntertainment(presenter.getItem(id)));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.alert_list;
	}

	@Override
	public void onAlertRead(String id) {
		// The id received here is the notice id joined with its date string, as built by
		// AlertsAdapter.bind.
		presenter.open(id);
	}

	@Override
	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		// Stops and drops the presenter, then cuts the adapter's references back to this fragment.
		presenter.stop();
		presenter = null;
		if (adapter != null) {
			adapter.clearListeners();
			adapter = null;
		}
		alerts.setAdapter(null);
		super.onDestroyView();
	}
}
