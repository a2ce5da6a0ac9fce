package com.dradanor.reflexactive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.dradanor.orunningplus.service.NotificationReceiverService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;

/**
 * The phone's own events for the start command (and the tests): a notification posted by another
 * app ({@code notify:<package>=<title>=<text>}), a call ringing and ending ({@code call:<number>},
 * {@code call:end}), the volume keys ({@code volume:<music level>}) and a music app playing a track
 * ({@code music:<title>=<artist>}). The system binds the app's notification listener (its user
 * granted notification access) when the first of these needs it.
 */
final class PhoneSteps {
    private static NotificationReceiverService listener;
    private static int posted;

    private PhoneSteps() {
    }

    static void run(String verb, String arg) {
        Application app = RuntimeEnvironment.getApplication();
        String[] parts = arg.split("=", 3);
        switch (verb) {
            case "notify": {
                Notification n = new Notification.Builder(app, "messages").setContentTitle(parts[1]).setContentText(parts[2]).build();
                listener().onNotificationPosted(new StatusBarNotification(parts[0], parts[0], ++posted, null, Process.myUid(), 0, n,
                        Process.myUserHandle(), null, System.currentTimeMillis()));
                break;
            }
            case "call":
                listener();
                if ("end".equals(arg)) phonesim.Phone.hangUp();
                else phonesim.Phone.ring(arg);
                break;
            case "volume": {
                // The volume keys set the music volume; the system tells the apps.
                app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(arg), 0);
                app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
                break;
            }
            case "music": {
                listener();
                MediaSession session = new MediaSession(app, "player");
                session.setMetadata(metadata(parts));
                session.setActive(true);
                // The player's controller as the system hands it to the listener (Robolectric's session keeps its metadata to itself).
                MediaController player = session.getController();
                ((ShadowMediaController) Shadow.extract(player)).setMetadata(metadata(parts));
                shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
                break;
            }
            default:
                throw new IllegalArgumentException(verb);
        }
    }

    private static MediaMetadata metadata(String[] track) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, track[0])
                .putString(MediaMetadata.METADATA_KEY_ARTIST, track.length > 1 ? track[1] : "").build();
    }

    /** The app's notification listener, bound as the system binds it. */
    static NotificationReceiverService listener() {
        if (listener == null || listener.getApplication() != RuntimeEnvironment.getApplication()) {
            listener = Robolectric.buildService(NotificationReceiverService.class).create().get();
            listener.onListenerConnected();
        }
        return listener;
    }
}
