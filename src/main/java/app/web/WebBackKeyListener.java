/*
 * Handles the hardware back key on the web screen, going back one page in AgentWeb's history while
 * one exists and otherwise finishing the activity.
 */
package app.web;

import android.view.KeyEvent;
import android.view.View;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackKeyListener implements View.OnKeyListener {
    public final WebViewActivity activity;

    public WebBackKeyListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    // Back key walks the web history first and closes the screen once it is empty.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        WebViewActivity webViewActivity = this.activity;
        int activityCode = WebViewActivity.code;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        // Only key-down is handled (0 is ACTION_DOWN), so one press acts once and not again on
        // release.
        if (keyEvent.getAction() == 0) {
            // 4 is KEYCODE_BACK; no other key takes this path.
            if (keyCode == 4) {
                AgentWeb agentWeb = webViewActivity.agentWeb;
                Intrinsics.checkNotNull(agentWeb);
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    AgentWeb currentAgentWeb = webViewActivity.agentWeb;
                    WebCreator webCreator = currentAgentWeb == null ? null : currentAgentWeb.getWebCreator();
                    Intrinsics.checkNotNull(webCreator);
                    webCreator.getWebView().goBack();
                    // Returning true consumes the key, so the system does not also treat it as a
                    // back press.
                    return true;
                }
            }
            if (keyCode == 4) {
                // With no history left the activity is finished here, without the clearWebView
                // call the button path makes.
                webViewActivity.finish();
            }
        }
        // False lets other keys, key-up events and the finishing back press go on to the default
        // handling.
        return false;
    }
}
