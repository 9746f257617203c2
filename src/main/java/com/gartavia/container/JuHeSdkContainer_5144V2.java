/*
 * Adapts one channel's WsdkManger SDK to the IContainer interface that the JuHe layer drives.
 * Game-side requests for init, login, logout, payment, role data and exit become WsdkManger calls,
 * and the SDK's listener callbacks are turned back into the JuHe callback objects. onCreate must
 * run before doChannelInit, because onCreate stores the WsdkManger instance on which doChannelInit
 * registers its listeners. The listeners report through lcb and pcb, which only doChannelLogin and
 * doChannelPay set, and they share the loginSuccess flag with the login and logout methods. Role
 * and server ids cached by doChannelSubmitGameData are reused when a payment is built, and several
 * activity events are forwarded to the SDK while the rest do nothing.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.gartavia.callback.JHCommonCb;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;
import com.gartavia.utils.JuHeXmlTools;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class JuHeSdkContainer_5144V2 implements IContainer {
    /**
     * Host activity, set by onCreate and again by doChannelInit; SDK calls made from methods that
     * receive no activity parameter use this field.
     */
    private Activity activity;
    private String package_id;

    /**
     * Callbacks stored by doChannelInit, doChannelLogin and doChannelPay; the SDK listeners read
     * these fields when they fire, so results go to whichever callback was passed most recently.
     */
    private OnInitCallBack icb;
    private OnChannelLoginCallback lcb;
    private OnPayCallBack pcb;
    private JuHePayInfo payInfo;
    /**
     * Role and server details cached by doChannelSubmitGameData; they stay null until that method
     * has run, and doChannelPay reads role_id, role_level and server_id from here.
     */
    private String server_id=null,server_name=null,role_id=null,role_level=null,role_name=null;
    private int isLandScape=0;
    private String accesstokenString;
    private String userid_5144V2;
    private String username_5144V2;
    /**
     * True from a login or account-switch success until a logout; while it is true, doChannelLogin
     * does not start the SDK login.
     */
    public boolean loginSuccess=false;
    /**
     * Set only by onCreate, and doChannelInit calls methods on it, so onCreate has to run first.
     */
    private WsdkManger wsdkManger;


    @Override
    public String getChannelSdkVersion() {
        // 返回   当前  渠道  的 sdk 版本号
        return "V4";
    }

    @Override
    public void doChannelInit(final Activity activity, OnInitCallBack icb) {
        this.activity = activity;
        this.icb = icb;
        String isLandScapePlay = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(),"juhe_config.xml","JuHe_Landscape");
        if (isLandScapePlay.equals("true")) {
        }

        //初始化SDK
        Log.d("kxd","do 5144V2 init");
        package_id = JuHeXmlTools.readXmlMsg(activity,"juhe_config.xml","JuHe_Package_Id");

        //通過WsdkManger初始化SDK 開發者需按照實際流程處理相應回調
        wsdkManger.setLoginLinstener(new WsdkManger.LoginLinstener() {
            // On login, the SDK user's username fills both the channel user id and the user name,
            // its token is kept in accesstokenString, and its login time goes into the device id
            // field before the result is passed to the callback stored by doChannelLogin.
            @Override
            public void onSuccess(UserInfo channelUser) {
                loginSuccess=true;
                userid_5144V2 = channelUser.getUsername();
                accesstokenString = channelUser.getToken();
                username_5144V2 = channelUser.getUsername();
                ChannelUserInfo userInfo = new ChannelUserInfo();
                userInfo.setChannel_deviceid(channelUser.getLogin_time());
                userInfo.setChannel_token(accesstokenString);
                userInfo.setChannel_userid(userid_5144V2);
                userInfo.setChannel_username(username_5144V2);

                lcb.onLoginSuccess(userInfo);
            }

            @Override
            public void onFailed(String msg) {
                // Login failures carry the SDK message and a fixed code of "-1".
                lcb.onLoginFailed(msg,"5144V2sdk login failed","-1");
            }
        });
        //支付回调
        wsdkManger.setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String msg) {
                pcb.onPaySuccess("支付成功");
            }

            @Override
            public void onCancel(String msg) {
                // Cancellation and failure are reported the same way; the "" + msg concatenation
                // turns a null SDK message into the text "null" instead of passing null on.
                pcb.onPayFailed("" + msg, "支付取消", "");
            }

            @Override
            public void onFailed(String msg) {
                pcb.onPayFailed("" + msg, "支付取消", "");
            }
        });
        //初始化回调
        wsdkManger.setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                // Init success passes a null result object to the init callback.
                icb.onInitSuccess(null);
            }

            @Override
            public void onFailed() {
                icb.onInitFailed("", "init failed","");
            }
        });

        //登出
        wsdkManger.setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            // A completed SDK logout clears the login flag and is reported through the login
            // callback, not through an OnLogoutCallBack.
            @Override
            public void onSuccess() {
                Log.d("kxd","do 5144V2 logoutSuccess");
                loginSuccess=false;
                lcb.onLogoutSuccess("logout success");
            }

            @Override
            public void onFailed() {

            }
        });
        wsdkManger.setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            // An account switch reaches the game as a logout and then, 2000 ms later, a login with
            // the new user's details, so the game sees the two events in that order; loginSuccess
            // is set at once so doChannelLogin does not start another SDK login in between.
            @Override
            public void onSuccess(final UserInfo channelUser) {
                Log.d("kxd","do 5144V2 SwitchSuccess");
                loginSuccess=true;
                //修改成自己的切换账号的逻辑处理
                lcb.onLogoutSuccess("logout success");
                // java.util.Timer runs the task on its own background thread, so this
                // onLoginSuccess call does not arrive on the UI thread; the timer cancels itself
                // after its single run so that thread ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.d("kxd","5144v2切换账号登录=====");
                        ChannelUserInfo userInfo = new ChannelUserInfo();
                        userInfo.setChannel_deviceid(channelUser.getLogin_time());
                        userInfo.setChannel_token(channelUser.getToken());
                        userInfo.setChannel_userid(channelUser.getUsername());
                        userInfo.setChannel_username(channelUser.getUsername());
                        lcb.onLoginSuccess(userInfo);
                        timer.cancel();
                    }
                }, 2000);

            }

            @Override
            public void onFailed() {

            }
        });
        //退出游戏
        wsdkManger.setExitLinstener(new WsdkManger.ExitLinstener() {
            // A confirmed exit finishes the activity, then kills the current process and calls
            // System.exit, so no further game code runs after this callback.
            @Override
            public void onSuccess() {
                Log.e("sdk", "退出游戏");
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed() {

            }
        });
        //调用SDK初始化接口
        wsdkManger.init(activity);
    }


    @Override
    public void doChannelLogin(OnChannelLoginCallback lcb) {
        if (activity != null) {

        }

            Log.d("kxd","do 5144V2 login");
            // Stored before the SDK login starts, because the login listener reports to this
            // field.
            this.lcb = lcb;
            // While a login is active the method returns without starting the SDK login, so no
            // login callback follows.
            if(loginSuccess==false) {
                WsdkManger.getInstance(activity).login(activity);
            }
    }

    @Override
    public void doChannelSwitchAccount(OnLogoutCallBack logoutcb) {
        Log.d("kxd","do 5144V2 SwitchAccount");
        // Only asks the SDK to log out; the login flag and the callbacks are left to the listeners
        // registered in doChannelInit.
        WsdkManger.getInstance(activity).LoginOut(activity);

    }

    @Override
    public void doChannelLogout(OnLogoutCallBack logoutcb) {
        Log.d("kxd","do 5144V2 logout");
        WsdkManger.getInstance(activity).LoginOut(activity);
        // Unlike an account switch, logout clears the flag and reports success straight away,
        // without waiting for the SDK's logout listener.
        loginSuccess=false;

        logoutcb.onLogoutSuccess("logout");
    }

    @Override
    public void doChannelShowGameCenter() {

    }

    @Override
    public void doChannelShowFloat() {
        Log.d("kxd","do 5144V2 ShowFloat");
    }

    @Override
    public void onAttachedToWindow(Activity activity){
        //do nothing
    }

    @Override
    public void onConfigurationChanged(Activity activity, @NonNull Configuration newConfig){

    }

    @Override
    public void onWindowFocusChanged(Activity activity,boolean hasFocus){

    }

    @Override
    public void doChannelLogoff() {

    }

    @Override
    public void onSaveInstanceState(Activity activity,@NonNull Bundle outState){

    }

    @Override
    public void finish(Activity activity){

    }

    @Override
    public void doJuHeChannelExtendsApi(int flag, JSONObject jsondata, JHCommonCb cb) {

    }

    @Override
    public void doChannelShowFloat(Activity activity){
        Log.d("kxd","do 5144V2 ShowFloat");
    }

    @Override
    public void doChannelHideFloat() {
        Log.d("kxd","do 5144V2 HideFloat");

    }

    @Override
    public void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb) {
        Log.d("kxd","do 5144V2 Pay");

        // pcb is kept so the pay listener registered in doChannelInit can report the outcome of
        // this purchase.
        this.pcb = pcb;
        this.payInfo = payInfo;
        String juhe_order_id = payInfo.getJuHeOrderId();
        payInfo.getProductName();
        payInfo.getProductId();
        // The price string serves as both total amount and unit price; Double.parseDouble throws
        // on a null or non-numeric value before the SDK is called, while "6" and "6.00" both give
        // 6.0.
        String product_price = payInfo.getProductPrice();
        JuHeUserInfo.getInstance().getChannel_userid();
        payInfo.getJuHeOrderId();

            PayInfor payInfor = new PayInfor();

            payInfor.setAmount(Double.parseDouble(product_price));//支付金额
            payInfor.setCount(1);//购买数量

            payInfor.setPrice(Double.parseDouble(product_price));//单价
            // The JuHe order id is sent both as the CP order id and as the extra parameter.
            payInfor.setCpOrderID(juhe_order_id);//CP订单号
            payInfor.setExtrasParams(juhe_order_id);//扩展参数
            payInfor.setGameRoleBalance("10");//角色游戏币余额
            payInfor.setGoodsdesc(payInfo.getProductDesc());//商品详情
            payInfor.setGoodsID(payInfo.getProductId());//商品ID
            payInfor.setGoodsName(payInfo.getProductName());//商品名称
            payInfor.setPartyName("工会名");//帮派名称
            // Role id, server id and level come from the last doChannelSubmitGameData call, while
            // role and server names come from payInfo; without an earlier data submit the first
            // three are null.
            payInfor.setRoleId(role_id);//角色ID
            payInfor.setRoleName(payInfo.getRoleName());//角色名
            payInfor.setServerId(server_id);//服务器ID
            payInfor.setServerName(payInfo.getServerName());//区服名称
            payInfor.setUserLevel(role_level);//用户等级
            payInfor.setVipLevel("Vip等级");//VIP等级

        WsdkManger.getInstance(activity).pay(activity,payInfor);


    }


    @Override
    public void doChannelSubmitGameData(JuHeGameData gamedata, String flag) {
        Log.d("kxd","do 5144V2 SubmitGameData " + flag);
        // Every call caches the role fields whatever the flag is; only the three flags below also
        // push a RoleInfo to the SDK, and any other flag just updates the cache. A null flag
        // throws at the first equals.
        role_id = gamedata.getRoleId();
        role_level = gamedata.getRoleLevel();
        server_id = gamedata.getServerId();
        role_name = gamedata.getRoleName();
        server_name = gamedata.getServerName();
        if(flag.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)){
            RoleInfo roleInfo=new RoleInfo();
            roleInfo.setFriendlist("123");
            roleInfo.setGameRoleBalance("123");

            roleInfo.setGameRoleGender("男or女");
            roleInfo.setGameRolePower("战力999");
            roleInfo.setPartyId("工会id123");
            roleInfo.setPartyName("一号工会");
            roleInfo.setPartyRoleName("角色帮派id");

            roleInfo.setRoleName(role_name);
            roleInfo.setPartyRoleId(role_id);

            // Creation time is sent as whole seconds since the epoch, so 1700000000123 ms becomes
            // "1700000000".
            roleInfo.setRoleCreateTime(System.currentTimeMillis()/1000+"");
            roleInfo.setProfession("职业名称");
            roleInfo.setProfessionId("职业ID");
            roleInfo.setRoleLevel(role_level);
            roleInfo.setRoleId(role_id);
            roleInfo.setServerId(server_id);
            roleInfo.setServerName(server_name);
            roleInfo.setVipLevel("会员等级");

            WsdkManger.getInstance(activity).setRoleInfo(roleInfo);
        }else if(flag.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)){
            RoleInfo roleInfo=new RoleInfo();
            roleInfo.setFriendlist("123");
            roleInfo.setGameRoleBalance("123");

            roleInfo.setGameRoleGender("男or女");
            roleInfo.setGameRolePower("战力999");
            roleInfo.setPartyId("工会id123");
            roleInfo.setPartyName("一号工会");
            roleInfo.setPartyRoleName("角色帮派id");

            roleInfo.setRoleName(role_name);
            roleInfo.setPartyRoleId(role_id);
            roleInfo.setRoleCreateTime(System.currentTimeMillis()/1000+"");
            roleInfo.setProfession("职业名称");
            roleInfo.setProfessionId("职业ID");
            roleInfo.setRoleLevel(role_level);
            roleInfo.setRoleId(role_id);
            roleInfo.setServerId(server_id);
            roleInfo.setServerName(server_name);
            roleInfo.setVipLevel("会员等级");
            WsdkManger.getInstance(activity).setRoleInfo(roleInfo);
        }else if(flag.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)){
        RoleInfo roleInfo=new RoleInfo();
        roleInfo.setFriendlist("123");
        roleInfo.setGameRoleBalance("123");

        roleInfo.setGameRoleGender("男or女");
        roleInfo.setGameRolePower("战力999");
        roleInfo.setPartyId("工会id123");
        roleInfo.setPartyName("一号工会");
        roleInfo.setPartyRoleName("角色帮派id");

        roleInfo.setRoleName(role_name);
        roleInfo.setPartyRoleId(role_id);
        roleInfo.setRoleCreateTime(System.currentTimeMillis()/1000+"");
        roleInfo.setProfession("职业名称");
        roleInfo.setProfessionId("职业ID");
        roleInfo.setRoleLevel(role_level);
        roleInfo.setRoleId(role_id);
        roleInfo.setServerId(server_id);
        roleInfo.setServerName(server_name);
        roleInfo.setVipLevel("会员等级");
            WsdkManger.getInstance(activity).setRoleInfo(roleInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the stored activity field, as onNewIntent and onRequestPermissionsResult also do,
        // because these methods receive no activity.
        WsdkManger.getInstance(activity).onActivityResult( requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Lifecycle calls that receive an activity pass it on to the SDK rather than using the
        // stored field.
        WsdkManger.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        WsdkManger.getInstance(activity).onNewIntent(intent);
    }


    @Override
    public void onPause(Activity activity) {
        WsdkManger.getInstance(activity).onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        WsdkManger.getInstance(activity).onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        WsdkManger.getInstance(activity).onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        WsdkManger.getInstance(activity).onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        WsdkManger.getInstance(activity).onStop(activity);
    }


    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        // Stores the SDK manager that doChannelInit needs, which is why this has to run before
        // doChannelInit.
        wsdkManger = WsdkManger.getInstance(activity);
       wsdkManger.onCreate(activity);
    }

    @Override
    public void doChannelAppExit(final OnAppExitCallBack exit) {
        // Shows the SDK's exit dialog; the process ends through the exit listener, and the
        // OnAppExitCallBack passed in is not called here.
        WsdkManger.getInstance(activity).showExitDialod(activity);
    }

    @Override
    public void doChannelShiMing(int type,OnShiMingCallBack smcb) {
        //do nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("kxd","channel onRequestPermissionsResult");
        WsdkManger.getInstance(activity).onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
