/*
 * Receives the result of one container payment request.
 */
package com.gartavia.callback;

public interface OnPayCallBack {
    void onPaySuccess(String msg);

    void onPayFailed(String msg, String desc, String code);
}
