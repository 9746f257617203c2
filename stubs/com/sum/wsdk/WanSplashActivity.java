// Stand-in for the 5144 channel's splash screen: it shows no art and ends its splash once created.
package com.sum.wsdk;

import android.app.Activity;
import android.os.Bundle;

public abstract class WanSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashStop();
    }

    public abstract void onSplashStop();
}
