package com.velretia.sdk.report.core.callback;

import com.velretia.sdk.report.core.model.ReportResponse;

/**
 * Called on the main thread with the server's answer. The code is the HTTP status, or -1 when the
 * server could not be reached.
 */
public interface ReportCallback {
    void onFailure(int code, String message);

    void onSuccess(ReportResponse response);
}
