package com.dradanor.orunningplus.function.main.startSport

import android.location.Location
import android.speech.tts.TextToSpeech
import android.view.View
import app.agps.ViewIds
import app.sport.action.SportRecordQuery
import app.sport.action.TtsInitListener
import app.util.AppLogger
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.reflexactive.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.vicpin.krealmextensions.Query
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The running workout opened from the Sport tab with the sport model as the "model" extra. A
 * spoken 3-2-1 countdown (TtsInitListener, CountdownObserver, CountDownCompleteAction) leads to the
 * running view, whose seconds tick through SportTimeObserver; pause and restart stop and resume the
 * clock, and a long press on end saves the record (GpsLongPressListener).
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
    @JvmField var speedSum = 0f
    @JvmField var heartRate = 0

    /** A time goal in seconds (0 for none); hasStarted is set once it has been reached. */
    @JvmField var targetTime = 0L
    @JvmField var hasStarted = false

    /** True when the watch takes the start/pause/end commands of this workout. */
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
    @JvmField val locations: MutableList<Location> = ArrayList()
    @JvmField val routePoints: MutableList<LatLng?> = ArrayList()

    val totalStep: Int get() = steps
    val totalDistance: Float get() = distanceKm
    val sportDuration: Long get() = sportTime
    val isCastCommandAvailable: Boolean get() = castUnavailable

    override fun getLayoutId() = R.layout.activity_gps_sport

    override fun initView() {
        findViewById<View>(ViewIds.iv_pause).setOnClickListener { pauseSport() }
        findViewById<View>(ViewIds.iv_restart).setOnClickListener { restartSport() }
    }

    override fun initData() {
        sportModel = intent.getIntExtra("model", 2)
        // The countdown starts once the speech engine has answered, whatever its status.
        tts = TextToSpeech(this, TtsInitListener(this))
    }

    /** Speaks one countdown word. */
    fun announceCountdown(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "countdown")
    }

    /** The countdown is over: the workout clock starts. */
    fun onCountDownFinished() {
        startClock()
    }

    /** The time goal was reached: it is announced. */
    fun onTargetReached(byDistance: Boolean) {
        AppLogger.log("target reached $byDistance")
        announceCountdown(getString(R.string.gpssport_target_reached))
    }

    fun pauseSport() {
        sportDisposable?.dispose()
        findViewById<View>(ViewIds.iv_pause).visibility = View.GONE
        findViewById<View>(ViewIds.iv_restart).visibility = View.VISIBLE
    }

    fun restartSport() {
        findViewById<View>(ViewIds.iv_restart).visibility = View.GONE
        findViewById<View>(ViewIds.iv_pause).visibility = View.VISIBLE
        startClock()
    }

    /** Shows the current elapsed time. */
    fun refreshViews() {
        val text = DateUtils.formatSecondsToTime(sportTime.toInt())
        findViewById<android.widget.TextView>(ViewIds.ttv_sport_time).text = text
        findViewById<android.widget.TextView>(ViewIds.ttv_sport_time_2).text = text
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
            SportBean().apply {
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
            }.save()
        }
        finish()
    }

    private fun startClock() {
        sportDisposable?.dispose()
        val base = sportTime
        // Each tick carries the total elapsed seconds. SportTimeObserver, which also projects the
        // live data to the watch, takes this place once the watch protocol classes it uses build.
        sportDisposable = Flowable.interval(1, 1, TimeUnit.SECONDS)
            .map { base + it + 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { elapsed ->
                sportTime = elapsed
                refreshViews()
                if (!hasStarted && targetTime > 0 && sportTime == targetTime) {
                    hasStarted = true
                    onTargetReached(false)
                }
            }
    }

    override fun onDestroy() {
        countDownDisposable?.dispose()
        sportDisposable?.dispose()
        tts?.shutdown()
        super.onDestroy()
    }

    companion object {
        const val TAG = 0
    }
}
