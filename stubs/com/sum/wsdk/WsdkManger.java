// Stand-in for the 5144 channel SDK (a sign-in and billing service that can't be had here). It answers
// at once: login signs in the account handed to it, pay answers unpaid unless a test sets paid, and
// the exit dialog stands for the user confirming. The lifecycle calls do nothing.
package com.sum.wsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

public class WsdkManger {
    public interface InitLinstener { void onSuccess(); void onFailed(); }
    public interface LoginLinstener { void onSuccess(UserInfo userInfo); void onFailed(String msg); }
    public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
    public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
    public interface ExitLinstener { void onSuccess(); void onFailed(); }
    public interface PayLinstener { void onSuccess(String msg); void onCancel(String msg); void onFailed(String msg); }

    private static WsdkManger instance;
    /** What the user would enter in the channel's login screen; null: no account. */
    public UserInfo account;
    public boolean paid;
    public PayInfor lastPay;
    public RoleInfo lastRole;
    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private ExitLinstener exitLinstener;
    private PayLinstener payLinstener;

    public static synchronized WsdkManger getInstance(Context context) {
        if (instance == null) {
            instance = new WsdkManger();
        }
        return instance;
    }

    public void setInitLinstener(InitLinstener l) { initLinstener = l; }
    public void setLoginLinstener(LoginLinstener l) { loginLinstener = l; }
    public void setLoginOutLinstener(LoginOutLinstener l) { loginOutLinstener = l; }
    public void setSwitchUserLinstener(SwitchUserLinstener l) { switchUserLinstener = l; }
    public void setExitLinstener(ExitLinstener l) { exitLinstener = l; }
    public void setPayLinstener(PayLinstener l) { payLinstener = l; }

    public void init(Activity activity) {
        initLinstener.onSuccess();
    }

    public void login(Activity activity) {
        if (account == null) {
            loginLinstener.onFailed("no account");
        } else {
            loginLinstener.onSuccess(account);
        }
    }

    public void LoginOut(Activity activity) {
        loginOutLinstener.onSuccess();
    }

    /** Stands for a switch the user makes in the channel's own account screen. */
    public void switchAccount(UserInfo userInfo) {
        account = userInfo;
        switchUserLinstener.onSuccess(userInfo);
    }

    public void pay(Activity activity, PayInfor payInfor) {
        lastPay = payInfor;
        if (paid) {
            payLinstener.onSuccess(payInfor.cpOrderID);
        } else {
            payLinstener.onFailed("unpaid");
        }
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        lastRole = roleInfo;
    }

    public void showExitDialod(Activity activity) {
        exitLinstener.onSuccess();
    }

    public void onCreate(Activity activity) {}
    public void onStart(Activity activity) {}
    public void onResume(Activity activity) {}
    public void onPause(Activity activity) {}
    public void onStop(Activity activity) {}
    public void onRestart(Activity activity) {}
    public void onDestroy(Activity activity) {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
