/*
 * Checks the launch path under Robolectric: the launcher activity must start the class named by
 * its JuHeGame.MainActivity.Path meta-data and finish itself, and that game activity, once
 * created, must get at least one event to the local report server. A channel account is preset so
 * a login needs no user input.
 */
package com.gartavia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import reportserver.ReportServer;

/** Starts the app as a phone would: the launcher splash, then the game activity it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensTheGameActivityNamedInItsMetaData() throws Exception {
        ShadowLog.stream = System.out;
        ReportServer server = new ReportServer();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Preset account: id, token and a third value the adapter hands on as the device id.
            WsdkManger.getInstance(app).account = new UserInfo("player1", "token-1", "1765900000");
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup drives create, start and resume, during which the splash starts the next
            // activity.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            String game = app.getPackageManager().getActivityInfo(splash.getComponentName(),
                    PackageManager.GET_META_DATA).metaData.getString("JuHeGame.MainActivity.Path");
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(game, next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            Robolectric.buildActivity(Class.forName(game).asSubclass(Activity.class), next).setup();
            // Events are sent from a background thread, so this pumps the main looper and polls
            // for up to 5 s.
            Wait.until(() -> !server.received.isEmpty());
        } finally {
            // Stops the server even when an assertion fails, so later tests can start their own.
            server.stop();
        }
    }
}
