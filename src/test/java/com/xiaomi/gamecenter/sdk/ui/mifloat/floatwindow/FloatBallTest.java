/*
 * Robolectric tests that start the app through its own launch intent and drive the floating ball
 * with synthetic touches. They check the manager's shared state after each step: the shown flag,
 * the menu and cover views, the position store, the ball's status and the hide confirmation. Each
 * test must call launch() first, because it fills the ball and manager fields. Timed cases move
 * the main looper's clock forward to reach the idle edge-hide.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;


import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionStore;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The floating ball, started as the launcher starts the game. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    private MiFloatManager manager;

    private MiFloatView ball;

    /**
     * Resolves the activity from the package's launch intent, so the test runs whatever the app
     * starts. It then takes the ball from the manager's static field and the manager through the
     * ball's listener, which must be a FloatEventHandler.
     */
    private void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(main, intent).setup();
        ball = MiFloatManager.mFloatView;
        manager = ((FloatEventHandler) ball.eventListener).manager;
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0, and the coordinates are local to the ball. Idling
        // the looper after each event runs the posted work before any assert reads state.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag from the ball's corner that leaves its top-left corner at (x, y). */
    private void drag(float x, float y) {
        // Worked example: drag(100, 200) presses at (5, 5) and moves to (105, 205). The 5-pixel
        // grip offset cancels, so the ball's top-left ends at (100, 200). The final move is sent
        // twice.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_MOVE, x + 5, y + 5);
        touch(MotionEvent.ACTION_MOVE, x + 5, y + 5);
    }

    @Test
    public void startShowsBallAtSavedPlace() throws Exception {
        // The position is stored before launch so the ball can pick it up when it first shows.
        MiFloatPosition saved = new MiFloatPosition();
        saved.setX(40);
        saved.setY(250);
        FloatPositionStore.savePosition(RuntimeEnvironment.getApplication(), saved);
        launch();
        assertTrue(ball.isShown());
        assertTrue(manager.isFloatShown);
        assertEquals(40f, ball.getX(), 0);
        assertEquals(250f, ball.getY(), 0);
        // The show event is checked through log lines under the tag DataCollect.
        String events = ShadowLog.getLogsForTag("DataCollect").toString();
        assertTrue(events, events.contains("id=100") && events.contains("mifloat_show"));
    }

    @Test
    public void tapOpensMenuAndTapOrCoverClosesIt() throws Exception {
        launch();
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertTrue(manager.floatMenuView.isShown());
        assertTrue(manager.menuCoverView.isShown());
        // A second tap on the ball closes the menu: the menu field goes null and the cover is
        // detached.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertNull(manager.floatMenuView);
        assertNull(manager.menuCoverView.getParent());

        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        // A touch on the cover at (1, 1) closes the menu as well.
        manager.menuCoverView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.floatMenuView);
    }

    @Test
    public void dragMovesBallClosesMenuAndSavesPlace() throws Exception {
        launch();
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        // Dragging while the menu is open must close it.
        drag(100, 200);
        assertNull(manager.floatMenuView);
        assertEquals(100f, ball.getX(), 0);
        assertEquals(200f, ball.getY(), 0);
        // The ball is released where the last move left it, so the saved place equals the drop
        // place.
        touch(MotionEvent.ACTION_UP, 105, 205);
        assertTrue(ball.isShown());
        MiFloatPosition saved = FloatPositionStore.getPosition(manager.context);
        assertEquals(100, saved.getX());
        assertEquals(200, saved.getY());
    }

    @Test
    public void idleHidesHalfAtNearestEdgeAndPressBringsItOut() throws Exception {
        launch();
        // Width minus 60 puts the ball nearer the right edge than the left.
        drag(manager.rootLayout.getWidth() - 60, 200);
        touch(MotionEvent.ACTION_UP, 0, 0);
        // After 2900 ms the ball is still in place and after 3100 ms it is hidden, so the hide
        // fires between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(MiFloatView.STATUS.NORMAL, ball.status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MiFloatView.STATUS.RIGHT_HIDE, ball.status);
        // Half hidden: with a 100-wide root and a 20-wide ball, x is 100 - 10 = 90.
        assertEquals(manager.rootLayout.getWidth() - ball.getWidth() / 2f, ball.getX(), 0);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(MiFloatView.STATUS.NORMAL, ball.status);
        // A press pulls the ball fully back inside, to x = root width - ball width.
        assertEquals(manager.rootLayout.getWidth() - ball.getWidth(), ball.getX(), 0);
    }

    @Test
    public void dropOnHideZoneAsksThenHidesAndRemembersTheBox() throws Exception {
        launch();
        // Dropping near the top at (50, 20) hits the hide zone, which shows the red overlay.
        drag(50, 20);
        assertTrue(manager.overlayView.isShown());
        assertEquals(0xCCD32F2F, ((ColorDrawable) manager.overlayView.getBackground()).getColor());
        touch(MotionEvent.ACTION_UP, 55, 25);
        assertNull(manager.overlayView.getParent());
        assertEquals(MiFloatView.STATUS.NOTHING_CAN_DO, ball.status);
        // The confirmation's children are used by index: 1 is the checkbox, 2 confirms and 3
        // cancels.
        ViewGroup confirmation = (ViewGroup) manager.hintView.getParent();
        ((CheckBox) confirmation.getChildAt(1)).setChecked(true);
        confirmation.getChildAt(2).performClick();
        assertNull(ball.getParent());
        assertFalse(manager.isFloatShown);
        assertNull(confirmation.getParent());

        // Because the choice was remembered, the second drop hides the ball at once and leaves
        // only one child in the root.
        manager.showFloat();
        shadowOf(Looper.getMainLooper()).idle();
        drag(50, 20);
        touch(MotionEvent.ACTION_UP, 55, 25);
        assertNull(ball.getParent());
        assertEquals(1, manager.rootLayout.getChildCount());
    }

    @Test
    public void cancelOnHideConfirmationGivesBallBack() throws Exception {
        launch();
        drag(50, 20);
        touch(MotionEvent.ACTION_UP, 55, 25);
        ViewGroup confirmation = (ViewGroup) manager.hintView.getParent();
        confirmation.getChildAt(3).performClick();
        assertNull(confirmation.getParent());
        assertEquals(MiFloatView.STATUS.NORMAL, ball.status);
        assertTrue(ball.isShown());
        assertFalse(FloatPositionStore.isSkipConfirm(manager.context));
        // After cancel the ball sits at x = 50, nearer the left edge, so the idle hide sends it
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MiFloatView.STATUS.LEFT_HIDE, ball.status);
    }
}
