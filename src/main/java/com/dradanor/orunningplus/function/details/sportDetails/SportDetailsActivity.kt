package com.dradanor.orunningplus.function.details.sportDetails

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.device.HealthDataStore
import app.event.MessageEvent
import app.quavovel.ui.QuavoVelPresenter
import app.sport.chart.BackClickListener
import app.sport.chart.CloseClickListener
import app.sport.chart.DateAxisFormatter
import app.sport.chart.DateRangeQuery
import app.sport.chart.DistanceAxisFormatter
import app.sport.chart.HeightAxisFormatter
import app.sport.chart.SportChartToggleClickListener
import app.sport.chart.StravaTokenCheckClickListener
import app.sport.chart.StravaTokenObserver
import app.util.DateUtils
import app.util.DistanceFormatUtils
import app.util.NetworkClient
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.function.strava.StravaService
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.vicpin.krealmextensions.Query
import com.vicpin.krealmextensions.querySorted
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A sport record's details. The lists that open it post the record first as the sticky
 * MessageEvent "SPORT_DATE"; the screen shows its totals (the panel ll_detail), its route on the
 * map or, without a route, the sport's picture (iv_imageView), and its heart-rate, pace and
 * altitude charts. Share sends a screenshot or a map poster; Strava exports the record, signing in
 * first through Strava's page, whose answer comes back to this screen (STRAVA_REDIRECT).
 */
class SportDetailsActivity : BaseActivity() {

    companion object {
        /** Where Strava's sign-in page sends the browser back with its code. */
        const val STRAVA_REDIRECT = "reflexactive://strava"
    }

    /** The record shown, from the "SPORT_DATE" event; null until it arrives. */
    @JvmField var sportBean: SportBean? = null

    /** The route map once one is shown; null otherwise. */
    @JvmField var googleMap: GoogleMap? = null

    /** The colour theme applied to the screen; null for the default look. */
    var themeColor: DataColorBean? = null

    /** This app's Strava client (res/values/strings_sportrec.xml). */
    @JvmField var clientId = 0
    @JvmField var clientSecret = ""

    override fun getLayoutId() = R.layout.activity_sport_details

    override fun initView() {
        initToolbar(getString(R.string.sport_type_workout), true)
        findViewById<View>(ViewIds.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.tv_sport_details_close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(ViewIds.iv_share).setOnClickListener(SportChartToggleClickListener(this))
        findViewById<View>(ViewIds.iv_strava).setOnClickListener(StravaTokenCheckClickListener(this))
        findViewById<MapView>(R.id.mv_sport_details).onCreate(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mv_sport_details).onResume()
    }

    override fun onPause() {
        findViewById<MapView>(R.id.mv_sport_details).onPause()
        super.onPause()
    }

    override fun initData() {
        clientId = resources.getInteger(R.integer.strava_client_id)
        clientSecret = getString(R.string.strava_client_secret)
        themeColor = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
        EventBus.getDefault().register(this)
        intent.data?.getQueryParameter("code")?.let { stravaLoggedIn(it) }
    }

    override fun onDestroy() {
        findViewById<MapView>(R.id.mv_sport_details).onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType != "SPORT_DATE") return
        sportBean = event.message as? SportBean
        sportBean?.let { show(it) }
    }

    /** Opens Strava's sign-in page; it sends the browser back to STRAVA_REDIRECT with a code. */
    fun stravaLogin() {
        val page = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
            .appendQueryParameter("client_id", clientId.toString())
            .appendQueryParameter("redirect_uri", STRAVA_REDIRECT)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("approval_prompt", "auto")
            .appendQueryParameter("scope", "activity:write")
            .build()
        startActivity(Intent(Intent.ACTION_VIEW, page))
    }

    /** Strava's sign-in answered with [code]: the token is fetched and stored, then the record is exported. */
    private fun stravaLoggedIn(code: String) {
        NetworkClient.createRetrofit("https://www.strava.com").create(StravaService::class.java)
            .getToken(clientId.toString(), clientSecret, code, "authorization_code")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StravaTokenObserver(this))
    }

    private fun show(bean: SportBean) {
        val text = { id: Int, value: String -> findViewById<TextView>(id).text = value }
        text(ViewIds.tv_sport_type, getString(QuavoVelPresenter.nameRes(bean.model)))
        text(ViewIds.tv_sport_date, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(bean.date))
        text(ViewIds.tv_sport_details_distance, DistanceFormatUtils.formatDistanceKm(bean.distance))
        text(ViewIds.tv_sport_details_unit, DistanceFormatUtils.getDistanceUnit())
        text(ViewIds.tv_sport_details_time, DateUtils.formatDurationSeconds(bean.sportTime.toInt()))
        text(ViewIds.tv_sport_details_pace, DistanceFormatUtils.getPace(bean.distance, bean.sportTime.toFloat()))
        text(ViewIds.tv_sport_details_calories, getString(R.string.sport_total_kcal, bean.calories.toInt().toString()))
        text(ViewIds.tv_sport_details_step_min, getString(R.string.sport_details_steps, bean.step))
        text(ViewIds.tv_sport_hr, getString(R.string.sport_details_heart, bean.avgHeart, bean.maxHeart))

        val route = HealthDataStore.getGpsList(bean.id).sortedBy { it.date }
        val start = bean.date.time
        // Heart rates of this watch taken during the workout (DateRangeQuery).
        @Suppress("UNCHECKED_CAST")
        val heart = HeartRateBean().querySorted("date", Sort.ASCENDING,
            DateRangeQuery(bean.date, Date(start + bean.sportTime * 1000)) as Query<HeartRateBean>)
        chart(ViewIds.lc_specific_hr, heart.map { Entry((it.date.time - start) / 1000f, it.heartrate.toFloat()) }, null)
        chart(ViewIds.bc_pace_chart, route.filter { (it.pace ?: 0) > 0 }.map { Entry((it.date.time - start) / 1000f, it.pace!!.toFloat()) },
            DistanceAxisFormatter(this))
        chart(R.id.lc_altitude_chart, route.map { Entry((it.date.time - start) / 1000f, (it.height ?: 0).toFloat()) }, HeightAxisFormatter())

        val map = findViewById<MapView>(R.id.mv_sport_details)
        val image = findViewById<View>(ViewIds.iv_imageView)
        // Without a route the sport's picture stands in for the map.
        image.visibility = if (route.size < 2) View.VISIBLE else View.GONE
        map.visibility = if (route.size < 2) View.GONE else View.VISIBLE
        if (route.size >= 2) map.getMapAsync {
            googleMap = it
            it.addPolyline(PolylineOptions().addAll(route.map { p -> LatLng(p.latitude, p.longitude) }).color(Color.RED).width(8f))
            map.invalidate()
        }
    }

    /** One line chart against the seconds from the start (mm:ss). */
    private fun chart(id: Int, entries: List<Entry>, yFormatter: ValueFormatter?) {
        val chart = findViewById<LineChart>(id)
        if (entries.isEmpty()) return
        val set = LineDataSet(entries, "")
        chart.xAxis.valueFormatter = DateAxisFormatter()
        yFormatter?.let { chart.axisLeft.valueFormatter = it }
        chart.data = LineData(set)
    }
}
