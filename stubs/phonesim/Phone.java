package phonesim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone itself, where Robolectric's host has none of it: its contacts (a contacts
 * provider with a few people), a back and a front camera (their pictures come from
 * {@link PhoneCamera}), a ringtone the media player can play, and calls (a ringing call the
 * telecom manager can end, {@link PhoneTelecom}), and the app store's pages (market:// links). The
 * user has allowed the app's phone permissions (camera, contacts, SMS, answering calls).
 * {@link #describe()} tells what the phone did.
 */
public final class Phone {
    /** The phone's contacts: name, number. */
    public static final String[][] CONTACTS = {
            {"Anna Berg", "015112345678"}, {"Ben Carter", "015223456789"},
            {"Dora Evans", "016034567890"}, {"张伟", "013812345678"}};
    static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_CONTACTS",
            "android.permission.SEND_SMS", "android.permission.ANSWER_PHONE_CALLS"};

    /** The number of the call ringing or going on, or null. */
    static String call;
    /** Calls the phone ended at the app's request. */
    public static int callsEnded;

    private Phone() {
    }

    /** Puts the phone's contacts, cameras and ringtone in place and allows the app's phone permissions. */
    public static void setUp(Application app) {
        ContentProvider contacts = new Contacts();
        contacts.attachInfo(app, null);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts);
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        // The default ringtone: a 30 s sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The phone's app store, which opens the store's links (market://) to an app's page.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.StorePage");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, links);
        call = null;
        callsEnded = 0;
    }

    /** A call from [number] rings. */
    public static void ring(String number) {
        call = number;
        telephony().setCallState(TelephonyManager.CALL_STATE_RINGING, number);
    }

    /** The call ends (the caller hung up, or the phone ended it). */
    public static void hangUp() {
        call = null;
        telephony().setCallState(TelephonyManager.CALL_STATE_IDLE, null);
    }

    private static ShadowTelephonyManager telephony() {
        return Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    /** What the phone did for the app: ringing, the media keys it got, SMS sent, calls ended, photos saved, volume. */
    public static List<String> describe() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        List<String> lines = new ArrayList<>();
        lines.add("vibrating: " + shadowOf(app.getSystemService(Vibrator.class)).isVibrating()
                + ", music volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                + ", call " + (call == null ? "none" : call) + ", calls ended " + callsEnded);
        List<String> keys = new ArrayList<>();
        for (KeyEvent key : shadowOf(audio).getDispatchedMediaKeyEvents()) {
            if (key.getAction() == KeyEvent.ACTION_DOWN) keys.add(KeyEvent.keyCodeToString(key.getKeyCode()));
        }
        lines.add("media keys: " + keys);
        ShadowSmsManager.TextSmsParams sms = ((ShadowSmsManager) Shadow.extract(app.getSystemService(SmsManager.class))).getLastSentTextMessageParams();
        if (sms != null) lines.add("SMS sent to " + sms.getDestinationAddress() + ": " + sms.getText());
        File[] photos = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        lines.add("photos: " + (photos == null ? "[]" : Arrays.toString(Arrays.stream(photos).map(File::getName).toArray())));
        return lines;
    }

    /** The contacts provider: phone numbers (Phone.CONTENT_URI) and the name of a number (PhoneLookup). */
    static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            boolean lookup = uri.getPath() != null && uri.getPath().startsWith("/phone_lookup/");
            String[] columns = projection != null ? projection : new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            String[][] sorted = CONTACTS.clone();
            Arrays.sort(sorted, (a, b) -> a[0].compareTo(b[0]));
            for (String[] contact : sorted) {
                if (lookup && !contact[1].equals(uri.getLastPathSegment())) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1] : contact[0];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
