package pl.welratec.woodstock.config.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.database.m;

import io.reactivex.SingleEmitter;
import pl.welratec.woodstock.config.Features;

/**
 * Passes the first snapshot that maps to Features to the emitter. A snapshot that maps to null
 * emits nothing, so the subscriber keeps waiting.
 */
public final class SectionValueListener implements m {
    @Override
    public void a(com.google.firebase.database.a_2 data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Features features = data.a(Features.class);
        if (features != null) {
            emitter.onSuccess(features);
        }
    }

    @Override
    public void a(com.google.firebase.database.b_2 error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // A cancelled read reaches the subscriber as the error's exception.
        emitter.onError((Throwable) error.c());
    }

    SectionValueListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    final SingleEmitter emitter;
}
