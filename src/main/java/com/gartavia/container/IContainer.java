/*
 * Declares every call a game makes on one channel adapter: init, login, account switch, logout,
 * payment, role-data submission, exit and a generic extension call, each answering through its own
 * callback type, plus a pass-through for each Activity lifecycle event. Both the tests and the
 * game activity create an adapter, call onCreate and then doChannelInit, and the game logs in only
 * from onInitSuccess. The game forwards its own lifecycle callbacks to the matching methods here.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gartavia.callback.JHCommonCb;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

import org.json.JSONObject;

/**
 * What the game calls on a channel adapter.
 */
public interface IContainer {
    String getChannelSdkVersion();

    void doChannelInit(Activity activity, OnInitCallBack icb);

    void doChannelLogin(OnChannelLoginCallback lcb);

    /**
     * The tests expect one logout callback at once, another when the channel itself switches, and
     * later a login of the new account through the callback given to doChannelLogin.
     */
    void doChannelSwitchAccount(OnLogoutCallBack logoutcb);

    void doChannelLogout(OnLogoutCallBack logoutcb);

    void doChannelShowGameCenter();

    void doChannelShowFloat();

    void doChannelShowFloat(Activity activity);

    void doChannelHideFloat();

    void doChannelLogoff();

    void doJuHeChannelExtendsApi(int flag, JSONObject jsondata, JHCommonCb cb);

    void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb);

    /**
     * The tests expect only the three JuHeConstants flags to reach the channel, while data sent
     * with any flag still becomes the role data used by a later doChannelPay.
     */
    void doChannelSubmitGameData(JuHeGameData gamedata, String flag);

    /**
     * The tested adapter finishes the current activity and then exits the process with status 0;
     * the callback may be null.
     */
    void doChannelAppExit(OnAppExitCallBack exit);

    void doChannelShiMing(int type, OnShiMingCallBack smcb);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onAttachedToWindow(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onBackPressed(Activity activity);

    void finish(Activity activity);
}
