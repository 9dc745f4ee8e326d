// Short name of Play services' OnSuccessListener (tasks), part of the location stand-in: a(T) is
// onSuccess.
package com.google.android.gms.f;

public interface e<T> {

    void a(T result);
}
