/*
 * Loads news items from an InfoSource on a background looper thread and shows each changed,
 * non-empty list on the main thread. start() shows loading, creates that thread and subscribes.
 * stop() schedules disposal of the subscription and the quitting of the looper on the same thread,
 * then drops the view. Each emitted list is kept in items so that a repeated identical emission is
 * not shown again.
 */
package pl.welratec.woodstock.toplevel.info.news;

import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.util.CollectionUtils;
import pl.welratec.woodstock.toplevel.info.ListContract;
import pl.welratec.woodstock.toplevel.info.model.NewsItem;
import pl.welratec.woodstock.toplevel.info.contract.news.InfoSource;

public class InfoPresenter implements ListContract.Callback {

	private ListContract.Listener view;
	private Scheduler scheduler;
	private Disposable subscription;

	private List<NewsItem> items = new ArrayList<>();
	private final InfoSource source;

	InfoPresenter(ListContract.Listener view, InfoSource repository) {
		this.view = view;
		this.source = repository;
	}

	private void deliver(List<NewsItem> update) {
		if (isNewData(update)) {
			view.hideLoading();
			view.showItems(update);
		}
	}

	/**
	 * Returns false after stop() has cleared the view, when CollectionUtils.areEqual finds the
	 * list equal to the stored one, or when the list is empty; an empty update therefore leaves
	 * loading visible.
	 */
	private boolean isNewData(List<NewsItem> update) {
		return view != null && !CollectionUtils.areEqual(items, update) && !update.isEmpty();
	}

	@Override
	public void start() {
		view.showLoading();
		// A new thread is started on every start(); stop() quits it once the subscription is
		// disposed.
		final HandlerThread handlerThread = new HandlerThread("backgroundThread");
		if (!handlerThread.isAlive())
			handlerThread.start();
		// stop() uses this scheduler, so stop() must only be called after start().
		scheduler = AndroidSchedulers.from(handlerThread.getLooper());
		this.subscription = this.source.load()
			.subscribeOn(scheduler)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<List<NewsItem>>() {
				@Override
				public void accept(List<NewsItem> update) {
					deliver(update);
					// Stored after deliver so that the comparison uses the previous emission; it
					// is replaced even when nothing was shown.
					items = update;
				}
			});
	}

	@Override
	public void stop() {
		scheduler.scheduleDirect(new Runnable() {
			@Override
			public void run() {
				if (subscription != null) {
					subscription.dispose();
					subscription = null;
				}
				// Runs on the handler thread, so myLooper() is that thread's looper, and quitting
				// it ends the thread after disposal.
				android.os.Looper.myLooper().quit();
			}
		});
		// Cleared at once while disposal runs later; isNewData checks for null, so emissions that
		// arrive in between are dropped.
		view = null;
	}
}
