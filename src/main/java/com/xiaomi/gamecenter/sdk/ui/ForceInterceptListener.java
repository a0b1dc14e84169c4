/*
 * Relays the two events of a force-intercept prompt. An action string is opened through
 * ForceInterceptActivity.openAction using the activity's application context, and closing the
 * prompt exits the game through ServiceClient.exitGame. Both methods return early when the
 * PatchProxy result's flag is set.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.xiaomi.gamecenter.sdk.OnForceInterceptActionListenter;
import com.xiaomi.gamecenter.sdk.ServiceClient;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class ForceInterceptListener implements OnForceInterceptActionListenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ForceInterceptActivity activity;

    ForceInterceptListener(ForceInterceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void action(String action) {
        if (PatchProxy.a(new Object[] { action }, this, changeQuickRedirect, false, 975,
                new Class[] { String.class }, void.class).a) {
            return;
        }
        ForceInterceptActivity.openAction(activity, activity.getApplicationContext(), action);
    }

    @Override
    public void onClose() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 974, new Class[0],
                void.class).a) {
            return;
        }
        // Closing does not finish the activity here. It goes straight to exitGame.
        ServiceClient.exitGame();
    }

}
