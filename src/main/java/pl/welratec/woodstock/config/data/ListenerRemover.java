package pl.welratec.woodstock.config.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.functions.Cancellable;

/**
 * On dispose, detaches the value listener (UI config or sections) from the reference it was added to.
 */
final class ListenerRemover implements Cancellable {
    final DatabaseReference reference;
    final ValueEventListener valueListener;

    ListenerRemover(final DatabaseReference reference, final UiConfigValueListener valueListener) {
        this.reference = reference;
        this.valueListener = valueListener;
    }

    ListenerRemover(DatabaseReference reference, SectionValueListener listener) {
        this.reference = reference;
        this.valueListener = listener;
    }

    @Override
    public final void cancel() {
        reference.removeEventListener(valueListener);
    }
}
