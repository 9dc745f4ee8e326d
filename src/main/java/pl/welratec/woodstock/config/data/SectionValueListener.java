package pl.welratec.woodstock.config.data;

import c.e.b.j;
import com.google.firebase.database.m;

import io.b.n;
import pl.welratec.woodstock.config.Features;

/**
 * Passes the first snapshot that maps to Features to the emitter. A snapshot that maps to null
 * emits nothing, so the subscriber keeps waiting.
 */
public final class SectionValueListener implements m {
    @Override
    public void a(com.google.firebase.database.a_2 data) {
        j.b(data, "data");
        Features features = data.a(Features.class);
        if (features != null) {
            emitter.a(features);
        }
    }

    @Override
    public void a(com.google.firebase.database.b_2 error) {
        j.b(error, "error");
        // A cancelled read reaches the subscriber as the error's exception.
        emitter.a((Throwable) error.c());
    }

    SectionValueListener(n emitter) {
        this.emitter = emitter;
    }

    final n emitter;
}
