package pl.welratec.woodstock.config.data;

import com.google.firebase.database.m;

import io.b.n;
import io.b.p;

/**
 * Registers a live value listener on the config path for each subscriber.
 */
final class UiConfigOnSubscribe<T> implements p<T> {
    final UiConfigRepository uiConfigRepository;

    UiConfigOnSubscribe(final UiConfigRepository uiConfigRepository) {
        this.uiConfigRepository = uiConfigRepository;
    }

    @Override
    public final void a(final n emitter) {
        final com.google.firebase.database.d_2 query = uiConfigRepository.getDatabase().a(UiConfigRepository.getConfigPath(uiConfigRepository));
        final UiConfigValueListener valueListener = new UiConfigValueListener(this, emitter);

        // The remover is set before the listener is added, so a subscription disposed early still
        // detaches it.
        emitter.a((io.b.d.d_2) new ListenerRemover(query, valueListener));

        query.a((m) valueListener);
    }
}
