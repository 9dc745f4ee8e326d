package pl.welratec.woodstock.config.data;

import com.google.firebase.database.m;
import io.reactivex.functions.Cancellable;

/**
 * On dispose, detaches the value listener (UI config or sections) from the query it was added to.
 */
final class ListenerRemover implements Cancellable {
    final com.google.firebase.database.d_2 query;
    final m valueListener;

    ListenerRemover(final com.google.firebase.database.d_2 query, final UiConfigValueListener valueListener) {
        this.query = query;
        this.valueListener = valueListener;
    }

    ListenerRemover(com.google.firebase.database.d_2 reference, SectionValueListener listener) {
        this.query = reference;
        this.valueListener = listener;
    }

    @Override
    public final void cancel() {
        query.b(valueListener);
    }
}
