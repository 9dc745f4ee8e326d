// Short name of RxJava's Scheduler (io.reactivex.Scheduler); hands on to the scheduler it wraps.
// a(run) is scheduleDirect(run).
package io.b;

import io.b.b.b_2;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class l extends Scheduler {
    private final Scheduler real;

    protected l(Scheduler real) {
        this.real = real;
    }

    /** Gives a real Scheduler this short type. */
    public static l of(Scheduler scheduler) {
        return scheduler instanceof l ? (l) scheduler : new l(scheduler);
    }

    public b_2 a(Runnable run) {
        return b_2.of(scheduleDirect(run));
    }

    @Override
    public Worker createWorker() {
        return real.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return real.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return real.now(unit);
    }

    @Override
    public void start() {
        real.start();
    }

    @Override
    public void shutdown() {
        real.shutdown();
    }
}
