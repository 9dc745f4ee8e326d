package pl.welratec.woodstock.toplevel.food.detail;

import android.os.HandlerThread;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import pl.welratec.woodstock.model2.HomeContent;
import pl.welratec.woodstock.config.data.HomeDataSource;

public final class FoodDetailPresenter {
    private final HomeDataSource foodDomain;
    private final io.b.b.a_2 disposables;
    private FoodDetailContract.View2 view;

    public FoodDetailPresenter(HomeDataSource foodDomain) {
        this.foodDomain = foodDomain;
        disposables = new io.b.b.a_2();
    }

    public void showSeller(HomeContent.Seller seller) {
        takeView(FoodDetailContract.View2::showSeller, seller);
        takeView(FoodDetailContract.View2::setLoading, false);
    }

    public void loadSeller(String referenceId) {
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        // A new thread is created on every call, so isAlive is always false here and the thread is
        // always started; its looper is ready once start returns. Detach ends it.
        if (!handlerThread.isAlive()) handlerThread.start();
        disposables.a(io.reactivex.disposables.Disposables.fromRunnable(handlerThread::quit));
        // Loading is switched on before subscribing so the view shows progress while the first
        // seller is searched for.
        takeView(FoodDetailContract.View2::setLoading, true);
        io.b.b.b_2 disposable = io.b.c_2.of(foodDomain
              .observeHomeData())
              .b(io.b.a.b.a_2.a(handlerThread.getLooper()))
              .a(SellerFlattener.INSTANCE)
              .a(new SellerIdPredicate(referenceId))
              .c()
              .a(io.b.a.b.a_2.a())
              .a((HomeContent.Seller seller) -> takeView(FoodDetailContract.View2::setLoading, false))
              .b((Throwable error) -> takeView(FoodDetailContract.View2::setLoading, false))
              .a(
                    (HomeContent.Seller seller) -> takeView(FoodDetailContract.View2::showSeller, seller),
                    (Throwable throwable) -> takeView(FoodDetailContract.View2::clearContent)
              );
        // Kept so detach can cancel the subscription and no result reaches a view that is gone.
        disposables.a(disposable);
    }

    /**
     * All view calls go through these helpers so that results arriving after detach, when view is
     * null, are dropped.
     */
    private void takeView(Consumer<FoodDetailContract.View2> action) {
        if (view != null) action.accept(view);
    }

    private <T> void takeView(BiConsumer<FoodDetailContract.View2, T> action, T data) {
        if (view != null) action.accept(view, data);
    }

    /**
     * The view is held until detach; calls made before attach are ignored.
     */
    public void attach(FoodDetailContract.View2 view) {
        this.view = view;
    }

    public void detach() {
        // Subscriptions are cleared before the view is dropped, so no callback runs between the
        // two steps.
        disposables.c();
        view = null;
    }
}
