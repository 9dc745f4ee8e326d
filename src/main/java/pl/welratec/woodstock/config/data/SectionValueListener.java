/*
 * Bridges a Firebase value listener to a Single emitter. A snapshot deserialized into Features
 * completes it with success, and a cancelled read fails it with the error's exception. A snapshot
 * whose value maps to null emits nothing, so the Single waits for a later change.
 */
package pl.welratec.woodstock.config.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.SingleEmitter;
import pl.welratec.woodstock.config.Features;

public final class SectionValueListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Features features = data.getValue(Features.class);
        if (features != null) {
            emitter.onSuccess(features);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        emitter.onError(error.toException());
    }

    SectionValueListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    final SingleEmitter emitter;
}
