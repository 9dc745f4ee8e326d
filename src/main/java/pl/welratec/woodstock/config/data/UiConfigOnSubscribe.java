/*
 * Runs for each subscriber of observeUiConfig: it attaches a value listener at the repository's
 * config path and registers a ListenerRemover. Disposing the Single, or its ending with a result
 * or an error, then detaches that listener.
 */
package pl.welratec.woodstock.config.data;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


final class UiConfigOnSubscribe<T> implements SingleOnSubscribe<T> {
    final UiConfigRepository uiConfigRepository;

    UiConfigOnSubscribe(final UiConfigRepository uiConfigRepository) {
        this.uiConfigRepository = uiConfigRepository;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final DatabaseReference reference = uiConfigRepository.getDatabase().getReference(UiConfigRepository.getConfigPath(uiConfigRepository));
        final UiConfigValueListener valueListener = new UiConfigValueListener(this, emitter);

        emitter.setCancellable(new ListenerRemover(reference, valueListener));

        reference.addValueEventListener(valueListener);
    }
}
