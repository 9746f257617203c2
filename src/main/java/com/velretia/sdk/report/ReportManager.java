/*
 * Process-wide singleton that sends analytics events through an EventReporter. init builds the
 * SdkConfig, keeps the context, sends an APP_LAUNCH event and then starts uploading previously
 * stored pending events. reportEvent only sends events after init has run with a non-null context.
 * Success is logged, and toasts appear only when debug mode is on.
 */
package com.velretia.sdk.report;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.velretia.sdk.common.modle.SdkConfig;
import com.velretia.sdk.report.core.EventReporter;
import com.velretia.sdk.report.core.callback.ReportCallback;
import com.velretia.sdk.report.core.model.ReportResponse;
import com.velretia.sdk.util.tools.LogUtil;
import com.velretia.sdk.util.tools.SessionManager;
import com.velretia.sdk.util.tools.StorageHelper;

import java.util.HashMap;

public class ReportManager {
    private static ReportManager instance;
    public SdkConfig config = null;

    private Context context;

    private boolean initialized = false;
    private boolean debugEnabled;

    private EventReporter reporter;

    private static ReportManager createInstance() {
        synchronized (ReportManager.class) {
            if (instance == null) {
                instance = new ReportManager();
            }
        }
        return instance;
    }

    public static ReportManager getInstance() {
        // Unlocked fast path; createInstance checks again under the class lock, so concurrent
        // first calls still share one instance.
        if (instance == null) {
            return createInstance();
        }

        return instance;
    }

    public void initConfig(Context context, String appid, String appkey) {
        SdkConfig.Builder builder = new SdkConfig.Builder();
        config = builder
                .setAppId(appid)
                .setAppKey(appkey)
                .build();
    }

    public void init(Context context, String appId, String appkey) {
        // The config is built even when context is null, so a null context leaves the config set
        // while the manager stays uninitialized and reportEvent does nothing.
        initConfig(context, appId, appkey);


        if (context == null) {
            return;
        }

        this.context = context;

        //初始化上报类
        if (reporter == null) {
            reporter = new EventReporter(context);
        }

        //发送事件
        HashMap<String, Object> properties = new HashMap<>();

        reporter.report(context, "APP_LAUNCH", properties, new ReportCallback() {
            @Override
            public void onFailure(int code, String message) {
                if (debugEnabled) {
                    Toast.makeText(ReportManager.this.context, "初始化失败: " + message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(ReportResponse response) {
                // Only a status of exactly "success" counts; a null response or any other status
                // is ignored without a log or toast.
                if (response != null && !TextUtils.isEmpty(response.getStatus()) && response.getStatus().equals("success")) {
                    LogUtil.log("success requestId:" + response.getRequestId());
                    if (debugEnabled) {
                        Toast.makeText(ReportManager.this.context, "初始化成功", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Set right after the launch event is dispatched, not when it succeeds, so reportEvent
        // works even if APP_LAUNCH fails.
        initialized = true;

        //把以前未发送的Event 发送
        if (StorageHelper.getInstance(this.context).getPendingCount() > 0 && !SessionManager.getInstance(this.context).uploading) {
            SessionManager.getInstance(this.context).uploadPending();
        }
    }

    public void reportEvent(String eventName, HashMap<String, Object> properties) {
        // Events reported before init has run are dropped, neither stored nor sent.
        if (initialized == false) {
            return;
        }

        if (reporter == null) {
            reporter = new EventReporter(context);
        }

        reporter.report(context, eventName, properties, new ReportCallback() {
            @Override
            public void onFailure(int code, String message) {
                if (debugEnabled) {
                    Toast.makeText(ReportManager.this.context, "上报失败: " + message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(ReportResponse response) {
                if (response != null && !TextUtils.isEmpty(response.getStatus()) && response.getStatus().equals("success")) {
                    LogUtil.log("Event事件上传成功:" + response.toString());
                    if (debugEnabled) {
                        Toast.makeText(ReportManager.this.context, "上报成功", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * The callbacks read debugEnabled when they fire, so changing it also affects reports already
     * in flight.
     */
    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }
}
