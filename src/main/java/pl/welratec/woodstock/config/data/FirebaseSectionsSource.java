package pl.welratec.woodstock.config.data;

import c.e.b.j;
import io.b.m;
import io.b.n;
import io.b.p;
import pl.welratec.woodstock.config.Features;

/**
 * Exposes the "sections" node of the Firebase database as a single Features value.
 */
public final class FirebaseSectionsSource {
    private final com.google.firebase.database.f firebaseDatabase;
    private final String sectionsPath;

    public FirebaseSectionsSource(com.google.firebase.database.f firebaseDatabase) {
        j.b(firebaseDatabase, "firebaseDatabase");
        this.firebaseDatabase = firebaseDatabase;
        this.sectionsPath = "sections";
    }

    /**
     * Each subscription registers its own listener. The remover is attached before the listener is
     * added, so disposing during registration still removes the listener.
     */
    public final m<Features> getSections() {
        m sections = m.a(new p() {
            @Override
            public final void a(n emitter) {
                j.b(emitter, "emitter");
                com.google.firebase.database.d_2 reference = FirebaseSectionsSource.getFirebaseDatabase(FirebaseSectionsSource.this).a(FirebaseSectionsSource.getSectionsPath(FirebaseSectionsSource.this));
                SectionValueListener listener = new SectionValueListener(emitter);
                emitter.a((io.b.d.d_2) (new ListenerRemover(reference, listener)));
                reference.a((com.google.firebase.database.m) listener);
            }
        });
        j.a(sections, "Single.create { emitter …tener(listener)\n        }");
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
