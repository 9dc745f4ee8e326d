/*
 * Looks up one FAQ entry by id for a page listener. It loads the list on a new background looper
 * thread, filters it on the main thread and passes the matching item to showFaq. Only the
 * subscription is kept, so each loadFaq call does a fresh lookup. stop detaches the listener at
 * once and posts the disposal and looper quit to the background scheduler, so loadFaq must have
 * run before stop.
 */
package pl.welratec.woodstock.toplevel.info.detail;

import android.os.HandlerThread;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.PageContract;
import pl.welratec.woodstock.toplevel.info.model.FaqItem;
import pl.welratec.woodstock.toplevel.info.alerts.source.FaqSource;

public class FaqLookupPresenter implements PageContract.Callback {

    /**
     * Cleared in stop on the calling thread, not inside the posted task.
     */
    private PageContract.Listener view;
    private final FaqSource domain;

    private Disposable subscription;

    /**
     * Wraps the looper of the thread started by the latest loadFaq call.
     */
    private Scheduler scheduler;

    FaqLookupPresenter(PageContract.Listener view, FaqSource domain) {
        this.view = view;
        this.domain = domain;
    }

    @Override
    public void stop() {
        // The task runs on the background thread after stop returns, so by then the listener is
        // already null.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                subscription.dispose();
                subscription = null;
                android.os.Looper.myLooper().quit();
            }
        });
        // Cleared right away, so results already on their way to the main thread are dropped by
        // the null check in the consumer.
        view = null;
    }

    @Override
    public void loadFaq(final String faqId) {
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        this.scheduler = AndroidSchedulers.from(handlerThread.getLooper());

        subscription =
                domain.load()
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<FaqItem>>() {
                            @Override
                            public void accept(List<FaqItem> faqs) {
                                final FaqItem faq = Stream.of(faqs).filter(new Predicate<FaqItem>() {
                                    @Override
                                    public boolean test(FaqItem item) {
                                        // equals is called on the item's id, so every item's id is
                                        // expected to be non-null here.
                                        return item.getId().equals(faqId);
                                    }
                                }).findFirst().orElse(null);

                                // A result delivered after stop cleared the view, or with no
                                // match, shows nothing.
                                if (view != null && faq != null) {
                                    view.showFaq(faq);
                                }
                            }
                        });
    }
}
