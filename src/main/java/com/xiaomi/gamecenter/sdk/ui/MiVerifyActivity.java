package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * Real-name verification: the account server's verify page, whose script tells the result through
 * the bridge "MiVerify". The Intent carries the player: session, uid, openId and accountType.
 */
public class MiVerifyActivity extends Activity {

    String session;

    long uid;

    String openId;

    int accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = getIntent().getStringExtra("session");
        uid = getIntent().getLongExtra("uid", 0);
        openId = getIntent().getStringExtra("openId");
        accountType = getIntent().getIntExtra("accountType", 0);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "MiVerify");
        setContentView(webView);
        webView.loadUrl(MiCommplatform.getSetting(this, "mi_account_server") + "/verify");
    }

    @JavascriptInterface
    public void result(boolean success) {
        runOnUiThread(() -> {
            VerifyResultHandler done = new VerifyResultHandler(this);
            if (success) {
                done.onSuccess();
            } else {
                done.onFailure();
            }
        });
    }

    /** Fetches the player's verified state off the main thread. */
    static void fetchVerifyState(MiVerifyActivity activity) {
        new Thread(new VerifyStateTask(activity)).start();
    }
}
