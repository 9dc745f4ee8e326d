package pl.welratec.woodstock.config.data;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;
import pl.welratec.woodstock.config.Features;

/**
 * Exposes the "sections" node of the Firebase database as a single Features value.
 */
public final class FirebaseSectionsSource {
    private final com.google.firebase.database.f firebaseDatabase;
    private final String sectionsPath;

    public FirebaseSectionsSource(com.google.firebase.database.f firebaseDatabase) {
        Intrinsics.checkParameterIsNotNull(firebaseDatabase, "firebaseDatabase");
        this.firebaseDatabase = firebaseDatabase;
        this.sectionsPath = "sections";
    }

    /**
     * Each subscription registers its own listener. The remover is attached before the listener is
     * added, so disposing during registration still removes the listener.
     */
    public final Single<Features> getSections() {
        Single sections = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                com.google.firebase.database.d_2 reference = FirebaseSectionsSource.getFirebaseDatabase(FirebaseSectionsSource.this).a(FirebaseSectionsSource.getSectionsPath(FirebaseSectionsSource.this));
                SectionValueListener listener = new SectionValueListener(emitter);
                emitter.setCancellable((Cancellable) (new ListenerRemover(reference, listener)));
                reference.a((com.google.firebase.database.m) listener);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(sections, "Single.create { emitter …tener(listener)\n        }");
        return sections;
    }

    /**
     * Static accessors let the anonymous subscriber reach the private fields.
     */
    public static final com.google.firebase.database.f getFirebaseDatabase(FirebaseSectionsSource source) {
        return source.firebaseDatabase;
    }

    public static final String getSectionsPath(FirebaseSectionsSource source) {
        return source.sectionsPath;
    }
}
