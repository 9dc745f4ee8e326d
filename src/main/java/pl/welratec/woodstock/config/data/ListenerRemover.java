package pl.welratec.woodstock.config.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.functions.Cancellable;

/**
 * On dispose, detaches the value listener (UI config or sections) from the query it was added to.
 */
final class ListenerRemover implements Cancellable {
    final DatabaseReference query;
    final ValueEventListener valueListener;

    ListenerRemover(final DatabaseReference query, final UiConfigValueListener valueListener) {
        this.query = query;
        this.valueListener = valueListener;
    }

    ListenerRemover(DatabaseReference reference, SectionValueListener listener) {
        this.query = reference;
        this.valueListener = listener;
    }

    @Override
    public final void cancel() {
        query.removeEventListener(valueListener);
    }
}
