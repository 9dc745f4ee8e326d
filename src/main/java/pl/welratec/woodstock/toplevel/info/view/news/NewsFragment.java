/*
 * Lists news items in a RecyclerView driven by a presenter, which reports back through
 * showLoading, hideLoading and showItems. Tapping a row opens the detail fragment for that item.
 * In onViewCreated the theme is injected before the background is coloured, and only then is the
 * presenter created and started. onDestroyView stops the presenter, detaches the adapter's
 * listener and removes the adapter from the list.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.info.ListContract;
import pl.welratec.woodstock.toplevel.info.model.NewsItem;
import pl.welratec.woodstock.toplevel.info.news.PresenterFactory;
import pl.welratec.woodstock.toplevel.info.view.news.adapter.NewsAdapter;
import pl.welratec.woodstock.di.ComponentLocator;

public class NewsFragment extends BaseFragment implements ListContract.Listener, NewsAdapter.ItemClickListener {

	@BindView(R.id.news)     protected RecyclerView news;
	@BindView(R.id.progress) protected ProgressBar  progressBar;
	UiConfig theme;

	private ListContract.Callback presenter;
	private NewsAdapter           adapter;

	@Override protected int getLayoutResId() { return R.layout.news_list; }

	private void applyBackground() {
		news.setBackgroundColor(theme.getBackgroundColor());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ComponentLocator.getComponent(requireActivity()).inject(this);

		applyBackground();
		presenter = PresenterFactory.create(this);
		presenter.start();
	}

	@Override
	public void showItems(List<NewsItem> news) {
		// Each delivery builds a new adapter and layout manager and replaces whatever list was
		// shown before.
		adapter = new NewsAdapter(news, this);
		this.news.setLayoutManager(new LinearLayoutManager(getContext()));
		this.news.setAdapter(adapter);
	}

	@Override
	public void showLoading() { progressBar.setVisibility(View.VISIBLE); }

	@Override
	public void hideLoading() { progressBar.setVisibility(View.GONE); }

	@Override
	public void onItemClick(NewsItem newsItem) {
		navigateTo(NewsDetailsFragment.newInstance(newsItem));
	}

	@Override public void onDestroyView() {
		presenter.stop();
		presenter = null;
		// adapter is still null if the view is destroyed before showItems has been called.
		if (adapter != null) {
			adapter.detachListener();
			adapter = null;
		}
		news.setAdapter(null);
		super.onDestroyView();
	}
}
