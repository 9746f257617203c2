/*
 * Parses the report server's answer body once, at construction, keeping only the HTTP code and two
 * string fields.
 */
package com.velretia.sdk.report.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report server's answer: its HTTP code and the status and requestId of its JSON body.
 */
public class ReportResponse {
    private final int code;
    private final String status;
    private final String requestId;

    /**
     * Throws JSONException when the body is not a JSON object, an empty body included; a missing
     * status or requestId becomes the empty string through optString.
     */
    public ReportResponse(int code, String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        this.code = code;
        status = json.optString("status");
        requestId = json.optString("requestId");
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "ReportResponse{code=" + code + ", status=" + status + ", requestId=" + requestId + "}";
    }
}
