// Short name of Crashlytics' Answers kit, part of the Answers stand-in (not served): keeps the
// logged events in memory; nothing is sent anywhere. c() is getInstance (the kit Fabric was
// started with), a(m) is logCustom.
package com.crashlytics.android.a;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 extends Kit {

    private final List<m> events = new ArrayList<>();

    public static b_2 c() {
        return Fabric.getKit(b_2.class);
    }

    public synchronized void a(m event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        events.add(event);
    }

    public synchronized List<m> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
