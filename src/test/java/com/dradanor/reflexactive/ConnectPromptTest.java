package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.widget.TextView;

import com.dradanor.orunningplus.function.connect.ConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.connect.ConnectCallback;
import app.connect.LinkSpan;
import app.connect.PermissionDeniedCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The connect screen's permission prompt and its help text. */
@RunWith(RobolectricTestRunner.class)
public class ConnectPromptTest {

    @Test
    public void grantedPermissionsStartTheScanAndADenialOffersTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        TextView searching = activity.findViewById(R.id.tv_connect_searching);
        assertEquals(activity.getString(R.string.connect_searching), searching.getText().toString());

        new PermissionDeniedCallback(activity).onForwardToSettings(null,
                Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void theHelpLinkOpensTheFaqAndTheLoadedHelpTextKeepsItsLinks() throws Exception {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        TextView help = activity.findViewById(R.id.tv_help);
        LinkSpan faq = ((Spanned) help.getText()).getSpans(0, help.length(), LinkSpan.class)[0];
        faq.onClick(help);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith("http://127.0.0.1:8765/help/faq.html"));

        Request request = new Request.Builder().url("http://127.0.0.1:8765/help/faq.html").build();
        new ConnectCallback(activity).onResponse(new OkHttpClient().newCall(request), new Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("<p>Pair it first, <a href=\"http://127.0.0.1:8765/help/pair.html\">see how</a></p>",
                        MediaType.get("text/html"))).build());
        shadowOf(activity.getMainLooper()).idle();

        assertTrue(help.getText().toString(), help.getText().toString().startsWith("Pair it first, see how"));
        LinkSpan[] links = ((Spanned) help.getText()).getSpans(0, help.length(), LinkSpan.class);
        assertEquals("http://127.0.0.1:8765/help/pair.html", links[0].getUrl());
    }
}
