package pl.welratec.woodstock.toplevel.food;

import android.os.HandlerThread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import pl.welratec.woodstock.config.data.HomeDataSource;
import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.toplevel.home.model.Tile;

/**
 * Loads the food page (posters and sellers) while a view is attached and turns taps into
 * navigation calls on the view.
 */
public final class FoodPresenter {

    private final HomeDataSource foodDomain;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FoodContract.View view;

    public FoodPresenter(HomeDataSource foodDomain) {
        this.foodDomain = foodDomain;
    }

    /**
     * Attaching starts the load; every new content reaches the view on the main thread.
     */
    public void attachView(FoodContract.View view) {
        this.view = view;
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        handlerThread.start();
        // Quitting the looper is added to the composite, so the clear() in detachView() also ends
        // this thread.
        disposables.add(io.reactivex.disposables.Disposables.fromRunnable(handlerThread::quit));
        // subscribeOn runs the load on the new thread's looper; observeOn moves each result to the
        // main thread before the view is touched.
        disposables.add(foodDomain.observeHomeData()
                .subscribeOn(AndroidSchedulers.from(handlerThread.getLooper()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeContent>() {
                    @Override
                    public void accept(HomeContent content) {
                        if (FoodPresenter.this.view != null) FoodPresenter.this.view.showFood(content);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // An error ends the stream, so after showError() no more content arrives
                        // until the next attachView().
                        if (FoodPresenter.this.view != null) FoodPresenter.this.view.showError();
                    }
                }));
    }

    /**
     * Stops loading and ends the loading thread; no call reaches the view after this.
     */
    public void detachView() {
        // clear(), unlike dispose(), leaves the composite usable, so a later attachView() can add
        // to it again.
        disposables.clear();
        view = null;
    }

    /**
     * The null checks keep a tap that comes with no view attached from reaching one.
     */
    public void openPoster(Tile poster) {
        if (view != null) view.openReference(poster.getReferenceType(), poster.getReferenceId());
    }

    public void openSeller(HomeContent.Seller seller) {
        if (view != null) view.openSeller(seller);
    }
}
