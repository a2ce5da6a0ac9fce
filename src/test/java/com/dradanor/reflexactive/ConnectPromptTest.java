/*
 * Drives ConnectActivity through its permission prompt and its help text under Robolectric. The
 * first test denies every permission asked for, follows the dialog to the app's page in the system
 * settings, then grants the permissions and opens a new screen to find the scan running. The
 * second starts a local server, waits for the help text taken from it and follows the first link
 * in it. The @After forgets the watch.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.widget.TextView;

import com.dradanor.orunningplus.function.connect.ConnectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.connect.LinkSpan;
import serversim.Server;

/** The connect screen's permission prompt and its help text. */
@RunWith(RobolectricTestRunner.class)
public class ConnectPromptTest {

    /** The scan that the allowed screen started ends with this test: stopped in a later test, it would unregister this test's receiver. */
    @After
    public void stopTheScan() {
        ConnectTest.forgetWatch();
    }

    @Test
    public void grantedPermissionsStartTheScanAndADenialOffersTheAppSettings() {
        // Bluetooth is on, so the permissions are the only thing left between the screen and its
        // scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen asks for the permissions; the user denies them all.
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the permission request as an activity started for result with the
        // platform's request action; its names extra lists what the screen asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        String[] asked = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // A denial for each name asked, handed back with the request's own code as the system
        // would.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(ask.requestCode, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog shown after the denial; its positive button must open the app's details page,
        // addressed by a package URI of this app.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Allowed at the next visit, the scan starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.WATCH_PERMISSIONS);
        // A new screen asks again; with every permission granted it goes straight to scanning and
        // shows the searching text.
        ConnectActivity again = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        TextView searching = again.findViewById(R.id.tv_connect_searching);
        assertEquals(again.getString(R.string.connect_searching), searching.getText().toString());
    }

    @Test
    public void theHelpTextComesFromTheHelpPageWithItsLinks() {
        // The help text is loaded from this local server; stopping it in finally keeps it from
        // outliving a failed wait.
        Server.start();
        try {
            ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
            TextView help = activity.findViewById(R.id.tv_help);
            // The help text arrives later than setup, so the test waits for it rather than reading
            // it once.
            StartApp.waitFor(() -> help.getText().toString().startsWith("Help"));
            // The text is Spanned and carries LinkSpan links; clicking the first must start an
            // ACTION_VIEW intent on its page.
            LinkSpan link = ((Spanned) help.getText()).getSpans(0, help.length(), LinkSpan.class)[0];
            link.onClick(help);
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://127.0.0.1:8765/help/faq-notification.html", open.getDataString());
        } finally {
            Server.stop();
        }
    }
}
