package com.dradanor.reflexactive;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's web engine for the in-app browser under Robolectric (whose own web view keeps no
 * history): each page loaded, by the app or by a tapped link, enters the history as on a phone, and
 * while the stand-in server runs it is fetched from there; its text is kept, so that a link shown
 * on it can be tapped (StartApp's {@code link:} step).
 */
@Implements(WebView.class)
public class WebEngine extends ShadowWebView {

    /** The shown page's HTML, "" while not fetched; the answer's status. */
    public String page = "";
    public int status;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        pushEntryToHistory(url);
        fetch(url);
    }

    @Implementation
    @Override
    protected void goBack() {
        super.goBack();
        fetch(getUrl());
    }

    private void fetch(String url) {
        page = "";
        status = 0;
        if (!serversim.Server.running() || url == null || !url.startsWith("http")) return;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            status = c.getResponseCode();
            if (status == 200) page = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            c.disconnect();
        } catch (java.io.IOException e) {
            page = e.toString();
        }
    }

    /** A tap on the shown page's link whose text is [text]: the web view goes to its address. */
    static void tapLink(WebView view, String text) {
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(text) + "</a>")
                .matcher(((WebEngine) Shadow.extract(view)).page);
        if (!link.find()) throw new IllegalArgumentException("no link " + text + " on " + view.getUrl());
        view.loadUrl(link.group(1));
    }
}
