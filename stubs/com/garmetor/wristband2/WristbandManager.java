// Stand-in for the FITCLOUD watch SDK's band manager (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2;

import com.garmetor.wristband2.bean.BatteryStatus;
import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.DialBinInfo;
import com.garmetor.wristband2.bean.HealthyDataResult;
import com.garmetor.wristband2.bean.SyncDataRaw;
import com.garmetor.wristband2.bean.WristbandAlarm;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.WristbandContacts;
import com.garmetor.wristband2.bean.WristbandNotification;
import com.garmetor.wristband2.bean.config.DrinkWaterConfig;
import com.garmetor.wristband2.bean.config.FunctionConfig;
import com.garmetor.wristband2.bean.config.HealthyConfig;
import com.garmetor.wristband2.bean.config.NotDisturbConfig;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.garmetor.wristband2.bean.config.SedentaryConfig;
import com.garmetor.wristband2.bean.config.TurnWristLightingConfig;
import com.garmetor.wristband2.bean.config.WomenHealthyConfig;
import com.garmetor.wristband2.bean.weather.WeatherForecast;
import com.garmetor.wristband2.bean.weather.WeatherToday;
import com.polidea.rxandroidble2.RxBleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

/**
 * The link to one band. There is no band here: the connection state follows the caller's connect
 * and close calls and never gets past connecting; every call is kept in {@link #commands}. A
 * command (a write the band acknowledges) fails while no band is connected; each request for band
 * data stays open (its subject is kept with the command) until a band answers it.
 */
public class WristbandManager {

    /** One call made on the band, in call order: its name, its arguments and the reply it awaits. */
    public static final class Command {
        public final String name;
        public final Object[] args;
        /** The subject the band's answer (or a command's acknowledgement) goes to, or null. */
        public final Object reply;

        Command(String name, Object reply, Object... args) {
            this.name = name;
            this.reply = reply;
            this.args = args;
        }
    }

    public final List<Command> commands = Collections.synchronizedList(new ArrayList<>());
    private final BehaviorSubject<ConnectionState> state =
            BehaviorSubject.createDefault(ConnectionState.DISCONNECTED);
    private final PublishSubject<Integer> messages = PublishSubject.create();
    private WristbandConfig wristbandConfig;

    WristbandManager() {
    }

    private Completable send(String name, Object... args) {
        CompletableSubject acknowledged = CompletableSubject.create();
        commands.add(new Command(name, acknowledged, args));
        return isConnected() ? acknowledged : Completable.error(new IllegalStateException(name + ": no band connected"));
    }

    private <T> Single<T> request(String name, Object... args) {
        SingleSubject<T> reply = SingleSubject.create();
        commands.add(new Command(name, reply, args));
        return reply;
    }

    public void connect(RxBleDevice device, String userId, boolean bind, boolean sex, int age,
                        float height, float weight) {
        commands.add(new Command("connect", null, device, userId, bind, sex, age, height, weight));
        state.onNext(ConnectionState.CONNECTING);
    }

    public void close() {
        commands.add(new Command("close", null));
        state.onNext(ConnectionState.DISCONNECTED);
    }

    public boolean isConnected() {
        return state.getValue() == ConnectionState.CONNECTED;
    }

    /** The current state first, then each change. */
    public Observable<ConnectionState> observerConnectionState() {
        return state;
    }

    /** Codes the band sends on its own (find phone, media keys, camera ...). */
    public Observable<Integer> observerWristbandMessage() {
        return messages;
    }

    /** The band's settings as last read from it; null until a band has reported them. */
    public WristbandConfig getWristbandConfig() {
        return wristbandConfig;
    }

    /** Unbinds the band: a connected band answers; with none connected it fails. */
    public Single<Boolean> userUnBind(boolean clear) {
        Single<Boolean> answer = request("userUnBind", clear);
        return isConnected() ? answer : Single.error(new IllegalStateException("userUnBind: no band connected"));
    }

    public Completable setCameraStatus(boolean open) {
        return send("setCameraStatus", open);
    }

    public Completable exitSleepMonitor() {
        return send("exitSleepMonitor");
    }

    public Completable setWeather(String city, long time, WeatherToday today, List<WeatherForecast> forecasts) {
        return send("setWeather", city, time, today, forecasts);
    }

    public Completable setSedentaryConfig(SedentaryConfig config) {
        return send("setSedentaryConfig", config);
    }

    public Completable setExerciseTarget(int step, int distance, int calorie) {
        return send("setExerciseTarget", step, distance, calorie);
    }

    public Completable setWomenHealthyConfig(WomenHealthyConfig config) {
        return send("setWomenHealthyConfig", config);
    }

    public Completable setDrinkWaterConfig(DrinkWaterConfig config) {
        return send("setDrinkWaterConfig", config);
    }

    public Completable setTurnWristLightingConfig(TurnWristLightingConfig config) {
        return send("setTurnWristLightingConfig", config);
    }

    public Completable setFunctionConfig(FunctionConfig config) {
        return send("setFunctionConfig", config);
    }

    public Completable setHealthyConfig(HealthyConfig config) {
        return send("setHealthyConfig", config);
    }

    public Completable setNotificationConfig(NotificationConfig config) {
        return send("setNotificationConfig", config);
    }

    public Completable setNotDisturbConfig(NotDisturbConfig config) {
        return send("setNotDisturbConfig", config);
    }

    public Completable setLanguage(byte language) {
        return send("setLanguage", language);
    }

    public Completable setAlarmList(List<WristbandAlarm> alarms) {
        return send("setAlarmList", alarms);
    }

    public Completable setContactsList(List<WristbandContacts> contacts) {
        return send("setContactsList", contacts);
    }

    public Completable sendWristbandNotification(WristbandNotification notification) {
        return send("sendWristbandNotification", notification);
    }

    public Completable resetWristband() {
        return send("resetWristband");
    }

    public Completable findWristband() {
        return send("findWristband");
    }

    public Single<BatteryStatus> requestBattery() {
        return request("requestBattery");
    }

    public Single<DialBinInfo> requestDialBinInfo() {
        return request("requestDialBinInfo");
    }

    public Single<HealthyDataResult> requestLatestHealthy() {
        return request("requestLatestHealthy");
    }

    /** The band's settings; its answer is kept as the band's config. */
    public Single<WristbandConfig> requestWristbandConfig() {
        return this.<WristbandConfig>request("requestWristbandConfig").doOnSuccess(config -> wristbandConfig = config);
    }

    public Single<List<WristbandAlarm>> requestAlarmList() {
        return request("requestAlarmList");
    }

    /** The band's stored records, one raw block per data type, until the band ends the sync. */
    public Observable<SyncDataRaw> syncData() {
        PublishSubject<SyncDataRaw> reply = PublishSubject.create();
        commands.add(new Command("syncData", reply));
        return reply;
    }
}
