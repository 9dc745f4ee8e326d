/*
 * Loads the FAQ list on a new background looper thread and forwards it to the listener on the main
 * thread. Empty lists are skipped, and so are lists that ListUtils.sameItems reports as matching
 * the last one received. openInfo sends a chosen item to openLink or to openFaq, depending on
 * isLink. stop detaches the listener and posts disposal and the looper quit to the background
 * scheduler, so start must run before stop.
 */
package pl.welratec.woodstock.toplevel.info.detail;

import android.os.HandlerThread;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.util.ListUtils;
import pl.welratec.woodstock.toplevel.info.ItemContract;
import pl.welratec.woodstock.toplevel.info.model.FaqItem;
import pl.welratec.woodstock.toplevel.info.alerts.source.FaqSource;

public class InfoPresenter implements ItemContract.Callback {

    /**
     * Last list delivered by the source, starting empty; each new delivery is compared against it.
     */
    private List<FaqItem> infos = new ArrayList<>();

    private ItemContract.Listener listener;
    private final FaqSource domain;

    private Disposable disposable;

    private Scheduler scheduler;

    InfoPresenter(ItemContract.Listener listener, FaqSource domain) {
        this.listener = listener;
        this.domain = domain;
    }

    private void notifyInfos(List<FaqItem> infos) {
        if (shouldNotify(infos)) {
            listener.showInfos(infos);
        }
    }

    private boolean shouldNotify(List<FaqItem> infos) {
        return listener != null && !ListUtils.sameItems(this.infos, infos) && !infos.isEmpty();
    }

    @Override
    public void start() {
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        this.scheduler = AndroidSchedulers.from(handlerThread.getLooper());

        disposable =
                domain.load()
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<FaqItem>>() {
                            @Override
                            public void accept(List<FaqItem> infos) {
                                notifyInfos(infos);
                                // Stored even when nothing was shown, so an empty delivery becomes
                                // the baseline for the next comparison.
                                InfoPresenter.this.infos = infos;
                            }
                        });
    }

    @Override
    public void openInfo(FaqItem info) {
        // The listener is used without a null check, so openInfo is for calls between construction
        // and stop.
        if (info.isLink()) {
            listener.openLink(info);
            return;
        }
        listener.openFaq(info);
    }

    @Override
    public void stop() {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                disposable.dispose();
                disposable = null;
                // Runs on the background thread, so this quits the looper of the thread start
                // created.
                android.os.Looper.myLooper().quit();
            }
        });
        // Cleared at once on the calling thread; the listener check in shouldNotify then drops
        // late deliveries.
        listener = null;
    }
}
