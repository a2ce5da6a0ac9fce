package app.service.listeners;

import android.media.AudioManager;

import app.command.CommandManager;
import app.device.BluetoothDataSender;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.volume.AudioHelper;
import app.volume.VolumeMonitor;
import com.dradanor.orunningplus.service.BleService;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class VolumeChangeListener implements VolumeMonitor.VolumeListener {
    public static final VolumeChangeListener INSTANCE = new VolumeChangeListener();

    /**
     * The new level i is only logged. The command carries fresh music and call levels read from
     * AudioHelper.
     */
    public final void onVolumeChanged(int i) {
        BleService.Companion companion = BleService.companion;
        AppHelpers.concatIntAndCallback("音量变化：", i, AppLogger.Logger);
        BluetoothDataSender sender = BluetoothDataSender.getInstance();
        Objects.requireNonNull(sender);
        AudioHelper audioHelper = AudioHelper.getInstance();
        int musicMaxVolume = audioHelper.getMusicMaxVolume();
        int musicVolume = audioHelper.getMusicVolume();
        int callMaxVolume = audioHelper.getCallMaxVolume();
        int callVolume = audioHelper.getCallVolume();
        AudioManager audioManager = audioHelper.audioManager;
        // Throws if audioManager was never initialised, so AudioHelper must be set up before
        // volume events arrive.
        if (audioManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioManager");
            throw null;
        }
        // Music activity is sent as 1 or 0.
        int musicActive = audioManager.isMusicActive() ? 1 : 0;
        Object value = BluetoothDataSender.commManagerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-getCommManager>(...)");
        // Argument order is: active flag, music level, music max, call level, call max.
        byte[] command = ((CommandManager) value).buildVolumeCommand(musicActive, musicVolume, musicMaxVolume, callVolume, callMaxVolume);
        Intrinsics.checkNotNullExpressionValue(command, "getCommManager.command_a…CllVolume, callMaxVolume)");
        sender.sendCommand(command);
    }
}
