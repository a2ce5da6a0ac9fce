/*
 * Handles the web screen's back button: it steps back through the AgentWeb page history while
 * there is any, otherwise it clears the web view and closes the screen.
 */
package app.web;

import android.view.View;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebBackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        int activityCode = WebViewActivity.code;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        AgentWeb agentWeb = webViewActivity.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        // agentWeb must be set before this listener can run, or the not-null check throws.
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            AgentWeb currentAgentWeb = webViewActivity.agentWeb;
            WebCreator webCreator = currentAgentWeb == null ? null : currentAgentWeb.getWebCreator();
            Intrinsics.checkNotNull(webCreator);
            webCreator.getWebView().goBack();
            return;
        }
        // Clearing the web view before finish lets the page stop its work before the activity
        // goes.
        webViewActivity.clearWebView();
        webViewActivity.finish();
    }
}
