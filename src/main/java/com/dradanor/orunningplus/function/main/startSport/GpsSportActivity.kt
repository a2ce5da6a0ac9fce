package com.dradanor.orunningplus.function.main.startSport

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.device.BluetoothConnectionManager
import app.device.HealthDataStore
import app.event.MessageEvent
import app.sport.action.EditDisplayHideClickListener
import app.sport.action.EditDisplayShowClickListener
import app.sport.action.GpsLocationCallback
import app.sport.action.GpsLongPressListener
import app.sport.action.GpsMotionSettingsClickListener
import app.sport.action.LocationServiceSuccessListener
import app.sport.action.LocationSettingsFailureListener
import app.sport.action.LocationTaskListener
import app.sport.action.PauseConsumer
import app.sport.action.RestartConsumer
import app.sport.action.SportRecordQuery
import app.sport.action.SportTimeObserver
import app.sport.action.StepCounterListener
import app.sport.action.TtsInitListener
import app.sport.step.StepListener
import app.util.AppLogger
import app.util.DateUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView
import com.dradanor.reflexactive.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.vicpin.krealmextensions.Query
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The running workout opened from the Sport tab with the sport model as the "model" extra. A
 * spoken 3-2-1 countdown (TtsInitListener, CountdownObserver, CountDownCompleteAction) leads to the
 * running view: the seconds tick through SportTimeObserver (which also projects the live data to
 * the watch), the phone's position comes through the fused location client (GpsLocationCallback
 * adds each fix to the route and the totals), and steps from the step sensor (StepCounterListener).
 * Pause and restart (PauseConsumer, RestartConsumer) stop and resume it, on the watch too while it
 * mirrors the workout; a long press on end saves the record (GpsLongPressListener). The watch's own
 * start, pause, resume and end requests arrive as MessageEvents 4, 2, 3 and 1.
 */
class GpsSportActivity : BaseActivity() {

    /** The sport model from the "model" extra. */
    @JvmField var sportModel = 2

    /** Totals of the workout: elapsed seconds, steps, kcal, km, km/h and heart rate. */
    @JvmField var sportTime = 0L
    @JvmField var steps = 0
    @JvmField var calories = 0f
    @JvmField var distanceKm = 0f
    @JvmField var speed = 0f
    @JvmField var avgSpeed = 0f
    @JvmField var maxSpeed = 0f
    @JvmField var idleSpeed = 0f
    @JvmField var speedSum = 0f
    @JvmField var heartRate = 0
    @JvmField var paceSeconds = 0f
    @JvmField var pace = ""
    @JvmField var distanceText = ""
    @JvmField var strideLength = 0

    /** The voice-prompt goals (motion settings); each is announced once when reached. */
    @JvmField var targetTime = 0L
    @JvmField var hasStarted = false
    @JvmField var targetDistance = 0f
    @JvmField var distanceReached = false
    @JvmField var targetCalories = 0f
    @JvmField var caloriesReached = false

    /** True while the watch mirrors this workout (it accepted the start): it then gets the live data and the pause/resume. */
    @JvmField var castUnavailable = false
    @JvmField var isSportEnded = false

    @JvmField var countDownDisposable: Disposable? = null
    private var sportDisposable: Disposable? = null
    private var tts: TextToSpeech? = null

    /** Location and route state, for the location callbacks. */
    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    @JvmField var locationRequest: LocationRequest? = null
    @JvmField var locationCallback: LocationCallback? = null
    @JvmField var lastLocation: Location? = null
    @JvmField var lastLatLng: LatLng? = null
    @JvmField var currentLatLng: LatLng? = null
    @JvmField var googleMap: GoogleMap? = null
    @JvmField var marker: Marker? = null
    @JvmField var mapSize = 0
    @JvmField var zoomLevel = 0
    @JvmField val locations: MutableList<Location> = ArrayList()
    @JvmField val routePoints: MutableList<LatLng?> = ArrayList()

    private val stepListener: StepListener = StepCounterListener(this)
    private var stepBase = -1f
    private val stepSensor = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (stepBase < 0) stepBase = event.values[0] - steps
            stepListener.onStepChanged((event.values[0] - stepBase).toInt())
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    val totalStep: Int get() = steps
    val totalDistance: Float get() = distanceKm
    val sportDuration: Long get() = sportTime
    val isCastCommandAvailable: Boolean get() = castUnavailable

    override fun getLayoutId() = R.layout.activity_gps_sport

    override fun initView() {
        findViewById<View>(ViewIds.iv_pause).setOnClickListener { PauseConsumer(this).accept(it) }
        findViewById<View>(ViewIds.iv_restart).setOnClickListener { RestartConsumer(this).accept(it) }
        findViewById<LongClickProgressView>(ViewIds.lpv_long_click_end).setOnLongClickStateListener(GpsLongPressListener(this))
        findViewById<View>(R.id.iv_edit_display).setOnClickListener(EditDisplayShowClickListener(this))
        findViewById<View>(R.id.bt_edit_display_close).setOnClickListener(EditDisplayHideClickListener(this))
        findViewById<View>(R.id.bt_motion_settings).setOnClickListener(GpsMotionSettingsClickListener(this))
        findViewById<MapView>(R.id.mv_map).onCreate(null)
        findViewById<MapView>(R.id.mv_map).getMapAsync { googleMap = it }
        mapSize = resources.displayMetrics.widthPixels
        STAT_VIEWS.keys.forEach { updateStat("--", "", it) }
    }

    override fun initData() {
        sportModel = intent.getIntExtra("model", 2)
        // The voice prompts' goals; with the prompts off nothing is announced.
        val voice = PrefsHelper.getBoolean("IS_VOICE_OPEN", true)
        targetDistance = PrefsHelper.getFloat("VOICE_DISTANCE", 6f)
        targetTime = PrefsHelper.getInt("VOICE_TIME", 40 * 60).toLong()
        targetCalories = PrefsHelper.getInt("VOICE_CALORIES", 600).toFloat()
        distanceReached = !voice
        hasStarted = !voice
        caloriesReached = !voice
        EventBus.getDefault().register(this)
        // The countdown starts once the speech engine has answered, whatever its status.
        tts = TextToSpeech(this, TtsInitListener(this))
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mv_map).onResume()
        showChosenStats()
    }

    override fun onPause() {
        findViewById<MapView>(R.id.mv_map).onPause()
        super.onPause()
    }

    /** Speaks one countdown word. */
    fun announceCountdown(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "countdown")
    }

    /** The countdown is over: the watch is asked to follow, and the clock, the location and the steps start. */
    fun onCountDownFinished() {
        BluetoothConnectionManager.getInstance3().controlSport(0)
        startClock()
        startLocation()
        val sensors = getSystemService(SENSOR_SERVICE) as SensorManager
        sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensors.registerListener(stepSensor, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /** A voice-prompt goal was reached: it is announced. */
    fun onTargetReached(byDistance: Boolean) {
        AppLogger.log("target reached $byDistance")
        announceCountdown(getString(R.string.gpssport_target_reached))
    }

    fun pauseSport() {
        sportDisposable?.dispose()
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(stepSensor)
        stepBase = -1f
        findViewById<View>(ViewIds.iv_pause).visibility = View.GONE
        findViewById<View>(ViewIds.iv_restart).visibility = View.VISIBLE
        findViewById<View>(ViewIds.lpv_long_click_end).visibility = View.VISIBLE
    }

    fun restartSport() {
        findViewById<View>(ViewIds.iv_restart).visibility = View.GONE
        findViewById<View>(ViewIds.lpv_long_click_end).visibility = View.GONE
        findViewById<View>(ViewIds.iv_pause).visibility = View.VISIBLE
        startClock()
        if (fusedLocationClient != null) LocationServiceSuccessListener(this).onSuccess(null)
        val sensors = getSystemService(SENSOR_SERVICE) as SensorManager
        sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensors.registerListener(stepSensor, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /** Shows the current elapsed time and the stats the motion settings choose. */
    fun refreshViews() {
        val text = DateUtils.formatSecondsToTime(sportTime.toInt())
        findViewById<TextView>(ViewIds.ttv_sport_time).text = text
        findViewById<TextView>(ViewIds.ttv_sport_time_2).text = text
        showChosenStats()
    }

    /** Shows one live stat ([slot] 1 distance, 3 heart rate, 4 pace, 5-7 speeds, 8 calories, 9 steps). */
    fun updateStat(text: String, unit: String, slot: Int) {
        val id = STAT_VIEWS[slot] ?: return
        val label = resources.getStringArray(R.array.gpssport_stat_labels)[slot]
        findViewById<TextView>(id).text = "$label  $text $unit"
    }

    /** The route moved to another zoom level (redrawn), or a distance or calorie goal was reached (announced). */
    fun updateMapState(zoomChanged: Boolean) {
        if (zoomChanged) findViewById<View>(R.id.mv_map).invalidate() else onTargetReached(true)
    }

    private fun showChosenStats() {
        fun show(id: Int, key: String) {
            findViewById<View>(id).visibility = if (PrefsHelper.getBoolean(key, true)) View.VISIBLE else View.GONE
        }
        show(ViewIds.ttv_sport_time_2, "IS_SHOW_TIME")
        show(ViewIds.tv_sport_distance, "IS_SHOW_DISTANCE")
        show(ViewIds.tv_sport_hr, "IS_SHOW_HEART")
        show(ViewIds.tv_sport_kcal, "IS_SHOW_CALORIES")
    }

    /** Checks the location settings, then asks for the phone's fixes; the last known one starts the route. */
    private fun startLocation() {
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(2000).setFastestInterval(1000)
        locationRequest = request
        locationCallback = GpsLocationCallback(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this).also {
            it.lastLocation.addOnCompleteListener(LocationTaskListener(this))
        }
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener(LocationServiceSuccessListener(this))
            .addOnFailureListener(LocationSettingsFailureListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The system's location settings (LocationSettingsFailureListener) turned location on.
        if (requestCode == 1 && resultCode == RESULT_OK) LocationServiceSuccessListener(this).onSuccess(null)
    }

    /** The watch's answer to the start (4), and its own end (1), pause (2) and resume (3). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageType) {
            4 -> castUnavailable = event.message == true
            2 -> pauseSport()
            3 -> restartSport()
            1 -> GpsLongPressListener(this).onFinish()
        }
    }

    /** Leaves without saving. */
    fun exitSport() {
        sportDisposable?.dispose()
        finish()
    }

    /**
     * Stores the workout as a SportBean of today (phone-recorded, so no watch address), unless the
     * same record is already stored, and closes the screen.
     */
    fun saveSportData() {
        sportDisposable?.dispose()
        val now = Date()
        val cal = Calendar.getInstance().apply { time = now }
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        @Suppress("UNCHECKED_CAST")
        val query = SportRecordQuery(this, year, month, day) as Query<SportBean>
        if (SportBean().queryFirst(query) == null) {
            val record = SportBean().apply {
                id = IncrementaID()
                date = now
                macAddress = ""
                sportTime = this@GpsSportActivity.sportTime
                step = steps
                calories = this@GpsSportActivity.calories
                distance = distanceKm
                model = sportModel
                this.year = year
                this.month = month
                this.day = day
                week = cal.get(Calendar.WEEK_OF_YEAR)
            }
            record.save()
            // The route goes with the record (GPS rows under its id) for its details: metres so far, pace in s/km.
            var meters = 0f
            locations.forEachIndexed { i, fix ->
                if (i > 0) meters += locations[i - 1].distanceTo(fix)
                HealthDataStore.saveGps(record.id, Date(fix.time), fix.latitude, fix.longitude, fix.altitude.toInt(), meters.toInt(),
                    if (fix.speed > 0) (1000 / fix.speed).toInt() else 0)
            }
        }
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    private fun startClock() {
        sportDisposable?.dispose()
        val base = sportTime
        // Each tick carries the total elapsed seconds.
        sportDisposable = Flowable.interval(1, 1, TimeUnit.SECONDS)
            .map { base + it + 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SportTimeObserver(this) as Consumer<Long>)
    }

    override fun onDestroy() {
        findViewById<MapView>(R.id.mv_map).onDestroy()
        countDownDisposable?.dispose()
        sportDisposable?.dispose()
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(stepSensor)
        EventBus.getDefault().unregister(this)
        tts?.shutdown()
        super.onDestroy()
    }

    companion object {
        const val TAG = 0

        /** The view that shows each live stat slot. */
        private val STAT_VIEWS = mapOf(
            1 to ViewIds.tv_sport_distance, 3 to ViewIds.tv_sport_hr, 4 to ViewIds.tv_sport_pace,
            5 to R.id.tv_sport_speed, 6 to R.id.tv_sport_avg_speed, 7 to R.id.tv_sport_max_speed,
            8 to ViewIds.tv_sport_kcal, 9 to R.id.tv_sport_steps
        )
    }
}
