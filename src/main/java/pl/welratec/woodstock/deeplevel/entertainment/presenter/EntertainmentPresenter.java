package pl.welratec.woodstock.deeplevel.entertainment.presenter;

import android.os.HandlerThread;

import io.b.a.b.a_2;
import io.b.b.b_2;
import io.b.b.c_2;
import io.b.d.e;
import io.b.l;

import java.util.List;

import pl.welratec.woodstock.deeplevel.entertainment.EntertainmentContract;
import pl.welratec.woodstock.deeplevel.entertainment.presenter.source.EntertainmentDataSource;
import pl.welratec.woodstock.model2.EntertainmentPresentation;

/**
 * Presenter for one entertainment screen: the fragment calls loadEntertainment or
 * showEntertainment, then hideProgress on teardown.
 */
public class EntertainmentPresenter implements EntertainmentContract.EntertainmentView {

    private l scheduler;
    private b_2 disposable = c_2.a();
    private EntertainmentContract.EntertainmentScreen view;
    private EntertainmentDataSource source;

    EntertainmentPresenter(EntertainmentContract.EntertainmentScreen screen, EntertainmentDataSource source) {
        this.view = screen;
        this.source = source;
    }

    @Override
    public void hideProgress() {
        if (scheduler != null) {
            // Dispose on the background scheduler the subscription runs on.
            scheduler.a(new Runnable() {
                @Override
                public void run() {
                    disposable.A_();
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
        scheduler = a_2.a(backgroundThread.getLooper());

        disposable = source.findEntertainment(id).b(scheduler)
                .a(a_2.a())
                .a(new e<List<EntertainmentPresentation>>() {
                    @Override
                    public void a(List<EntertainmentPresentation> entertainmentPresentations) {
                        // An empty result leaves the screen unchanged; only the first match is
                        // shown.
                        // A screen torn down before this result arrived is not touched.
                        if (!entertainmentPresentations.isEmpty() && view != null) {
                            // showLoading hides the progress container before the details appear.
                            view.showLoading();
                            view.showDetails(entertainmentPresentations.get(0));
                        }
                    }
                }, new e<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        com.google.a.a.a.a.a.a_2.a(throwable);
                    }
                });
    }

    @Override
    public void showEntertainment(EntertainmentPresentation presentation) {
        view.showLoading();
        view.showDetails(presentation);
    }
}
