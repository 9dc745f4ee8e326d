/*
 * Drives a seller detail view: loadSeller reads home data on its own handler thread, flattens it
 * into sellers, keeps the first whose id matches, and hands that seller to the attached view on
 * the main thread. The loading flag is raised before this work and lowered afterwards. Every view
 * call goes through takeView, so results that arrive while no view is attached are dropped.
 * Subscriptions and the thread's quit action share one CompositeDisposable, which detach clears
 * before it drops the view. attach must come before loadSeller, or the loading indicator is never
 * shown.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import android.os.HandlerThread;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.config.data.HomeDataSource;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class FoodDetailPresenter {
    private final HomeDataSource foodDomain;
    /**
     * Holds each subscription and thread-quit action made by loadSeller; it is cleared rather than
     * disposed, so the presenter can load again after detach.
     */
    private final CompositeDisposable disposables;
    private FoodDetailContract.View view;

    public FoodDetailPresenter(HomeDataSource foodDomain) {
        this.foodDomain = foodDomain;
        disposables = new CompositeDisposable();
    }

    /**
     * Shows an already known seller directly, without going to the data source, and ends the
     * loading state.
     */
    public void showSeller(HomeContent.Seller seller) {
        takeView(FoodDetailContract.View::showSeller, seller);
        takeView(FoodDetailContract.View::setLoading, false);
    }

    public void loadSeller(String referenceId) {
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        // A new thread is created on every call, so isAlive is always false here and the thread is
        // always started; its looper is ready once start returns. Detach ends it.
        if (!handlerThread.isAlive()) handlerThread.start();
        disposables.add(io.reactivex.disposables.Disposables.fromRunnable(handlerThread::quit));
        // Loading is raised before subscribing; both the success path and the error path below
        // lower it again.
        takeView(FoodDetailContract.View::setLoading, true);
        // firstOrError takes the first matching seller, or signals an error if the data completes
        // without a match. For example, with sellers 'a' and 'b' and referenceId 'b', 'a' is
        // filtered out and 'b' is shown. On error the view's content is cleared instead.
        Disposable disposable = foodDomain
              .observeHomeData()
              .subscribeOn(AndroidSchedulers.from(handlerThread.getLooper()))
              .flatMap(SellerFlattener.INSTANCE)
              .filter(new SellerIdPredicate(referenceId))
              .firstOrError()
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSuccess((HomeContent.Seller seller) -> takeView(FoodDetailContract.View::setLoading, false))
              .doOnError((Throwable error) -> takeView(FoodDetailContract.View::setLoading, false))
              .subscribe(
                    (HomeContent.Seller seller) -> takeView(FoodDetailContract.View::showSeller, seller),
                    (Throwable throwable) -> takeView(FoodDetailContract.View::clearContent)
              );
        disposables.add(disposable);
    }

    /**
     * Runs the action only while a view is attached, so emissions that arrive after detach do
     * nothing.
     */
    private void takeView(Consumer<FoodDetailContract.View> action) {
        if (view != null) action.accept(view);
    }

    private <T> void takeView(BiConsumer<FoodDetailContract.View, T> action, T data) {
        if (view != null) action.accept(view, data);
    }

    public void attach(FoodDetailContract.View view) {
        this.view = view;
    }

    /**
     * Clearing comes first, so the pending subscription is disposed and the handler thread quits
     * before the view reference is dropped.
     */
    public void detach() {
        disposables.clear();
        view = null;
    }
}
