/*
 * Runs the pay list under Robolectric for player 42 and checks, for each branch of the flow, the
 * result the screen finishes with. start stores a verified, unverified or absent player as the
 * anti-addiction info before launching. Verified shows the channel buttons, unknown first starts
 * MiVerifyActivity, and unverified opens the pay limit notice. verify ends that verification as
 * its page would, click presses a notice button and drains the main looper, and assertResult
 * checks the finish, the code and the message extra.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.game.hdcq.xzfc.MainActivity;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;
import com.xiaomi.hy.dj.Billing;
import com.xiaomi.hy.dj.PayResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Paying an order from the pay list, and the pay limit notice. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the listeners keeps any registered by an earlier test from hearing this test's
        // verification.
        VerifyID.clearListeners();
    }

    @After
    public void tearDown() {
        // Billing.instance is a shared static, so the override in the paid-order test would carry
        // into later tests without this reset.
        Billing.instance = new Billing();
    }

    /** Starts the pay list for player 42, whose verified state is given, or unknown when null. */
    private PayListActivity start(Boolean verified) {
        UserInfo player = null;
        if (verified != null) {
            player = new UserInfo("42", "1", "o1");
            player.setVerified(verified);
        }
        // Passing null clears any info a previous test stored, which sends the pay list down the
        // verification path.
        MiAntiSDK.setAntiInfo(player);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class)
                .putExtra("order", "order-1").putExtra("session", "s1").putExtra("uid", 42L)
                .putExtra("openId", "o1").putExtra("accountType", 1);
        return Robolectric.buildActivity(PayListActivity.class, intent).setup().get();
    }

    private static Button channel(PayListActivity activity, int n) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Channel buttons are the children of the content's first child; the tests expect index 1
        // to show 支付宝 and index 2 to pay through wxpay.
        return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(n);
    }

    /** Ends the verification that activity started, as its page would. */
    private static void verify(Activity activity, boolean success) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checks only that MiVerifyActivity was started for uid 42, then calls its result
        // directly, without loading any page.
        assertEquals(MiVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("uid", 0));
        Robolectric.buildActivity(MiVerifyActivity.class, next).setup().get().result(success);
    }

    private static void assertResult(PayListActivity activity, int code, String message) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        assertEquals(message, shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, so the activity has reacted
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidOrderReturnsTheBillingError() {
        PayListActivity activity = start(true);
        channel(activity, 1).performClick();
        // With the default Billing the order stays unpaid, and the failure records counter 3084 in
        // the DataCollect log.
        assertResult(activity, Billing.UNPAID, "未支付");
        assertTrue(ShadowLog.getLogsForTag("DataCollect").toString().contains("num=3084"));
    }

    @Test
    public void paidOrderReturnsSuccessThroughItsChannel() {
        Billing.instance = new Billing() {
            @Override
            public void pay(Activity activity, String order, String channel, PayResultCallback callback) {
                // The override succeeds at once and echoes the order and channel, so the message
                // shows what the activity passed to pay.
                callback.onSuccess(order + " " + channel);
            }
        };
        PayListActivity activity = start(true);
        channel(activity, 2).performClick();
        assertResult(activity, Activity.RESULT_OK, "order-1 wxpay");
        // Counter 3080 is the success count WxpayResultCallback tracks, which shows that channel 2
        // went through it.
        assertTrue(ShadowLog.getLogsForTag("DataCollect").toString().contains("num=3080"));
    }

    @Test
    public void unknownPlayerIsVerifiedBeforeThePayList() {
        PayListActivity activity = start(null);
        verify(activity, true);
        // After a successful verification the pay list stays open and shows its channels.
        assertFalse(activity.isFinishing());
        assertEquals("支付宝", channel(activity, 1).getText().toString());
    }

    @Test
    public void failedVerificationEndsThePay() {
        PayListActivity activity = start(null);
        verify(activity, false);
        // A failed verification finishes the pay with -1001 and no channel is offered.
        assertResult(activity, -1001, "认证未通过");
    }

    @Test
    public void payLimitNoticeCancelReturns3106() {
        PayListActivity activity = start(false);
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling the notice finishes with 3106 without starting any verification.
        assertResult(activity, 3106, "取消支付");
    }

    @Test
    public void payLimitNoticeConfirmVerifiesThenAsksForANewOrder() {
        PayListActivity activity = start(false);
        click(AlertDialog.BUTTON_POSITIVE);
        verify(activity, true);
        // Even after a successful verification the order is not paid; the pay ends with -1001 and
        // asks for a new order.
        assertResult(activity, -1001, "请重新发起订单");
    }
}
