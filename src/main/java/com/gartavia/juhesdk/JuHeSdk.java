package com.gartavia.juhesdk;

import android.app.Activity;

/**
 * JuHe entry point; holds the game's current activity for the channel containers.
 */
public class JuHeSdk {
    private static final JuHeSdk instance = new JuHeSdk();
    private Activity currentActivity;

    public static JuHeSdk getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
