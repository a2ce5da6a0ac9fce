/*
 * Volume listener that, on each change, logs the new level and sends the watch a call-volume
 * command. The command is built from the current music and call levels, their maxima, and whether
 * music is playing. The level passed in is only logged; the command reads all levels from
 * AudioHelper at the moment of the call.
 */
package app.service.listeners;

import android.media.AudioManager;

import app.protocol.command.CommandManager;
import app.device.DeviceManager;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.volume.AudioHelper;
import app.volume.VolumeMonitor;
import com.dradanor.orunningplus.service.BleService;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class VolumeChangeListener implements VolumeMonitor.VolumeListener {
    public static final VolumeChangeListener INSTANCE = new VolumeChangeListener();

    public final void onVolumeChanged(int i) {
        BleService.Companion companion = BleService.companion;
        AppHelpers.concatIntAndCallback("音量变化：", i, AppLogger.Logger);
        DeviceManager sender = DeviceManager.getInstance();
        Objects.requireNonNull(sender);
        AudioHelper audioHelper = AudioHelper.getInstance();
        int musicMaxVolume = audioHelper.getMaxMusicVolume();
        int musicVolume = audioHelper.getMusicVolume();
        int callMaxVolume = audioHelper.getMaxVoiceVolume();
        int callVolume = audioHelper.getVoiceVolume();
        AudioManager audioManager = audioHelper.audioManager;
        // An uninitialized AudioHelper.audioManager throws UninitializedPropertyAccessException
        // here, so no command is sent.
        if (audioManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioManager");
            throw null;
        }
        // Music playing is encoded as 1, otherwise 0.
        int musicActive = audioManager.isMusicActive() ? 1 : 0;
        // The CommandManager comes from DeviceManager's lazy holder and is created on first use.
        Object value = DeviceManager.commManagerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-getCommManager>(...)");
        // Argument order is: active flag, call level, call max, music max, music level.
        byte[] command = ((CommandManager) value).buildCallVolume(musicActive, callVolume, callMaxVolume, musicMaxVolume, musicVolume);
        Intrinsics.checkNotNullExpressionValue(command, "getCommManager.command_a…CllVolume, callMaxVolume)");
        sender.sendCommand(command);
    }
}
