package pl.welratec.woodstock.deeplevel.entertainment.presenter;

import android.os.HandlerThread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;

import pl.welratec.woodstock.deeplevel.entertainment.EntertainmentContract;
import pl.welratec.woodstock.deeplevel.entertainment.presenter.source.EntertainmentDataSource;
import pl.welratec.woodstock.model.EntertainmentPresentation;

/**
 * Presenter for one entertainment screen: the fragment calls loadEntertainment or
 * showEntertainment, then detach on teardown.
 */
public class EntertainmentPresenter implements EntertainmentContract.Presenter {

    private Scheduler scheduler;
    private Disposable disposable = Disposables.disposed();
    private EntertainmentContract.EntertainmentScreen view;
    private EntertainmentDataSource source;

    EntertainmentPresenter(EntertainmentContract.EntertainmentScreen screen, EntertainmentDataSource source) {
        this.view = screen;
        this.source = source;
    }

    @Override
    public void detach() {
        if (scheduler != null) {
            // Dispose on the background scheduler the subscription runs on.
            scheduler.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    disposable.dispose();
                    disposable = null;
                    // This runs on the load's thread, which ends once this message is done.
                    android.os.Looper.myLooper().quit();
                }
            });
        }
        // Dropping the screen reference lets the fragment be collected once it is torn down.
        view = null;
    }

    @Override
    public void loadEntertainment(String id) {
        HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        if (!backgroundThread.isAlive()) {
            backgroundThread.start();
        }
        // The scheduler is bound to this thread's Looper, which exists only after start().
        scheduler = AndroidSchedulers.from(backgroundThread.getLooper());

        disposable = source.findEntertainment(id).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EntertainmentPresentation>>() {
                    @Override
                    public void accept(List<EntertainmentPresentation> entertainmentPresentations) {
                        // An empty result leaves the screen unchanged; only the first match is
                        // shown.
                        // A screen torn down before this result arrived is not touched.
                        if (!entertainmentPresentations.isEmpty() && view != null) {
                            // hideProgress hides the progress container before the details appear.
                            view.hideProgress();
                            view.showDetails(entertainmentPresentations.get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void showEntertainment(EntertainmentPresentation presentation) {
        view.hideProgress();
        view.showDetails(presentation);
    }
}
