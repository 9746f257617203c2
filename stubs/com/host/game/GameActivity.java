// Stand-in for the host game's main activity (the game is the host's program): it joins the channel
// adapter and the report SDK as a game does and logs what the callbacks bring.
package com.host.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_5144V2;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.velretia.sdk.report.ReportManager;

public class GameActivity extends Activity {
    private static final String TAG = "GameActivity";
    private final IContainer container = new JuHeSdkContainer_5144V2();

    private final OnChannelLoginCallback loginCallback = new OnChannelLoginCallback() {
        @Override
        public void onLoginSuccess(ChannelUserInfo user) {
            Log.d(TAG, "login success: " + user.getChannel_userid());
        }

        @Override
        public void onLoginFailed(String msg, String desc, String code) {
            Log.d(TAG, "login failed: " + msg + " (" + code + ")");
        }

        @Override
        public void onLogoutSuccess(String msg) {
            Log.d(TAG, "logout: " + msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JuHeSdk.getInstance().setCurrentActivity(this);
        ReportManager.getInstance().init(this, "game-app", "game-key");
        container.onCreate(this);
        container.doChannelInit(this, new OnInitCallBack() {
            @Override
            public void onInitSuccess(String msg) {
                Log.d(TAG, "channel init success");
                container.doChannelLogin(loginCallback);
            }

            @Override
            public void onInitFailed(String msg, String desc, String code) {
                Log.d(TAG, "channel init failed: " + desc);
            }
        });
    }

    @Override
    protected void onStart() { super.onStart(); container.onStart(this); }
    @Override
    protected void onResume() { super.onResume(); container.onResume(this); }
    @Override
    protected void onPause() { container.onPause(this); super.onPause(); }
    @Override
    protected void onStop() { container.onStop(this); super.onStop(); }
    @Override
    protected void onRestart() { super.onRestart(); container.onRestart(this); }
    @Override
    protected void onDestroy() { container.onDestroy(this); super.onDestroy(); }
    @Override
    protected void onNewIntent(Intent intent) { super.onNewIntent(intent); container.onNewIntent(intent); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        container.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        container.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
