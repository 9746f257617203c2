/*
 * Turns one named event and its properties into a JSON body, posts it from a new background thread
 * and hands the result to a ReportCallback on the main thread. report builds the body from the
 * shared ReportManager config; send does the HTTP round trip and is also what SessionManager uses
 * to resend. On failure, fail stores the exact body as pending before telling the callback, so a
 * later resend carries the original time and properties. The URL is looked up again on every send.
 */
package com.velretia.sdk.report.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.velretia.sdk.common.modle.SdkConfig;
import com.velretia.sdk.report.ReportManager;
import com.velretia.sdk.report.core.callback.ReportCallback;
import com.velretia.sdk.report.core.model.ReportResponse;
import com.velretia.sdk.util.tools.StorageHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Posts events as JSON to the report URL named by the application meta-data report_url. An event
 * that fails is kept pending in StorageHelper.
 */
public class EventReporter {
    private final Context context;
    /**
     * Bound to the main looper so callbacks run on the UI thread whichever worker thread finished
     * the request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventReporter(Context context) {
        // Keeps only the application context, so a reporter built from an activity does not hold
        // that activity.
        this.context = context.getApplicationContext();
    }

    /**
     * ReportManager's config must already be set; a null config throws NullPointerException here,
     * on the caller's thread, before any thread starts.
     */
    public void report(Context context, String event, HashMap<String, Object> props, ReportCallback callback) {
        SdkConfig config = ReportManager.getInstance().config;
        String body;
        try {
            // The body, including its time, is fixed on the caller's thread at the moment of the
            // call, not when it is sent.
            body = new JSONObject().put("appId", config.getAppId()).put("appKey", config.getAppKey())
                    .put("event", event).put("properties", new JSONObject(props))
                    .put("time", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so a body that can't be built fails at once and is never stored
            // as pending.
            throw new IllegalArgumentException(e);
        }
        // Each call starts its own thread, so two quick events may reach the server in either
        // order.
        new Thread(() -> {
            try {
                ReportResponse response = send(body);
                // Only 200 counts as success; any other code, such as 201 or 500, goes to fail
                // with that code and the body's status field as the message.
                if (response.getCode() == HttpURLConnection.HTTP_OK) {
                    handler.post(() -> callback.onSuccess(response));
                } else {
                    fail(body, callback, response.getCode(), response.getStatus());
                }
            } catch (IOException | JSONException e) {
                // An unreachable server, or an answer body that is not JSON even with code 200,
                // gives code -1 with the exception text.
                fail(body, callback, -1, e.toString());
            }
        }).start();
    }

    private void fail(String body, ReportCallback callback, int code, String message) {
        // Stored before the callback is posted, so when onFailure runs the body already counts in
        // getPendingCount.
        StorageHelper.getInstance(context).addPending(body);
        handler.post(() -> callback.onFailure(code, message));
    }

    /**
     * Posts one event body and returns the server's answer; throws when the server can't be reached.
     */
    public ReportResponse send(String body) throws IOException, JSONException {
        String url;
        try {
            // Read from the manifest meta-data on every call.
            url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("report_url");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Five seconds to connect and five per read, so a dead server fails the thread in bounded
        // time instead of hanging it.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // Enabling output makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // For codes of 400 and above the server's body is on the error stream; getInputStream
        // would throw instead.
        InputStream answer = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = answer) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
        }
        // The answer must parse as JSON; otherwise ReportResponse throws JSONException, which
        // report turns into code -1.
        return new ReportResponse(code, text.toString("UTF-8"));
    }
}
