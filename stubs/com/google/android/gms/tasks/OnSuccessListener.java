// Stand-in for Play services' OnSuccessListener (tasks, not served), part of the location stand-in.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
