package pl.welratec.woodstock.toplevel.info.detail;

import android.os.HandlerThread;

import com.a.a.a.g;
import com.a.a.f;

import io.b.a.b.a_2;
import io.b.b.b_2;
import io.b.d.e;
import io.b.l;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.PageContract;
import pl.welratec.woodstock.toplevel.info.model.MenuItem2;
import pl.welratec.woodstock.toplevel.info.alerts.source.AlertSource;

/**
 * Loads all menu items and shows the one whose id matches the requested FAQ id.
 */
public class FaqLookupPresenter implements PageContract.Callback {

    private PageContract.Listener view;
    private final AlertSource domain;

    private b_2 subscription;

    private l scheduler;

    FaqLookupPresenter(PageContract.Listener view, AlertSource domain) {
        this.view = view;
        this.domain = domain;
    }

    @Override
    public void stop() {
        // stop must come after loadFaq, because both the scheduler and the subscription are set
        // only there. The subscription is not null-checked, so a second stop would fail on it.
        scheduler.a(new Runnable() {
            @Override
            public void run() {
                subscription.A_();
                subscription = null;
                android.os.Looper.myLooper().quit();
            }
        });
        view = null;
    }

    @Override
    public void loadFaq(final String faqId) {
        HandlerThread handlerThread = new HandlerThread("backgroundThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }

        this.scheduler = a_2.a(handlerThread.getLooper());

        subscription =
                domain.load()
                        .b(scheduler)
                        .a(a_2.a())
                        .b(new e<List<MenuItem2>>() {
                            @Override
                            public void a(List<MenuItem2> faqs) {
                                final MenuItem2 faq = f.a(faqs).a(new g<MenuItem2>() {
                                    @Override
                                    public boolean a(MenuItem2 item) {
                                        // This calls getId() on the item first, so an item with a
                                        // null id throws here.
                                        return item.getId().equals(faqId);
                                    }
                                }).f().b(null);

                                // A result delivered after stop cleared the view, or with no
                                // match, shows nothing.
                                if (view != null && faq != null) {
                                    view.showFaq(faq);
                                }
                            }
                        });
    }
}
