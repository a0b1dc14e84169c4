package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionStore;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ViewUtils;

public class FloatMenuConfirmCallback implements MiFloatManager.FloatActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final FloatMenuCheckClickListener owner;

    FloatMenuConfirmCallback(FloatMenuCheckClickListener owner) {
        this.owner = owner;
    }

    /**
     * 回调执行
     */
    @Override
    public void onDone() {
        // Same unlock as FloatViewClickListener, but it runs hideFloat. onRelease makes that
        // same call directly when confirmation is skipped.
        PatchProxyResult proxy = PatchProxy.a(new Object[]{}, this, changeQuickRedirect, false, 1246, new Class[]{}, Void.TYPE);
        if (proxy.a) return;

        MiFloatManager.mFloatView.setEnabled(true);

        MiFloatManager.mFloatView.setClickable(true);

        MiFloatManager.mFloatView.status = MiFloatView.STATUS.NORMAL;

        MiFloatManager.hideFloat(owner.menuHolder.manager);

        ViewUtils.removeFromParent(owner.menuHolder.manager.hintView);

        ViewUtils.removeFromParent(owner.view);

        // A checked box stores skip-confirm, so later releases call hideFloat without locking
        // the ball.
        if (owner.checkBox.isChecked()) {
            FloatPositionStore.saveSkipConfirm(owner.menuHolder.manager.context);
        }
    }
}
