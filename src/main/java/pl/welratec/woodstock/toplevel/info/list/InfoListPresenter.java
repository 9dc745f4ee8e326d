/*
 * Loads notice lists from an InfoListSource on a new background looper thread and drives the view
 * on the main thread. Progress is hidden on each delivery or error, an empty list shows the empty
 * state, and the alerts are redrawn only when the items differ from the previous delivery. getItem
 * passes through to the source, and open passes through to the seen-alert settings. stop detaches
 * the view at once and posts disposal of the subscription and the looper quit to the background
 * scheduler, so load must have run first.
 */
package pl.welratec.woodstock.toplevel.info.list;

import android.os.HandlerThread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.core.util.ListUtils;
import pl.welratec.woodstock.deeplevel.presenter.settings.source.AppSettings;
import pl.welratec.woodstock.toplevel.info.InfoContract;
import pl.welratec.woodstock.toplevel.info.model.Notice;
import pl.welratec.woodstock.toplevel.info.list.source.InfoListSource;

public class InfoListPresenter implements InfoContract.Presenter {

    /**
     * Previous delivery, starting empty; each new list is compared against it and then replaces
     * it.
     */
    private List<Notice> infos = new ArrayList<>();

    private InfoContract.View view;
    private InfoListSource source;
    private AppSettings settings;
    private Disposable subscription;

    private Scheduler scheduler;

    InfoListPresenter(InfoContract.View view, InfoListSource source, AppSettings settings) {
        this.view = view;
        this.source = source;
        this.settings = settings;
    }

    private void updateInfos(List<Notice> infos) {
        if (view != null) {
            // Every delivery, empty or not, ends the progress state.
            view.hideProgress();

            if (infos.isEmpty()) {
                // An empty delivery shows the empty state but leaves the drawn alerts alone; infos
                // is still set to the empty list afterwards.
                view.showEmpty();
            }

            // Only redraw when the list actually changed
            if (!ListUtils.sameItems(this.infos, infos) && !infos.isEmpty()) {
                // Hides an empty state left by an earlier empty delivery before the new alerts are
                // drawn.
                view.hideEmpty();
                view.showAlerts(infos);
            }
        }
    }

    @Override
    public EntertainmentPresentation getItem(String id) {
        // Synchronous lookup on the calling thread, unlike the list load.
        return source.getPresentation(id);
    }

    @Override
    public void load() {
        // Each load starts a new thread and scheduler, so calling load twice replaces both the
        // scheduler and the subscription that stop disposes; stop quits the thread.
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        this.scheduler = AndroidSchedulers.from(handlerThread.getLooper());

        this.subscription =
                source.loadInfos()
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Notice>>() {
                            @Override
                            public void accept(List<Notice> infos) {
                                updateInfos(infos);
                                // Stored after updateInfos, so the comparison inside it still sees
                                // the previous list.
                                InfoListPresenter.this.infos = infos;
                            }
                        }, throwable -> {
                            // An error arriving after stop finds no view and is only logged.
                            if (view != null) {
                                view.hideProgress();
                            }
                            throwable.printStackTrace();
                        });
    }

    @Override
    public void stop() {
        // Dispose on the background scheduler, then detach the view
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (subscription != null) {
                    subscription.dispose();
                    subscription = null;
                }
                // Runs on the background thread, so myLooper is that thread's looper and quitting
                // it ends the thread.
                android.os.Looper.myLooper().quit();
            }
        });
        // Cleared right away rather than in the task, so the consumer and the error handler see
        // null for anything delivered after stop.
        view = null;
    }

    @Override
    public void open(String id) {
        // Only records the id as seen; no view update follows.
        settings.addSeenAlert(id);
    }
}
