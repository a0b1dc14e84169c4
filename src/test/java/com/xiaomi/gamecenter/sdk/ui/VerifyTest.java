/*
 * Tests MiVerifyActivity and VerifyStateTask against an AccountServer on the port given by the
 * mi_account_server setting, with player 42 registered as verified. Each test starts with no
 * anti-addiction info and one listener that appends onSuccess or onFailure to heard; tearDown
 * stops the server and clears the listeners. A result delivered through the page's MiVerify bridge
 * must notify the listener once, empty the listener list and finish the activity. On success the
 * verified state then arrives asynchronously in MiAntiSDK. Calling VerifyStateTask directly covers
 * a player the server does not list and a server that does not answer.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.game.hdcq.xzfc.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import accountserver.AccountServer;

/** Real-name verification against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    private String serverUrl;

    private AccountServer server;

    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The game's start sets the app info.
        Robolectric.buildActivity(MainActivity.class).setup();
        serverUrl = MiCommplatform.getSetting(RuntimeEnvironment.getApplication(), "mi_account_server");
        // Only the port is taken from the configured URL, so the activity's requests reach this
        // server.
        server = new AccountServer(Uri.parse(serverUrl).getPort());
        server.addVerified("42");
        // Starting from null lets the later checks on getAntiInfo see only what the test under way
        // stored.
        MiAntiSDK.setAntiInfo(null);
        VerifyID.addListener(new OnRealNameVerifyProcessListener() {
            public void closeProgress() {
            }

            public void onFailure() {
                heard.add("onFailure");
            }

            public void onSuccess() {
                heard.add("onSuccess");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        VerifyID.clearListeners();
    }

    private MiVerifyActivity start(long uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiVerifyActivity.class)
                .putExtra("session", "s1").putExtra("uid", uid).putExtra("openId", "o1").putExtra("accountType", 1);
        return Robolectric.buildActivity(MiVerifyActivity.class, intent).setup().get();
    }

    /** What the verify page's script reaches. */
    private MiVerifyActivity bridge(MiVerifyActivity activity) {
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // This also checks that the page loaded serverUrl followed by /verify.
        assertEquals(serverUrl + "/verify", shadowOf(page).getLastLoadedUrl());
        // The object registered under MiVerify is cast to the activity, so result() is called as
        // the page's script would call it.
        return (MiVerifyActivity) shadowOf(page).getJavascriptInterface("MiVerify");
    }

    @Test
    public void successNotifiesListenersAndKeepsVerifiedPlayer() throws Exception {
        MiVerifyActivity activity = start(42);
        bridge(activity).result(true);
        assertEquals("[onSuccess]", heard.toString());
        // The listeners are dropped once they have been notified, so getListeners returns null
        // again.
        assertNull(VerifyID.getListeners());
        assertTrue(activity.isFinishing());
        // The verified info arrives asynchronously, so this polls every 50 ms for at most 100
        // tries, about five seconds, before reading it.
        for (int n = 0; MiAntiSDK.getAntiInfo() == null && n < 100; n++) {
            Thread.sleep(50);
        }
        UserInfo info = MiAntiSDK.getAntiInfo();
        assertEquals("42", info.uid);
        assertTrue(info.verified);
        assertFalse(info.sid.isEmpty());
        // A successful verification also logs counter 2027 under DataCollect.
        assertTrue(ShadowLog.getLogsForTag("DataCollect").toString().contains("num=2027"));
    }

    @Test
    public void failureNotifiesListenersAndChangesNothing() {
        MiVerifyActivity activity = start(42);
        bridge(activity).result(false);
        assertEquals("[onFailure]", heard.toString());
        assertNull(VerifyID.getListeners());
        assertTrue(activity.isFinishing());
        // A failure stores no player info at all.
        assertNull(MiAntiSDK.getAntiInfo());
    }

    @Test
    public void playerTheServerDoesNotKnowAsVerifiedIsKeptUnverified() {
        // run is called on the test thread, so its answer is stored before the asserts; uid 7 was
        // never added as verified, so it is kept unverified.
        new VerifyStateTask(start(7)).run();
        assertEquals("7", MiAntiSDK.getAntiInfo().uid);
        assertFalse(MiAntiSDK.getAntiInfo().verified);
    }

    @Test
    public void missingAnswerChangesNothing() {
        // With the server stopped the query gets no answer, and the info stays null instead of
        // becoming an unverified player.
        server.stop();
        new VerifyStateTask(start(42)).run();
        assertNull(MiAntiSDK.getAntiInfo());
    }
}
