package pl.welratec.woodstock.config.data;

import com.google.firebase.database.m;

/**
 * On dispose, detaches the value listener from the query it was added to.
 */
final class ListenerRemover implements io.b.d.d_2 {
    final com.google.firebase.database.d_2 query;
    final UiConfigValueListener valueListener;

    ListenerRemover(final com.google.firebase.database.d_2 query, final UiConfigValueListener valueListener) {
        this.query = query;
        this.valueListener = valueListener;
    }

    @Override
    public final void a() {
        query.b((m) valueListener);
    }
}
