package pl.welratec.woodstock.config.data;

import com.google.firebase.database.m;

/**
 * Removes the section listener from its reference when the subscription is disposed.
 */
final class ListenerRemover implements io.b.d.d_2 {
    @Override
    public final void a() {
        this.reference.b((m) this.listener);
    }

    ListenerRemover(com.google.firebase.database.d_2 reference, SectionValueListener listener) {
        this.reference = reference;
        this.listener = listener;
    }

    final com.google.firebase.database.d_2 reference;
    final SectionValueListener listener;
}
