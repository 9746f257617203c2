/*
 * Keeps the JSON bodies of failed events as one string set in private SharedPreferences;
 * EventReporter adds to it and SessionManager reads and removes. Each change reads the set, edits
 * a copy and writes it back synchronously under the instance lock, so concurrent adds and removes
 * don't lose each other's entries.
 */
package com.velretia.sdk.util.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The events that could not be sent, kept on the device as their JSON bodies.
 */
public class StorageHelper {
    private static final String KEY = "pending";
    private static StorageHelper instance;
    private final SharedPreferences prefs;

    private StorageHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("velretia_report", Context.MODE_PRIVATE);
    }

    public static synchronized StorageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StorageHelper(context);
        }
        return instance;
    }

    public synchronized Set<String> getPending() {
        // Copied because Android forbids changing the set getStringSet returns; identical bodies
        // collapse into a single entry.
        return new HashSet<>(prefs.getStringSet(KEY, Collections.<String>emptySet()));
    }

    public int getPendingCount() {
        return getPending().size();
    }

    public synchronized void addPending(String event) {
        Set<String> pending = getPending();
        pending.add(event);
        // commit writes before returning, so a count read right after matches what is stored.
        prefs.edit().putStringSet(KEY, pending).commit();
    }

    public synchronized void removePending(String event) {
        Set<String> pending = getPending();
        pending.remove(event);
        prefs.edit().putStringSet(KEY, pending).commit();
    }
}
