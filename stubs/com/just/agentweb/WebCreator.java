// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** Gives access to the WebView an AgentWeb built and the layout that holds it. */
public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
