/*
 * Writes step, calorie, distance and heart-rate readings into Google Fit's History API for the
 * last signed-in Google account, and checks or revokes that account's Fit write permissions.
 * Callers reach one shared instance through the lazily created companion property. Each write
 * first reads two preferences. Nothing is sent unless GOOGLE_FIT_IS_OPEN is true. IS_FIRST, true
 * when unset, then chooses between inserting a new data set over the hour ending now and sending
 * an update request over a 50-minute window that ends now or at a given past time. Data sets are
 * rebuilt on every call, and results arrive later in completion listeners.
 */
package app.googlefit

import android.app.Activity
import android.util.Log
import app.protocol.codec.DateUtils
import app.util.AppLogger.Logger
import app.util.PrefsHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.dradanor.orunningplus.OSportApplciation
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.tasks.TaskExecutors
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Google Fit 管理
 */
class GoogleFitManager {

    /**
     * Serves both as the Android log tag and as the prefix of every data source stream name built
     * here, so all streams, whatever data type they carry, are named "GoogleFitHistory - step
     * count"; changing this value changes the stream that data is written to.
     */
    @JvmField
    val tag = "GoogleFitHistory"

//    使用惰性初始化的对象
//    不需要Double-Checked locking单例模式了
    companion object {

        // 双重检查懒加载
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        { GoogleFitManager() }
    }

    /**
     * Revokes the app's Google Fit access. When the last signed-in account already holds all seven
     * write scopes, revokeAccess is started; on success RevokeSuccessListener logs and passes 1 to
     * function, and on failure RevokeFailureListener receives the same function. When the scopes
     * are missing only a warning is logged and function is never called, so a caller must not wait
     * on it in that case.
     */
    fun signInForFitness(function: (Int) -> Unit) {
        // These are the same seven data types, all with write access, that hasFitPermissions
        // builds; hasPermissions is true only when every listed scope has been granted, so both
        // lists must be changed together.
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
            .build()

        // The last signed-in account must hold every scope in fitnessOptions, or the else branch
        // runs.
        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(
                    OSportApplciation.getContext()
                ), fitnessOptions
            )
        ) {
            GoogleSignIn.getAccountForExtension(
                OSportApplciation.getContext(), fitnessOptions
            )

            // The options carry only the Fit extension; the client built from them is used here
            // for nothing but revoking access.
            val gso = GoogleSignInOptions.Builder()
                .addExtension(fitnessOptions)
                .build()

            val signInClient = GoogleSignIn.getClient(OSportApplciation.getContext(), gso)
            // Asynchronous: the method returns at once, and both listeners run later on the main
            // thread, so function is invoked on that thread.
            signInClient.revokeAccess()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    RevokeSuccessListener(function))
                .addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    RevokeFailureListener(function)
                )
        } else {
            // No callback is made on this path.
            Logger.w("未取授权")
        }
    }

    /** Connects Fit sync: the callback gets 1 when the account holds the Fit permissions, else 0. */
    fun connect(callback: GoogleFitConnectCallback) = callback(if (hasFitPermissions(callback.activity)) 1 else 0)

    /**
     * Reports whether the account that Google Sign-In associates with these Fit options, looked up
     * through the application context, has been granted all seven write scopes; connect turns the
     * result into 1 or 0.
     */
    fun hasFitPermissions(activity: Activity): Boolean {
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
            .build()

        return GoogleSignIn.hasPermissions(
            GoogleSignIn.getAccountForExtension(OSportApplciation.getContext(), fitnessOptions),
            fitnessOptions
        )
    }

    /**
     * Builds a step-count data set holding one point that spreads step over the hour ending at the
     * moment of the call. For example, a call at 14:30 with step 1200 gives one point of 1200
     * steps from 13:30 to 14:30. The insert branch of insertOrUpdateStepData uses it.
     */
    fun buildStepDataSet(step: Int): DataSet {
        // Set a start and end time for our data, using a start time of 1 hour before this moment.
        Logger.d(tag, "Creating a new data insert request.")
        val cal = Calendar.getInstance()
        cal.time = Date()
        val endTime = cal.timeInMillis
        // Calendar.add also rolls the date back when now is before 01:00, so a call at 00:20
        // starts at 23:20 of the previous day.
        cal.add(Calendar.HOUR_OF_DAY, -1)
        val startTime = cal.timeInMillis

        val packageName = OSportApplciation.getContext().packageName

        // A raw source tied to this app's package name, so the points are attributed to the app.
        val dataSource = DataSource.Builder()
            .setAppPackageName(packageName)
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_RAW)
            .setStreamName("$tag - step count")
            .build()

        // Create a data set
        val stepCountDelta = step
        val stepDataSet = DataSet.create(dataSource)

        // For each data point, specify a start time, end time, and the data value.
        val stepDataPoint = stepDataSet.createDataPoint()
            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
        // Steps are an integer field, so the count is set with setInt, exactly as passed in, with
        // no check on zero or negative values.
        stepDataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta)
        stepDataSet.add(stepDataPoint)
        return stepDataSet
    }

    /**
     * Sends a step count only when GOOGLE_FIT_IS_OPEN is true. While IS_FIRST is true it inserts a
     * new data set for the hour ending now, and that window does not depend on updateStepDate.
     * Otherwise it sends an update request whose window ends now, or ends at updateStepDate when
     * that date falls on another day. Nothing here changes either preference. Exceptions thrown
     * while building or sending are caught and logged.
     */
    fun insertOrUpdateStepData(step: Int, updateStepDate: Date) {
        val logger = Logger
        logger.d(tag, "insertOrUpdateStep  $step $updateStepDate")

        //如果第一次同步就新增
        if (PrefsHelper.getBoolean("IS_FIRST", true)) {
            if (PrefsHelper.getBoolean(
                    "GOOGLE_FIT_IS_OPEN", false
                )
            ) {
                try {
                    // Create a new dataset and insertion request.
                    val dataSet = buildStepDataSet(step)

                    logger.d(tag, "Inserting the dataset in the History API.")
                    // The !! throws when no account is signed in; the catch below only logs that
                    // exception, so no data is inserted.
                    Fitness.getHistoryClient(
                        OSportApplciation.getContext(),
                        GoogleSignIn.getLastSignedInAccount(OSportApplciation.getContext())!!
                    )
                        .insertData(dataSet)
                        .addOnCompleteListener(DataInsertLogListener(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                    logger.e("google fit insertStepData error $e")
                }
            }
        } else {

            logger.d(tag, "步数: $step")

            if (PrefsHelper.getBoolean(
                    "GOOGLE_FIT_IS_OPEN", false
                )
            ) {
                try {
                    // The window is 50 minutes long and ends now, or at updateStepDate when that
                    // date is another day; see buildStepUpdateDataSet.
                    val stepDataSet = buildStepUpdateDataSet(step, updateStepDate)
                    var dsStartTime: Long = 0
                    var dsEndTime: Long = 0
                    // The data set holds exactly one point, so the loop leaves dsStartTime and
                    // dsEndTime at that point's own bounds, and the request interval matches the
                    // point it carries.
                    for (dataPoint in stepDataSet.dataPoints) {
                        dsStartTime =
                            dataPoint.getStartTime(TimeUnit.MILLISECONDS)
                        dsEndTime = dataPoint.getEndTime(TimeUnit.MILLISECONDS)
                    }
                    Log.i(tag, "Updating the dataset in the History API.")
                    val request = DataUpdateRequest.Builder()
                        .setDataSet(checkNotNull(stepDataSet) { "Must set the data set" })
                        .setTimeInterval(dsStartTime, dsEndTime, TimeUnit.MILLISECONDS)
                        .build()
                    // A missing account is checked here; with no account signed in, the update is
                    // skipped without any log.
                    val account = GoogleSignIn.getLastSignedInAccount(OSportApplciation.getContext())
                    if (account != null) {
                        val historyClient = Fitness.getHistoryClient(OSportApplciation.getContext(), account)
                        // Success or failure is reported to DatasetUpdateLogListener after the
                        // method has already returned.
                        historyClient.updateData(request).addOnCompleteListener(
                            DatasetUpdateLogListener(this))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logger.e("google fit updateStepData error $e")
                }
            }
        }

    }


    /**
     * Builds the one-point step data set for an update request, with the same source as
     * buildStepDataSet but a 50-minute window. For today's date the window ends now. For any other
     * day it ends at the time held in date, so yesterday at 21:00 gives a window from 20:10 to
     * 21:00.
     */
    fun buildStepUpdateDataSet(step: Int, date: Date?): DataSet {
        val logger = Logger
        // Set a start and end time for our data, using a start time of 50 minutes before the chosen moment.
        logger.d(tag, "Creating a new data update request.")
        val cal = Calendar.getInstance()
        // Only the day keys are compared, so a date from earlier today still uses the current time
        // as the end.
        if (DateUtils.getDayKey(date) == DateUtils.getDayKey(Date())) {
            cal.time = Date()
        } else {
            cal.time = date
        }
        cal.add(Calendar.MINUTE, 0)
        val endTime = cal.timeInMillis
        // For example, an end of 09:30 gives a start of 08:40.
        cal.add(Calendar.MINUTE, -50)
        val startTime = cal.timeInMillis
        logger.d(tag, "updateFitnessData:  " + startTime)
        logger.d(tag, "updateFitnessData: " + endTime)

        val packageName = OSportApplciation.getContext().packageName

        val dataSource = DataSource.Builder()
            .setAppPackageName(packageName)
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_RAW)
            .setStreamName("$tag - step count")
            .build()

        // Create a data set
        val stepCountDelta = step
        val stepDataSet = DataSet.create(dataSource)

        // For each data point, specify a start time, end time, and the data value.
        val stepDataPoint = stepDataSet.createDataPoint()
            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
        stepDataPoint.getValue(Field.FIELD_STEPS).setInt(stepCountDelta)
        stepDataSet.add(stepDataPoint)
        return stepDataSet
    }


    /**
     * Writes one reading chosen by type: 0 is calories, 1 is distance and 2 is heart rate in beats
     * per minute. It follows the same flags as insertOrUpdateStepData: with GOOGLE_FIT_IS_OPEN
     * false nothing is sent; with IS_FIRST true a new data set over the hour ending now is
     * inserted; otherwise an update over the 50-minute window ending now or at date is sent. Types
     * 3 and 4 are only logged in the update branch, and any other type builds nothing in either
     * branch.
     */
    fun insertOrUpdateCalorieData(type: Int, value: Float, date: Date?) {

        val logger = Logger
        logger.d(tag, "insertOrUpdateData  $type  $value $date")

        if (PrefsHelper.getBoolean("IS_FIRST", true)) {
            if (PrefsHelper.getBoolean(
                    "GOOGLE_FIT_IS_OPEN", false
                )
            ) {
                // Each branch builds its own data source and a single point; a type outside 0 to 2
                // yields null, which the let below skips.
                val dataSet = when (type) {
                    0 -> {
                        logger.d(tag, "Creating a new data update request.")
                        // Set a start and end time for our data, using a start time of 1 hour before this moment.
                        val cal = Calendar.getInstance()
                        cal.time = Date()
                        val endTime = cal.timeInMillis
                        cal.add(Calendar.HOUR_OF_DAY, -1)
                        val startTime = cal.timeInMillis
                        val packageName = OSportApplciation.getContext().packageName

                        val dataSource = DataSource.Builder()
                            .setAppPackageName(packageName)
                            .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                            .setType(DataSource.TYPE_RAW)
                            .setStreamName("$tag - step count")
                            .build()

                        // Create a data set
                        val heatDataSet  = DataSet.builder(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val heatDataPoint = DataPoint.builder(dataSource)
                            .setField(Field.FIELD_CALORIES, value)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)

                        heatDataSet.add(heatDataPoint.build())
                        heatDataSet.build()
                    }
                    1 -> {
                        logger.d(tag, "Creating a new data update request.")
                        // Set a start and end time for our data, using a start time of 1 hour before this moment.
                        val cal = Calendar.getInstance()
                        cal.time = Date()
                        val endTime = cal.timeInMillis
                        cal.add(Calendar.HOUR_OF_DAY, -1)
                        val startTime = cal.timeInMillis
                        val packageName = OSportApplciation.getContext().packageName

                        // Distance is written as value*1000, in meters as Google Fit's distance
                        // field expects, so a value of 2.5 becomes 2500.0; value is therefore
                        // taken as kilometers.
                        val dataSource = DataSource.Builder()
                            .setAppPackageName(packageName)
                            .setDataType(DataType.TYPE_DISTANCE_DELTA)
                            .setType(DataSource.TYPE_RAW)
                            .setStreamName("$tag - step count")
                            .build()

                        // Create a data set
                        val distanceDataSet =
                            DataSet.builder(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val distanceDataPoint = DataPoint.builder(dataSource)
                            .setField(Field.FIELD_DISTANCE, value*1000)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)

                        distanceDataSet.add(distanceDataPoint.build())
                        distanceDataSet.build()
                    }
                    2 -> {
                        logger.d(tag, "Creating a new data update request.")
                        // Set a start and end time for our data, using a start time of 1 hour before this moment.
                        val cal = Calendar.getInstance()
                        cal.time = Date()
                        val endTime = cal.timeInMillis
                        cal.add(Calendar.HOUR_OF_DAY, -1)
                        val startTime = cal.timeInMillis
                        val packageName = OSportApplciation.getContext().packageName

                        // Heart rate is written unscaled as one reading covering the whole hour.
                        val dataSource = DataSource.Builder()
                            .setAppPackageName(packageName)
                            .setDataType(DataType.TYPE_HEART_RATE_BPM)
                            .setType(DataSource.TYPE_RAW)
                            .setStreamName("$tag - step count")
                            .build()

                        // Create a data set
                        val heartRateDataSet =
                            DataSet.builder(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val heartRateDataPoint = DataPoint.builder(dataSource)
                            .setField(Field.FIELD_BPM, value)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)

                        heartRateDataSet.add(heartRateDataPoint.build())
                        heartRateDataSet.build()
                    }
                    else -> {
                        null
                    }
                }

                Log.i(tag, "Inserting the dataset in the History API.")
                // Without a signed-in account, the insert is skipped.
                dataSet?.let {
                    val account = GoogleSignIn.getLastSignedInAccount(OSportApplciation.getContext()) ?: return@let
                    // Completion goes to DataInsertListener, not to the DataInsertLogListener used
                    // for steps.
                    Fitness.getHistoryClient(
                        OSportApplciation.getContext(),
                        account
                    )
                        .insertData(dataSet)
                        .addOnCompleteListener(
                            DataInsertListener(this)
                        )
                }
            }
        } else {

            // In the update branch every built type uses the same window: it ends now when date is
            // today, otherwise at date, and starts 50 minutes earlier.
            if (PrefsHelper.getBoolean(
                            "GOOGLE_FIT_IS_OPEN", false
                    )
            ) {
                val dataSet = when (type) {
                    0 -> {
                        logger.d(tag, "卡路里: $value")
                        logger.d(tag, "Creating a new data update request.")

                        val cal = Calendar.getInstance()

                        if (DateUtils.getDayKey(date) == DateUtils.getDayKey(Date())) {
                            cal.time = Date()
                            Log.d(tag, "updateCalorieData:  判断是否是当天 ")
                        } else {
                            Log.d(tag, "updateCalorieData:  不是当天就是历史计步数据 ")
                            cal.time = date
                        }

                        cal.add(Calendar.MINUTE, 0)

                        val endTime = cal.timeInMillis
                        cal.add(Calendar.MINUTE, -50)
                        val startTime = cal.timeInMillis
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(startTime))
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(endTime))
                        val packageName = OSportApplciation.getContext().packageName

                        val dataSource = DataSource.Builder()
                                .setAppPackageName(packageName)
                                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                                .setType(DataSource.TYPE_RAW)
                                .setStreamName("$tag - step count")
                                .build()

                        // Create a data set
                        val heatDataSet = DataSet.create(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val heatDataPoint = heatDataSet.createDataPoint()
                                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                        // Calories are a float field, so value is stored unchanged with setFloat.
                        heatDataPoint.getValue(Field.FIELD_CALORIES).setFloat(value)
                        heatDataSet.add(heatDataPoint)
                        heatDataSet
                    }
                    1 -> {
                        logger.d(tag, "距离: $value")
                        logger.d(tag, "Creating a new data update request.")

                        val cal = Calendar.getInstance()

                        if (DateUtils.getDayKey(date) == DateUtils.getDayKey(Date())) {
                            cal.time = Date()
                        } else {
                            cal.time = date
                        }
                        cal.add(Calendar.MINUTE, 0)
                        val endTime = cal.timeInMillis
                        cal.add(Calendar.MINUTE, -50)
                        val startTime = cal.timeInMillis
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(startTime))
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(endTime))
                        val packageName = OSportApplciation.getContext().packageName

                        val dataSource = DataSource.Builder()
                            .setAppPackageName(packageName)
                            .setDataType(DataType.TYPE_DISTANCE_DELTA)
                            .setType(DataSource.TYPE_RAW)
                            .setStreamName("$tag - step count")
                            .build()

                        // Create a data set
                        val distanceDataSet = DataSet.builder(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val distanceDataPoint = DataPoint.builder(dataSource)
                            .setField(Field.FIELD_DISTANCE, value*1000)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)

                        // Uses the same scaling as the insert branch, value*1000 meters.
                        distanceDataSet.add(distanceDataPoint.build())
                        distanceDataSet.build()
                    }
                    2 -> {
                        logger.d(tag, "心率: $value")


                        logger.d(tag, "Creating a new data update request.")
                        val cal = Calendar.getInstance()

                        if (DateUtils.getDayKey(date) == DateUtils.getDayKey(Date())) {
                            cal.time = Date()
                        } else {
                            cal.time = date
                        }
                        cal.add(Calendar.MINUTE, 0)
                        val endTime = cal.timeInMillis
                        cal.add(Calendar.MINUTE, -50)
                        val startTime = cal.timeInMillis
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(startTime))
                        Log.i(tag, "updateFitnessData: " + DateUtils.formatTime(endTime))

                        val packageName = OSportApplciation.getContext().packageName

                        val dataSource = DataSource.Builder()
                            .setAppPackageName(packageName)
                            .setDataType(DataType.TYPE_HEART_RATE_BPM)
                            .setType(DataSource.TYPE_RAW)
                            .setStreamName("$tag - step count")
                            .build()


                        // Create a data set
                        val heartRateDataSet = DataSet.builder(dataSource)

                        // For each data point, specify a start time, end time, and the data value.
                        val heartRateDataPoint = DataPoint.builder(dataSource)
                            .setField(Field.FIELD_BPM, value)
                            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                        heartRateDataSet.add(heartRateDataPoint.build())
                        heartRateDataSet.build()
                    }
                    // Height and weight are only logged; the null result means no update is sent
                    // for them, even though the permission list asks write access for both.
                    3 -> {
                        logger.d(tag, "身高: $value")
                        null
                    }
                    4 -> {
                        logger.d(tag, "体重: $value")
                        null
                    }
                    else -> {
                        null
                    }
                }
                // Types 3 and 4, and any unknown type, leave dataSet null, so nothing reaches
                // Google Fit.
                if (dataSet != null) {
                    var dsStartTime: Long = 0
                    var dsEndTime: Long = 0
                    // The set holds a single point, so the request interval becomes that point's
                    // bounds, as in insertOrUpdateStepData.
                    for (dataPoint in dataSet.dataPoints) {
                        dsStartTime =
                                dataPoint.getStartTime(TimeUnit.MILLISECONDS)
                        dsEndTime = dataPoint.getEndTime(TimeUnit.MILLISECONDS)
                    }
                    Log.i(tag, "Updating the dataset in the History API.")
                    // This method has no try block, so an exception from building the request or
                    // calling the client reaches the caller, unlike in insertOrUpdateStepData.
                    val request = DataUpdateRequest.Builder()
                            .setDataSet(checkNotNull(dataSet) { "Must set the data set" })
                            .setTimeInterval(dsStartTime, dsEndTime, TimeUnit.MILLISECONDS)
                            .build()
                    // With no account signed in, the update is dropped without a log.
                    val account = GoogleSignIn.getLastSignedInAccount(OSportApplciation.getContext())
                    if (account != null) {
                        val historyClient = Fitness.getHistoryClient(OSportApplciation.getContext(), account)
                        historyClient.updateData(request).addOnCompleteListener(
                                DatasetUpdateListener(this)
                        )
                    }
                }
            }
        }
    }
}
