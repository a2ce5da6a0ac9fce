/*
 * Turns phone-control codes sent by the band into actions on the phone: media playback, track
 * skipping, volume and ending a call. For play and pause it also reports the new player state back
 * to the band through the manager's CRPBleConnection.
 */
package app.device;

import android.media.AudioManager;
import android.view.KeyEvent;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.AppHelper;
import app.util.MediaKeyController;

public final class PhoneOperationHandler implements CRPPhoneOperationListener {
    public final DeviceFirmwareManager manager;

    @Override
    public final void onOperationChange(int i) {
        DeviceFirmwareManager manager = this.manager;
        AppLogger.Logger logger = AppLogger.Logger;
        AppHelpers.concatIntAndCallback("PhoneOperation ", i, logger);
        // Only the low 8 bits are compared; for example 262 becomes 6.
        byte operation = (byte) i;
        if (operation == 6) {
            MediaKeyController controller = MediaKeyController.Companion.getInstance();
            AudioManager audioManager = controller.audioManager;
            // Sends a KEYCODE_MEDIA_PLAY (126) press as ACTION_DOWN then ACTION_UP, because a lone
            // down event does not count as a full key press.
            audioManager.dispatchMediaKeyEvent(new KeyEvent(0, 126));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(1, 126));
            controller.logPlaybackState();
            logger.log("音乐控制 isMusicActive1");
            // The connection may be null; the state report back to the band is then skipped.
            CRPBleConnection bleConnection = manager.connection;
            if (bleConnection != null) {
                bleConnection.setMusicPlayerState((byte) 1);
            }
        } else if (operation == 7) {
            MediaKeyController.Companion.getInstance().pause();
            CRPBleConnection bleConnection = manager.connection;
            if (bleConnection != null) {
                bleConnection.setMusicPlayerState((byte) 0);
            }
        } else if (operation == 0) {
            MediaKeyController.Companion.getInstance().togglePlayPause();
        } else if (operation == 1) {
            MediaKeyController.Companion.getInstance().skipToPrevious();
        } else if (operation == 2) {
            MediaKeyController.Companion.getInstance().skipToNext();
        } else if (operation == 4) {
            MediaKeyController.Companion.getInstance().volumeUp();
        } else if (operation == 5) {
            MediaKeyController.Companion.getInstance().volumeDown();
        } else if (operation == 3) {
            AppHelper.Companion.endCall();
        }
    }

    public PhoneOperationHandler(DeviceFirmwareManager manager) {
        this.manager = manager;
    }
}
