/*
 * Wraps a Firebase read of the "sections" node as an RxJava Single of Features. On each
 * subscription it gets the reference and attaches a new SectionValueListener that completes the
 * Single through its emitter. It also registers a ListenerRemover, built from the same reference
 * and listener, as the emitter's cancellable.
 */
package pl.welratec.woodstock.config.data;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import pl.welratec.woodstock.config.Features;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseSectionsSource {
    private final FirebaseDatabase firebaseDatabase;
    private final String sectionsPath;

    public FirebaseSectionsSource(FirebaseDatabase firebaseDatabase) {
        Intrinsics.checkParameterIsNotNull(firebaseDatabase, "firebaseDatabase");
        this.firebaseDatabase = firebaseDatabase;
        this.sectionsPath = "sections";
    }

    public final Single<Features> getSections() {
        // The body runs again for every subscriber, so each subscription adds its own listener;
        // RxJava runs the cancellable on dispose, or after the Single succeeds or fails.
        Single sections = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                DatabaseReference reference = FirebaseSectionsSource.getFirebaseDatabase(FirebaseSectionsSource.this).getReference(FirebaseSectionsSource.getSectionsPath(FirebaseSectionsSource.this));
                SectionValueListener listener = new SectionValueListener(emitter);
                emitter.setCancellable(new ListenerRemover(reference, listener));
                reference.addValueEventListener(listener);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(sections, "Single.create { emitter …tener(listener)\n        }");
        return sections;
    }

    /**
     * These static accessors let the anonymous subscriber read the private fields.
     */
    public static final FirebaseDatabase getFirebaseDatabase(FirebaseSectionsSource source) {
        return source.firebaseDatabase;
    }

    public static final String getSectionsPath(FirebaseSectionsSource source) {
        return source.sectionsPath;
    }
}
