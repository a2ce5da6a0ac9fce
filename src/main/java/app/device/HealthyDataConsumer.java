/*
 * Rx consumer that takes one latest-health-reading result from the wristband. It stores each
 * measurement through HealthDataStore.Writer, skipping any value that is zero or below.
 */
package app.device;

import com.garmetor.wristband2.bean.HealthyDataResult;

import app.util.AppLogger;

public final class HealthyDataConsumer implements io.reactivex.functions.Consumer {

    /**
     * One shared instance is used, since accept keeps no fields of its own.
     */
    public static final HealthyDataConsumer INSTANCE = new HealthyDataConsumer();

    @Override
    public final void accept(Object o) {
        HealthyDataResult healthyDataResult = (HealthyDataResult) o;
        HealthDataService service = HealthDataService.INSTANCE;
        int heartRate = healthyDataResult.getHeartRate();
        int oxygen = healthyDataResult.getOxygen();
        float tempBody = healthyDataResult.getTemperatureBody();
        int diastolic = healthyDataResult.getDiastolicPressure();
        int systolic = healthyDataResult.getSystolicPressure();
        AppLogger.Logger.info("\u540c\u6b65\u6700\u540e\u4e00\u6b21\u6570\u636e  " + healthyDataResult + "  temp " + tempBody + "   ");
        // A non-positive reading counts as not measured, so it never overwrites a stored value.
        if (heartRate > 0)
            HealthDataStore.Writer.saveHeartRate(heartRate);
        if (oxygen > 0)
            HealthDataStore.Writer.saveBloodOxygen(oxygen);
        if (tempBody > 0) {
            HealthDataStore.Writer.saveCurrentTemp(tempBody);
        }
        // Blood pressure is saved only when both sides are positive, so a result of 120 over 0 is
        // dropped entirely.
        if (systolic > 0 && diastolic > 0)
            HealthDataStore.Writer.saveBloodPressure(systolic, diastolic);

    }
}
