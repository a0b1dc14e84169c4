/*
 * Runs a floating ball inside one activity's content view, together with its tap menu, its hide
 * zone along the top and a half-hide when idle. The constructor takes the activity's content root,
 * builds the overlay, and builds a new ball whose FloatEventHandler reports back to this manager.
 * The ball is held in a static field, so building a second manager replaces the ball the first one
 * uses. Work is posted to a main-looper handler, and messages come back to handleMessage: 1003
 * tucks an idle ball half off the nearest side, 1011 resets it and restarts the idle countdown,
 * and 1008 drops the overlay unless a drag is running.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionStore;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

/**
 * The floating ball over one activity's content: its menu, its hide zone and its timers.
 */
public class MiFloatManager implements Handler.Callback {

    public static final String TAG = "MiFloatManager";

    /**
     * Static, so every manager shares it, and it points at the ball of whichever manager was built
     * last.
     */
    static MiFloatView mFloatView;

    final Context context;

    final ViewGroup rootLayout;

    /**
     * Bound to the main looper, so posted tasks and messages run on the UI thread whichever thread
     * posts them, with this manager as their callback.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), this);

    View menuCoverView;

    View floatMenuView;

    View hintView;

    final FloatOverlayView overlayView;

    /** The hide zone: the top strip of the screen. */
    final ViewGroup.LayoutParams overlaySize = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);

    boolean isMenuShowing;

    boolean refreshOnMenuDismiss;

    /**
     * Cleared by hideFloat once the ball has been detached.
     */
    boolean isFloatShown;

    public MiFloatManager(Activity activity) {
        context = activity;
        // The ball, overlay, menu cover, menu and confirmation panel all go into this group, so
        // their x and y are relative to it.
        rootLayout = activity.findViewById(android.R.id.content);
        overlayView = new FloatOverlayView(activity);
        mFloatView = new MiFloatView(activity, new FloatEventHandler(this));
    }

    /** Shows the ball at its saved place. */
    public void showFloat() {
        // The saved place is read now on the calling thread, but the task that shows the ball runs
        // later on the main thread.
        handler.post(new ShowFloatTask(this, FloatPositionStore.getPosition(context)));
    }

    public void closeFloatMenu() {
        // Posted, so the dismiss runs on a later main-thread turn, after the touch that asked for
        // it has been dispatched.
        handler.post(new DismissFloatMenuTask(this, true));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1003:
                // Idle: the ball hides half at the nearest edge.
                if (mFloatView.status == MiFloatView.STATUS.NORMAL) {
                    float half = mFloatView.getWidth() / 2f;
                    // The ball's centre picks the side. Example: with width 100 and root width
                    // 1080, x 200 gives centre 250, which is below 540, so the ball goes left with
                    // x set to -50 and status LEFT_HIDE. With x 900 the centre is 950, so the ball
                    // goes right with x set to 1030.
                    boolean left = mFloatView.getX() + half < rootLayout.getWidth() / 2f;
                    mFloatView.setX(left ? -half : rootLayout.getWidth() - half);
                    mFloatView.status = left ? MiFloatView.STATUS.LEFT_HIDE : MiFloatView.STATUS.RIGHT_HIDE;
                }
                return true;
            case 1011:
                mFloatView.resetState();
                restartIdleTimer(this);
                return true;
            case 1008:
                if (!mFloatView.isDragging) {
                    ViewUtils.removeFromParent(overlayView);
                }
                return true;
            default:
                // Returning false lets the Handler run its own handleMessage for any other code.
                return false;
        }
    }

    static void showOverlay(MiFloatManager manager) {
        // Re-attaching the overlay is posted, whereas removeOverlay detaches it at once on the
        // calling thread.
        manager.handler.post(new FloatReattachTask(manager));
    }

    static void removeOverlay(MiFloatManager manager) {
        ViewUtils.removeFromParent(manager.overlayView);
    }

    /** Opens the menu: a cover over the whole content that closes it when touched, and the panel. */
    static void showFloatMenu(MiFloatManager manager) {
        manager.menuCoverView = new View(manager.context);
        // The cover consumes every touch, so views beneath it get none while the menu is open;
        // only ACTION_DOWN closes the menu, so one gesture closes it once.
        manager.menuCoverView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                manager.closeFloatMenu();
            }
            return true;
        });
        manager.rootLayout.addView(manager.menuCoverView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView menu = new TextView(manager.context);
        menu.setText("游戏中心");
        menu.setBackgroundColor(0xEE333333);
        // measure(0, 0) measures with UNSPECIFIED specs, so getMeasuredWidth is filled before
        // layout; the left-side placement below needs that width.
        menu.measure(0, 0);
        // This compares the ball's left edge, not its centre as the idle tuck does. Example: with
        // root width 1080 and ball x 900, the menu goes left of the ball at 900 minus the menu
        // width. With ball x 0 and width 100, it goes at 100.
        boolean left = mFloatView.getX() < manager.rootLayout.getWidth() / 2f;
        menu.setX(left ? mFloatView.getX() + mFloatView.getWidth() : mFloatView.getX() - menu.getMeasuredWidth());
        menu.setY(mFloatView.getY());
        manager.rootLayout.addView(menu, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        manager.floatMenuView = menu;
        manager.isMenuShowing = true;
        // Moves the ball after the cover and menu added just above it, so the ball is drawn on top
        // and gets touches before the cover.
        mFloatView.bringToFront();
    }

    static void restartIdleTimer(MiFloatManager manager) {
        // Goes through the ball's event listener, the FloatEventHandler built in the constructor.
        mFloatView.eventListener.restartIdleTimer();
    }

    /** Whether the ball's centre lies over the hide zone. */
    static boolean isOverHideZone(MiFloatManager manager) {
        // Example: with the strip 120 high, y 20 and height 100 give centre 70, which is over the
        // strip; y 80 gives 130, which is not.
        return mFloatView.getY() + mFloatView.getHeight() / 2f < manager.overlaySize.height;
    }

    static void hideFloat(MiFloatManager manager) {
        // Pending idle messages are dropped so the tuck cannot move a ball that is no longer
        // attached.
        manager.handler.removeMessages(1003);
        ViewUtils.removeFromParent(mFloatView);
        manager.isFloatShown = false;
    }

    static void showHideConfirm(MiFloatManager manager) {
        new FloatMenuHolder(manager).show();
    }

    static void confirmHide(MiFloatManager manager, UserInfo antiInfo, FloatActionCallback callback) {
        Logger.d(TAG, "hideFloat antiInfo=" + antiInfo);
        // The callback runs at once on the calling thread, after the player info has been logged.
        callback.onDone();
    }

    public interface FloatActionCallback {
        void onDone();
    }
}
