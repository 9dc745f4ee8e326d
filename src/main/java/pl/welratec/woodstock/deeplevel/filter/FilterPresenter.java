/*
 * Presents stage and genre filter choices and a count of matching entertainments, reading all
 * three lists from a FilterDataSource. applyFilters and clearFilters each start three independent
 * loads. The first load of each list subscribes to the source, with stages and genres fetched on a
 * per-presenter HandlerThread and every result delivered on the main thread. Each handler keeps
 * its list in a field and disposes its subscription, so later calls reuse the cached list
 * synchronously. Results reach the view only while it is attached, and onDone detaches it,
 * disposes pending loads and stops the background thread.
 */
package pl.welratec.woodstock.deeplevel.filter;

import android.content.Context;
import android.content.res.Resources;
import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.deeplevel.genrefilter.PresentationCallbacks.ActionListener;
import pl.welratec.woodstock.deeplevel.genrefilter.PresentationCallbacks.ViewListener;
import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;
import pl.welratec.woodstock.deeplevel.source.FilterDataSource;

/**
 * Filtering allows to reduce number of displayed entertainment objects.
 */

public final class FilterPresenter implements ActionListener {

	/**
	 * This holds the HandlerThread scheduler. No thread exists until backgroundScheduler() is
	 * first called.
	 */
	private final Lazy backgroundSchedulerDelegate;

	private final FilterDataSource         domain;
	private final Resources                resources;
	private       ViewListener             view;
	/**
	 * These start already disposed, so handlers and onDone can call dispose() before any
	 * subscription exists.
	 */
	private Disposable stagesDisposable   = Disposables.disposed();
	private Disposable genresDisposable   = Disposables.disposed();
	private Disposable entertainmentDisposable = Disposables.disposed();

	/**
	 * These stay null until the first emission of each source arrives. After that, loads reuse
	 * them instead of subscribing again.
	 */
	private List<StagePresentation>     stages;
	private List<GenrePresentation>     genres;
	private List<EntertainmentPresentation> entertainments;

	/**
	 * This throws if App.appContext is null. It is used only when the mask selects default
	 * resources.
	 */
	private static Resources defaultResources() {
		Context context = App.appContext;
		Intrinsics.checkExpressionValueIsNotNull(context, "App.appContext");
		Resources resources = context.getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "App.appContext.resources");
		return resources;
	}

	/**
	 * view may be null, but domain and resources must not be.
	 */
	public FilterPresenter(ViewListener view, FilterDataSource domain,
	                Resources resources) {
		Intrinsics.checkParameterIsNotNull(domain, "domain");
		Intrinsics.checkParameterIsNotNull(resources, "resources");
		this.view = view;
		this.domain = domain;
		this.resources = resources;
		this.backgroundSchedulerDelegate = LazyKt.lazy(BackgroundSchedulerProvider.INSTANCE);
	}

	// Falls back to the application resources when bit 4 of the mask is set
	public FilterPresenter(ViewListener view, FilterDataSource domain,
	                Resources resources, int mask, DefaultConstructorMarker marker) {
		this(view, domain, (mask & 4) != 0 ? defaultResources() : resources);
	}

	/**
	 * On the cached path, the handler runs at once on the caller's thread. On the first call, it
	 * runs later on the main thread.
	 */
	private void loadStages(final String[] stagesIds) {
		if (this.stages != null) {
			stagesHandler(stagesIds).invoke(requireStages());
		}
		else {
			stagesDisposable =
					domain.getStages()
							.subscribeOn(backgroundScheduler())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new CallbackConsumer(stagesHandler(stagesIds)),
									new CallbackConsumer(errorHandler()));
		}
	}

	/**
	 * Callers check the field first, so the exception only guards against a null cache.
	 */
	private List<StagePresentation> requireStages() {
		List<StagePresentation> list = this.stages;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("stages");
		}
		return list;
	}

	/**
	 * This builds the callback that marks stages selected and publishes them. It captures
	 * stagesIds, so each load applies the ids it was started with.
	 */
	private final Function1<List<StagePresentation>, Unit> stagesHandler(final String[] stagesIds)
	{
		final class StagesCallback
				extends Lambda
				implements Function1 {
			StagesCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				invoke((List<StagePresentation>) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(List<StagePresentation> it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				// The list is presized to the input list's size.
				Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
				Iterator iterator = it.iterator();

				while(iterator.hasNext()) {
					Object item = iterator.next();
					StagePresentation stage = (StagePresentation)item;
					// Selection is recomputed from stagesIds each time, so stale flags on cached
					// copies are overwritten. An empty array leaves every stage unselected.
					destination.add(StagePresentation.copyWithDefaults(stage, null, null, null, 0,
							null, ArraysKt.contains(stagesIds, stage.getId()), 31, null));
				}

				List stageUpdates = (List) destination;
				// view becomes null after onDone, and then the update is dropped but the cache is
				// still filled.
				ViewListener currentView = view;
				if (currentView != null) {
					currentView.showStages(stageUpdates);
				}

				// Disposing after the first list means later emissions from the source are never
				// received.
				stagesDisposable.dispose();
				stages = stageUpdates;
			}
		}

		return new StagesCallback();
	}

	/**
	 * A cached list is filtered again synchronously. Otherwise the source is subscribed once, and
	 * its first list is kept as the base.
	 */
	private void loadEntertainment(final String[] stagesIds, final String[] genresIds) {
		// Unlike stages and genres, this source is not moved to the background scheduler. Work
		// runs wherever getEntertainments() emits, and only delivery is on the main thread.
		if (this.entertainments != null) {
			entertainmentHandler(stagesIds, genresIds).invoke(requireEntertainments());
		}
		else {
			entertainmentDisposable =
					domain.getEntertainments().observeOn(AndroidSchedulers.mainThread())
							.subscribe(new CallbackConsumer(entertainmentHandler(stagesIds, genresIds)),
									new CallbackConsumer(errorHandler()));
		}
	}

	private List<EntertainmentPresentation> getEntertainmentsOrNull() {
		return entertainments;
	}

	private List<EntertainmentPresentation> requireEntertainments() {
		List<EntertainmentPresentation> list = this.entertainments;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("entertainments");
		}

		return list;
	}

	/**
	 * This filters the cached full list against the captured ids and reports the match count.
	 */
	private final Function1<List<EntertainmentPresentation>, Unit> entertainmentHandler(final String[] stagesIds, final String[] genresIds)
	{
		final class EntertainmentCallback
				extends Lambda
				implements Function1 {
			EntertainmentCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				invoke((List<EntertainmentPresentation>) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(List<EntertainmentPresentation> it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				// Only the first, unfiltered list is stored. Later filters therefore always run
				// over every entertainment, never over a previous result.
				if (getEntertainmentsOrNull() == null) {
					entertainments = it;
				}

				Iterable entertainments = requireEntertainments();
				Collection destination = new ArrayList();
				Iterator iterator = entertainments.iterator();

				while (iterator.hasNext()) {
					Object element = iterator.next();
					EntertainmentPresentation entertainment = (EntertainmentPresentation) element;
					boolean matches = true;
					// With any filter set, an entertainment needs a selected stage or a selected genre
					if ((stagesIds.length != 0 || genresIds.length != 0)
							&& !ArraysKt.contains(stagesIds, entertainment.getPlaceId())
							&& ArraysKt.intersect(genresIds, entertainment.getGenresIds()).isEmpty()) {
						matches = false;
					}

					// Example: with stagesIds {"s1"} and genresIds {"g1"}, an item at place "s2"
					// with genre "g1" passes on its genre. An item at "s2" with genre "g2" fails.
					// With both arrays empty, every item passes.
					if (matches) {
						destination.add(element);
					}
				}

				List result = (List)destination;
				// An empty result shows the "refine filters" text and disables the show-results
				// button. Any match shows the count and enables it instead.
				if (result.isEmpty()) {
					showNoResults();
				}
				else {
					showResultCount(result.size());
				}

				entertainmentDisposable.dispose();
			}
		}

		return new EntertainmentCallback();
	}

	/**
	 * Mirrors loadStages for genres, sharing the same background scheduler and error handler.
	 */
	private void loadGenres(final String[] genresIds) {
		if (this.genres != null) {
			genresHandler(genresIds).invoke(requireGenres());
		}
		else {
			genresDisposable =
					domain.getGenres()
							.subscribeOn(backgroundScheduler())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new CallbackConsumer(genresHandler(genresIds)),
									new CallbackConsumer(errorHandler()));
		}
	}

	private List<GenrePresentation> requireGenres() {
		List<GenrePresentation> list = this.genres;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("genres");
		}

		return list;
	}

	private final Function1<List<GenrePresentation>, Unit> genresHandler(final String[] genresIds)
	{
		final class GenresCallback
				extends Lambda
				implements Function1 {
			GenresCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				invoke((List<GenrePresentation>) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(List<GenrePresentation> it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
				Iterator iterator = it.iterator();

				while(iterator.hasNext()) {
					Object item = iterator.next();
					GenrePresentation genre = (GenrePresentation)item;
					// The selected flag is true only when the genre id appears in genresIds.
					destination.add(GenrePresentation.copyWithDefaults(genre, null, null, null, 0,
							ArraysKt.contains(genresIds, genre.getId()), 15, null));
				}

				List genreUpdates = (List) destination;
				ViewListener currentView = view;
				if (currentView != null) {
					currentView.showGenres(genreUpdates);
				}

				// As with stages, later emissions are ignored, and the cache holds the updated
				// copies.
				genresDisposable.dispose();
				genres = genreUpdates;
			}
		}
		return new GenresCallback();
	}

	private void showNoResults() {
		ViewListener currentView = view;
		if (currentView != null) {
			String text = resources.getString(R.string.no_results_refine_filters);
			Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.st…o_results_refine_filters)");
			currentView.showResultsText(text);
			currentView.disableShowResults();
		}
	}

	/**
	 * count both picks the plural form and fills the format argument. For example, 1 and 5 can
	 * yield different wording depending on the locale.
	 */
	private void showResultCount(int count) {
		ViewListener currentView = view;
		if (currentView != null) {
			String text = resources.getQuantityString(R.plurals.filter_show_result,
					count, Integer.valueOf(count));
			Intrinsics.checkExpressionValueIsNotNull(text, "resources.getQuantityStr\u2026                   count)");
			currentView.showResultsText(text);
			currentView.enableShowResults();
		}
	}

	/**
	 * Errors are only printed, so the view keeps whatever it showed before and the cache stays
	 * null. The next load subscribes again.
	 */
	private Function1<Throwable, Unit> errorHandler()
	{
		return ErrorLogger.INSTANCE;
	}

	@Override
	public void onDone() {
		// Disposal and looper shutdown run as a message on the background thread itself. If no
		// load has used the scheduler yet, this call first creates that thread.
		backgroundScheduler().scheduleDirect(new Runnable() {
			@Override
			public final void run() {
				stagesDisposable.dispose();
				genresDisposable.dispose();
				entertainmentDisposable.dispose();
				// This runs on the presenter's thread, which ends once this message is done.
				android.os.Looper.myLooper().quit();
			}
		});
		// view is cleared right away, so main-thread callbacks that arrive later skip all view
		// updates.
		view = null;
	}

	private Scheduler backgroundScheduler() {
		return (Scheduler) this.backgroundSchedulerDelegate.getValue();
	}

	@Override
	public void clearFilters() {
		// Empty arrays make every stage and genre unselected.
		loadStages(new String[0]);
		loadGenres(new String[0]);
		// With no filters every entertainment counts again, so the count is recomputed.
		loadEntertainment(new String[0], new String[0]);
	}

	/**
	 * Filters the results by the selected stages and genres
	 * @param genresIds ids of selected genres
	 * @param stagesIds ids of selected stages
	 */
	@Override
	public void applyFilters(String[] stagesIds, String[] genresIds) {
		// Each id array must be non-null. The three loads are independent, so their results may
		// reach the view in any order.
		Intrinsics.checkParameterIsNotNull(stagesIds, "stagesIds");
		Intrinsics.checkParameterIsNotNull(genresIds, "genresIds");
			loadStages(stagesIds);
			loadGenres(genresIds);
			loadEntertainment(stagesIds, genresIds);
	}

	/**
	 * This is a shared, stateless error callback that prints the throwable's stack trace.
	 */
	static final class ErrorLogger
			extends Lambda
			implements Function1 {
		public static final ErrorLogger INSTANCE;

		public final void logError(Throwable throwable) {
			Intrinsics.checkParameterIsNotNull(throwable, "throwable");
			throwable.printStackTrace();
		}

		@Override
		public Object invoke(Object p1) {
			this.logError((Throwable)p1);
			return Unit.INSTANCE;
		}

		ErrorLogger() {
			super(1);
		}

		static {
			INSTANCE = new FilterPresenter.ErrorLogger();
		}
	}

	static final class BackgroundSchedulerProvider
			extends Lambda
			implements Function0 {
		public static final BackgroundSchedulerProvider INSTANCE;

		public final Scheduler createHandlerScheduler() {
			// Every call creates and starts a new thread, which onDone quits. Because of the lazy
			// delegate, each presenter creates one.
			HandlerThread thread = new HandlerThread("backgroundThread");
			// A freshly built thread is never alive, so start() always runs here.
			if (!thread.isAlive()) {
				thread.start();
			}

			// HandlerThread.getLooper waits until the started thread has prepared its looper, so
			// the scheduler never gets a null looper.
			return AndroidSchedulers.from(thread.getLooper());
		}

		@Override
		public Object invoke() {
			return this.createHandlerScheduler();
		}

		BackgroundSchedulerProvider() {
			super(0);
		}

		static {
			INSTANCE = new FilterPresenter.BackgroundSchedulerProvider();
		}
	}
}
