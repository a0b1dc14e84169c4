/*
 * Drives two activities through Robolectric and checks them through their view trees. start points
 * the intent at the class, runs the activity through setup, and returns the first child of its
 * content root. The tests therefore rely on each screen's child order: the message text first,
 * then two buttons. On MiPayAntiActivity the first button must finish with RESULT_OK and the
 * second with RESULT_CANCELED. On ForceInterceptActivity the first button must open its action as
 * a VIEW intent and the second must kill the process.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The pay anti-addiction notice and the forced interception screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private static <T extends Activity> ViewGroup start(Class<T> type, Intent intent) {
        // setClass replaces any component the intent had, so callers pass bare intents. setup
        // takes the activity through create, start and resume until it is visible.
        ViewGroup content = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get().findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    @Test
    public void payAntiNoticeButtonsGiveTheirOwnResults() {
        Intent intent = new Intent().putExtra("message", "未成年人单笔充值不得超过50元");
        ViewGroup notice = start(MiPayAntiActivity.class, intent);
        assertEquals("未成年人单笔充值不得超过50元", ((TextView) notice.getChildAt(0)).getText().toString());
        notice.getChildAt(1).performClick();
        // The view's context is the activity that owns it, so finishing and the result code can be
        // read from it.
        Activity activity = (Activity) notice.getContext();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A second, fresh activity is started from the same intent, because the first one has
        // already finished.
        notice = start(MiPayAntiActivity.class, intent);
        notice.getChildAt(2).performClick();
        activity = (Activity) notice.getContext();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void forceInterceptOpensItsActionAndClosingEndsTheGame() {
        ViewGroup screen = start(ForceInterceptActivity.class,
                new Intent().putExtra("message", "今日游戏时间已用完").putExtra("action", "https://example.com/help"));
        assertEquals("今日游戏时间已用完", ((TextView) screen.getChildAt(0)).getText().toString());
        screen.getChildAt(1).performClick();
        // Robolectric records started activities instead of launching them, so the opened intent
        // is read back from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/help", opened.getDataString());
        screen.getChildAt(2).performClick();
        // ShadowProcess records the kill instead of ending the test JVM, so the assert can read
        // it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
