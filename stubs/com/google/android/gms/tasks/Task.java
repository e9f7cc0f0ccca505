package com.google.android.gms.tasks;

/** Stand-in for Google Play services' Task: only named as a return type, never run. */
public abstract class Task<TResult> {
}
