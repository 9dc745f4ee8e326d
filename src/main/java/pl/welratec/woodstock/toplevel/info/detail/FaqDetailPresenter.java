/*
 * Loads the FAQ list from the source on a new background looper thread, picks the entry whose id
 * matches the requested one, and hands its URL to the view's onOpen on the main thread. The
 * matched item is kept in a field, so openDetails and read can later pass the same URL to the
 * view's other callbacks; until a load has delivered a match, both do nothing. stop runs its
 * cleanup as a task on the background scheduler, which disposes the subscription and quits that
 * thread's looper.
 */
package pl.welratec.woodstock.toplevel.info.detail;

import android.os.HandlerThread;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.FaqItem;
import pl.welratec.woodstock.toplevel.info.alerts.source.FaqSource;
import pl.welratec.woodstock.toplevel.info.view.FaqContract;

public final class FaqDetailPresenter implements FaqContract.Presenter {

    private final FaqSource domain;
    /**
     * Wraps the looper of the thread started by the latest loadFaq call.
     */
    private Scheduler scheduler;
    private FaqContract.View view;
    /**
     * Last lookup result: null before any delivery, and null again after a delivery with no
     * matching id.
     */
    private FaqItem faq;
    private Disposable disposable;

    public FaqDetailPresenter(FaqContract.View view, FaqSource domain) {
        this.view = view;
        this.domain = domain;
        // Holds an empty Disposable until loadFaq replaces it with the live subscription.
        disposable = Disposables.empty();
    }

    @Override
    public void openDetails() {
        // Reads the fields into locals once, so the null checks and the call below see the same
        // values.
        FaqItem faq = this.faq;
        if (faq != null) {
            FaqContract.View view = this.view;
            if (view != null) {
                view.onDetails(faq.getUrl());
            }
        }
    }

    @Override
    public void loadFaq(final String faqId) {
        // Each call creates and starts a new thread; its looper backs the scheduler that runs the
        // load and later runs stop's cleanup.
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        scheduler = AndroidSchedulers.from(handlerThread.getLooper());

        disposable =
                domain.load()
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<FaqItem>>() {
                            @Override
                            public final void accept(List<FaqItem> faqs) {
                                FaqItem faq = Stream.of(faqs).filter(new Predicate<FaqItem>() {
                                    @Override
                                    public final boolean test(FaqItem it) {
                                        // equals is called on faqId, so an item with a null id
                                        // simply does not match; faqId itself must be non-null.
                                        return faqId.equals(it.getId());
                                    }
                                }).findFirst().orElse(null);

                                FaqContract.View view = FaqDetailPresenter.this.view;
                                // With no match nothing is shown, but the null result is still
                                // stored below.
                                if (view != null && faq != null) {
                                    view.onOpen(faq.getUrl());
                                }

                                // Stored after notifying, so a later delivery without a match
                                // clears the earlier result and turns openDetails and read into
                                // no-ops.
                                FaqDetailPresenter.this.faq = faq;
                            }
                        });
    }

    @Override
    public void read() {
        FaqItem faq = this.faq;
        if (faq != null) {
            FaqContract.View view = this.view;
            if (view != null) {
                view.onRead(faq.getUrl());
            }
        }
    }

    @Override
    public void stop() {
        // Unlike the other presenters, the view here is cleared only inside the posted task, so it
        // stays attached until the background thread runs it, which then quits. stop still needs
        // the scheduler that loadFaq creates.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                // Runs on the background thread, so myLooper below is that thread's looper and
                // quitting it ends the thread.
                disposable.dispose();
                view = null;
                android.os.Looper.myLooper().quit();
            }
        });
    }
}
