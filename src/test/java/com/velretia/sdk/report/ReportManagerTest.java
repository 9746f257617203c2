/*
 * Exercises ReportManager end to end against a local ReportServer that records each JSON body it
 * receives. setUp clears the static singletons by reflection so each test starts with a new
 * manager, config and storage handle.
 */
package com.velretia.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gartavia.container.Wait;
import com.velretia.sdk.util.tools.SessionManager;
import com.velretia.sdk.util.tools.StorageHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        // Each of these classes must keep a static field named instance, or getDeclaredField
        // throws NoSuchFieldException and setUp fails.
        for (Class<?> singleton : new Class<?>[] {ReportManager.class, StorageHelper.class, SessionManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = new ReportServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initSendsTheLaunchEventAndToastsInDebug() throws Exception {
        ReportManager.getInstance().setDebugEnabled(true);
        ReportManager.getInstance().init(app, "app-1", "key-1");
        // The test treats the init toast as proof the launch event arrived, reading
        // received.get(0) right after it.
        Wait.until(() -> "初始化成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("APP_LAUNCH", server.received.get(0).getString("event"));
        assertEquals("app-1", server.received.get(0).getString("appId"));
    }

    @Test
    public void withoutContextNothingIsSentAndEventsAreDropped() throws Exception {
        ReportManager.getInstance().init(null, "app-1", "key-1");
        ReportManager.getInstance().reportEvent("level_up", new HashMap<>());
        // With a null context nothing is expected to be sent; the sleep only gives any stray
        // thread time to post.
        Thread.sleep(500);
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void reportedEventArrivesWithItsProperties() throws Exception {
        ReportManager.getInstance().init(app, "app-1", "key-1");
        HashMap<String, Object> props = new HashMap<>();
        props.put("level", 5);
        ReportManager.getInstance().reportEvent("level_up", props);
        // Two bodies, APP_LAUNCH and the event; their threads may finish in either order, so the
        // event is picked by name.
        Wait.until(() -> server.received.size() == 2);
        JSONObject event = server.received.get(0).getString("event").equals("level_up")
                ? server.received.get(0) : server.received.get(1);
        assertEquals(5, event.getJSONObject("properties").getInt("level"));
    }

    @Test
    public void eventsKeptWhileTheServerIsDownAreSentByALaterInit() throws Exception {
        // The server is stopped first, so both the launch event and "buy" fail: two failure toasts
        // in debug and two pending bodies.
        server.stop();
        ReportManager.getInstance().setDebugEnabled(true);
        ReportManager.getInstance().init(app, "app-1", "key-1");
        ReportManager.getInstance().reportEvent("buy", new HashMap<>());
        StorageHelper storage = StorageHelper.getInstance(app);
        // onFailure runs after addPending, so once both toasts show, both bodies are stored.
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, storage.getPendingCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("失败"));
        server = new ReportServer();
        ReportManager.getInstance().init(app, "app-1", "key-1");
        // The second init is expected to resend both pending bodies and send a new launch event,
        // three bodies in all, and to empty storage.
        Wait.until(() -> storage.getPendingCount() == 0 && server.received.size() == 3);
    }
}
