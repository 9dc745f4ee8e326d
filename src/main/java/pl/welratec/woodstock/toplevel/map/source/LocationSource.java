/*
 * Wraps the fused location provider's last known location in RxJava Singles, one without a filter
 * and one limited by accuracy. Both look up the activity when subscribed, so each subscription
 * makes a fresh request.
 */
package pl.welratec.woodstock.toplevel.map.source;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.ref.WeakReference;

import pl.welratec.woodstock.toplevel.map.contract.LocationProvider;

/**
 * Provides the last known device location.
 */
public class LocationSource implements LocationProvider {

    /**
     * Held weakly so that a source still in use does not keep the activity in memory; the
     * reference is read at subscription time.
     */
    private WeakReference<Activity> activityRef;

    public LocationSource(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Emits the last known location when one is available.
     * @return last known Location
     */
    @Override
    public Single<Location> observeLocation() {
        return Single.create((SingleOnSubscribe<Location>) emitter -> {
            // Because the success listener is registered with the activity, the Tasks API removes
            // it when the activity stops; a null last location emits nothing, which leaves the
            // Single without a value.
            LocationServices.getFusedLocationProviderClient(activityRef.get()).getLastLocation()
                    .addOnSuccessListener(activityRef.get(), (OnSuccessListener<Location>) location -> {
                        if (location != null) {
                            emitter.onSuccess(location);
                        }
                    });
        });
    }

    /**
     * Emits the last known location only when its accuracy is within the given limit.
     */
    @Override
    public Single<Location> observeLocationWithAccuracy(int accuracy) {
        return Single.create((SingleOnSubscribe<Location>) emitter -> {
            LocationServices.getFusedLocationProviderClient(activityRef.get()).getLastLocation()
                    .addOnSuccessListener(activityRef.get(), (OnSuccessListener<Location>) location -> {
                        // Accuracy is the reported radius in meters: with a limit of 50, a fix of
                        // 30 m is emitted, while a fix of 80 m or one without accuracy is not.
                        if (location != null && location.hasAccuracy() && location.getAccuracy() <= accuracy) {
                            emitter.onSuccess(location);
                        }
                    });
        });
    }
}
