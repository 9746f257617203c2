/*
 * Resends every stored event body on one background thread, in no fixed order, dropping each that
 * the server answers with 200. A non-200 answer leaves that body stored and moves on, while the
 * first exception ends the pass with the rest still stored.
 */
package com.velretia.sdk.util.tools;

import android.content.Context;

import com.velretia.sdk.report.core.EventReporter;

import java.net.HttpURLConnection;

/**
 * Sends the pending events again, one at a time, dropping each that the server takes.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Context context;
    public volatile boolean uploading = false;

    private SessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public void uploadPending() {
        // Set before the thread starts, so a caller reading it right after this call sees true
        // until the pass ends.
        uploading = true;
        new Thread(() -> {
            StorageHelper storage = StorageHelper.getInstance(context);
            EventReporter reporter = new EventReporter(context);
            try {
                // getPending returns a copy, so removing entries inside the loop does not disturb
                // the iteration.
                for (String event : storage.getPending()) {
                    if (reporter.send(event).getCode() == HttpURLConnection.HTTP_OK) {
                        storage.removePending(event);
                    }
                }
            } catch (Exception e) {
                LogUtil.log("pending upload stopped: " + e);
            } finally {
                uploading = false;
            }
        }).start();
    }
}
