/*
 * Drives the channel adapter JuHeSdkContainer_5144V2 against a WsdkManger whose account, paid
 * flag, last role and last order the tests set or read directly. The test class is itself every
 * callback, and each callback appends a short tag to calls, so a test checks an exact sequence.
 * setUp always leaves "init" as the first entry. Role data, orders and exit are checked through
 * what the channel recorded and through the activity's state.
 */
package com.gartavia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric supplies a real Activity and main looper, so the adapter runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class JuHeSdkContainerTest implements OnInitCallBack, OnChannelLoginCallback, OnLogoutCallBack, OnPayCallBack {
    /**
     * A thread-safe list, because callbacks may append from another thread while Wait reads it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private volatile ChannelUserInfo user;
    private Activity activity;
    private WsdkManger channel;
    /**
     * A field initializer, and JUnit makes a new test instance per test, so each test gets a fresh
     * adapter.
     */
    private final JuHeSdkContainer_5144V2 container = new JuHeSdkContainer_5144V2();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the test activity as JuHeSdk's current activity; the exit test later expects
        // this activity to be finishing.
        JuHeSdk.getInstance().setCurrentActivity(activity);
        channel = WsdkManger.getInstance(activity);
        // setUp resets the account, paid flag and last role so no test sees another's channel
        // state.
        channel.account = new UserInfo("player1", "token-1", "1765900000");
        channel.paid = false;
        channel.lastRole = null;
        container.onCreate(activity);
        // Init answers before returning: initAnswersSuccess finds "init" without waiting.
        container.doChannelInit(activity, this);
    }

    @Test
    public void initAnswersSuccess() {
        assertEquals(Arrays.asList("init"), calls);
        assertEquals("V4", container.getChannelSdkVersion());
    }

    @Test
    public void loginHandsOnTheChannelAccount() {
        container.doChannelLogin(this);
        assertEquals("player1", user.getChannel_userid());
        // UserInfo carries only three values, so the user name is expected to repeat the account
        // id.
        assertEquals("player1", user.getChannel_username());
        assertEquals("token-1", user.getChannel_token());
        assertEquals("1765900000", user.getChannel_deviceid());
    }

    @Test
    public void loginWithoutAccountFailsWithCodeMinusOne() {
        channel.account = null;
        container.doChannelLogin(this);
        // Index 1 because index 0 is setUp's "init"; the message is "no account" and the code
        // "-1".
        assertEquals("loginFailed no account -1", calls.get(1));
    }

    @Test
    public void logoutTellsItsCallbackAtOnceAndLetsLoginOpenAgain() {
        container.doChannelLogin(this);
        container.doChannelLogin(this);
        container.doChannelLogout(this);
        container.doChannelLogin(this);
        // Only the sequence is fixed: a second login while logged in adds no second "login
        // player1", both "logout" entries are present by the time doChannelLogout returns, and a
        // login after it succeeds again.
        assertEquals(Arrays.asList("init", "login player1", "logout", "logout", "login player1"), calls);
    }

    @Test
    public void switchLogsOutThenLogsTheNewAccountInLater() throws Exception {
        container.doChannelLogin(this);
        calls.clear();
        container.doChannelSwitchAccount(this);
        assertEquals(Arrays.asList("logout"), calls);
        channel.switchAccount(new UserInfo("player2", "token-2", "1765900100"));
        // The channel's own switch adds a second logout synchronously; the new account's login
        // arrives only later, hence the wait.
        assertEquals(Arrays.asList("logout", "logout"), calls);
        Wait.until(() -> calls.contains("login player2"));
        // The token shows that the stored user is the new account, not the previous one.
        assertEquals("token-2", user.getChannel_token());
    }

    @Test
    public void roleDataReachesTheChannelForItsThreeFlagsOnly() {
        container.doChannelSubmitGameData(gameData("r0", "1"), "exitGame");
        // A flag outside the three constants must leave the channel's lastRole untouched.
        assertNull(channel.lastRole);
        for (String flag : new String[] {JuHeConstants.JUHE_DATA_CREATE_ROLE, JuHeConstants.JUHE_DATA_ROLE_LEVELUP,
                JuHeConstants.JUHE_DATA_ROLE_LOGIN}) {
            // roleId differs per flag, so each assertion proves that flag's own call was
            // forwarded.
            container.doChannelSubmitGameData(gameData("r-" + flag, "7"), flag);
            assertEquals("r-" + flag, channel.lastRole.roleId);
            assertEquals("7", channel.lastRole.roleLevel);
            assertEquals("s1", channel.lastRole.serverId);
        }
    }

    @Test
    public void payBuildsTheOrderFromThePriceAndLastRoleDataAndAnswersUnpaid() {
        container.doChannelSubmitGameData(gameData("r1", "10"), JuHeConstants.JUHE_DATA_CREATE_ROLE);
        // This flag never reaches the channel, yet the order below carries its role "r2" and level
        // "11".
        container.doChannelSubmitGameData(gameData("r2", "11"), "exitGame");
        JuHePayInfo pay = new JuHePayInfo();
        pay.setProductPrice("6.00");
        pay.setJuHeOrderId("order-1");
        container.doChannelPay(pay, this);
        PayInfor order = channel.lastPay;
        // "6.00" must give exactly 6.0, since the delta is 0.
        assertEquals(6.0, order.amount, 0);
        assertEquals(6.0, order.price, 0);
        assertEquals(1, order.count);
        assertEquals("order-1", order.cpOrderID);
        assertEquals("order-1", order.extrasParams);
        assertEquals("r2", order.roleId);
        assertEquals("11", order.userLevel);
        assertEquals("s1", order.serverId);
        // With paid false the answer is onPayFailed with message "unpaid".
        assertEquals("payFailed unpaid", calls.get(1));
        channel.paid = true;
        container.doChannelPay(pay, this);
        // The same request with paid true gives paySuccess, at index 2.
        assertEquals("paySuccess", calls.get(2));
    }

    @Test
    public void exitFinishesTheActivityAndEndsTheProcess() {
        // Turns System.exit into a SecurityException so the JVM running the tests survives; the
        // empty checkPermission lets this manager be installed and later removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // Null callback: exit must work without one.
            container.doChannelAppExit(null);
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without it.
            System.setSecurityManager(null);
        }
        // Checked after the exit attempt, so the activity must already be finishing before
        // System.exit is reached.
        assertTrue(activity.isFinishing());
    }

    /**
     * Only id, level and server "s1" are set; the other fields stay null.
     */
    private static JuHeGameData gameData(String roleId, String level) {
        JuHeGameData data = new JuHeGameData();
        data.setRoleId(roleId);
        data.setRoleLevel(level);
        data.setServerId("s1");
        return data;
    }

    @Override
    public void onInitSuccess(String msg) {
        calls.add("init");
    }

    @Override
    public void onInitFailed(String msg, String desc, String code) {
        calls.add("initFailed");
    }

    @Override
    public void onLoginSuccess(ChannelUserInfo userInfo) {
        user = userInfo;
        calls.add("login " + userInfo.getChannel_userid());
    }

    @Override
    public void onLoginFailed(String msg, String desc, String code) {
        // Records msg and code but not desc, so tests match only those two.
        calls.add("loginFailed " + msg + " " + code);
    }

    @Override
    public void onLogoutSuccess(String msg) {
        calls.add("logout");
    }

    @Override
    public void onPaySuccess(String msg) {
        calls.add("paySuccess");
    }

    @Override
    public void onPayFailed(String msg, String desc, String code) {
        calls.add("payFailed " + msg);
    }
}
