/*
 * Keeps the ball's place and the skip-confirm flag in the private shared-preferences file
 * mi_float. Reads fall back to defaults when nothing has been stored. Writes use apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The floating ball's saved place and the "don't ask again" choice for hiding it.
 */
public class FloatPositionStore {

    /** Where the ball shows before any place was saved. */
    private static final int DEFAULT_X = 0;

    /**
     * Until a place is saved, the ball first shows at x 0, the left edge, and 300 down.
     */
    private static final int DEFAULT_Y = 300;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mi_float", Context.MODE_PRIVATE);
    }

    public static void savePosition(Context context, MiFloatPosition position) {
        // Both coordinates go in one edit, so a single apply stores them together.
        prefs(context).edit().putInt("x", position.getX()).putInt("y", position.getY()).apply();
    }

    public static MiFloatPosition getPosition(Context context) {
        MiFloatPosition position = new MiFloatPosition();
        position.setX(prefs(context).getInt("x", DEFAULT_X));
        position.setY(prefs(context).getInt("y", DEFAULT_Y));
        return position;
    }

    public static boolean isSkipConfirm(Context context) {
        return prefs(context).getBoolean("skip_confirm", false);
    }

    /**
     * This only ever stores true, and nothing here clears it.
     */
    public static void saveSkipConfirm(Context context) {
        prefs(context).edit().putBoolean("skip_confirm", true).apply();
    }
}
