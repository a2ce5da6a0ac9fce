/*
 * Handles location updates during a GPS workout and writes the results into the activity. Each fix
 * updates the live speed and pace, moves or creates the position marker, and redraws the route
 * line. Each batch is appended to the activity's location list. The totals are then rebuilt from
 * that whole list: distance, speeds and calories. Zoom, goal flags, averages and stride length are
 * derived from those totals. Every result lives in fields of the activity, so the callback and the
 * activity share that state.
 */
package app.sport.action

import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.agps.ViewIds
import app.device.DeviceRepository
import app.util.AppLogger
import app.util.CoordinateTransform
import app.util.DistanceFormatUtils
import app.util.PrefsHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds the activity it writes to, so it must only be registered while that activity is alive.
 */
class GpsLocationCallback(private val activity: GpsSportActivity) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {

        val locations = locationResult.locations
        for (it in locations) {
            AppLogger.Logger.debug("it   $it  ")

            // A fix whose speed is 0 leaves the previous speed and pace on screen. For example,
            // 2.5 m/s becomes 9 km/h, which gives a pace of 3600 / 9 = 400 seconds per km.
            if(it.speed>0){
                activity.run {
                    //界面状态，根据移动情况展示
                    speed = it.speed * 3.6f
                    paceSeconds = 3600 / speed
                    pace = DistanceFormatUtils.formatDuration(paceSeconds)
                    //更新配速
                    findViewById<ThemeTextView>(ViewIds.ttv_pace).text = pace
                    findViewById<ThemeTextView>(ViewIds.ttv_pace_2).text = pace
                    updateStat(pace, DistanceFormatUtils.getDistanceUnit(), 4)
                }
            }

            //转换
            val latLng2 = CoordinateTransform.transform(it.latitude, it.longitude)
            val currentLatLng: LatLng
            // A null transform result falls back to the raw coordinates, and in that case the
            // marker is neither created nor moved for this fix.
            if (latLng2 == null) {
                currentLatLng = LatLng(it.latitude, it.longitude)
                activity?.currentLatLng = currentLatLng
            } else {
                currentLatLng = LatLng(latLng2.latitude, latLng2.longitude)
                activity.currentLatLng = currentLatLng

                //中心点如果不存在，创建
                var marker = activity?.marker
                // The marker is created lazily, flat and centred on the point. If googleMap is
                // still null it stays null and creation is retried on the next converted fix.
                if (marker == null) {
                    marker = activity!!.run {
                        googleMap?.addMarker(
                            MarkerOptions().apply {
                                flat(true)
                                anchor(0.5f, 0.5f)
                                icon(
                                    com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.icon_locate_cyc)
                                )
                                position(currentLatLng)
                            }
                        )
                    }
                    activity?.marker = marker
                }
                if (marker != null) {
                    val newData = currentLatLng
                    val bearing = it.bearing
                    //中心点移动
                    activity.run {

                        // The Handler is bound to the calling thread's looper. The task receives
                        // the start time, the 500 ms linear timing, the start and target
                        // positions, and the old and new rotation.
                        val handler = Handler()
                        val start = SystemClock.uptimeMillis()
                        val startLatLng = marker.position
                        val interpolator = LinearInterpolator()
                        val duration: Long = 500
                        handler.post(
                            MarkerAnimationTask(
                                start,
                                interpolator,
                                duration,
                                newData,
                                startLatLng,
                                bearing,
                                marker.rotation,
                                marker,
                                handler
                            )
                        )


                    }
                }
            }
            // Every fix is appended to the route, and a polyline holding all points so far is
            // added to the map.
            activity.routePoints.add(activity.currentLatLng)
            activity.googleMap?.addPolyline(
                PolylineOptions().apply {
                    addAll(activity.routePoints)
                    width(20f)
                    val lineColor = ContextCompat.getColor(
                        OSportApplciation.getContext(),
                        R.color.toolbarTabSelected
                    )
                    color(lineColor)
                }
            )
        }
        // The batch is appended only after the per-fix loop. The first() call below needs this
        // list to be non-empty, because first() throws on an empty list.
        activity.locations.addAll(locations)


        var position: Location = activity.locations.first()

        activity.run {
            // Totals are reset and recomputed over every stored location on each callback, so they
            // never double-count earlier batches.
            speedSum = 0f
            distanceKm = 0f
            for (index in activity.locations.indices) {
                val location = activity.locations[index]
                if (index == 0) {
                    idleSpeed = 0f
                } else {
                    if (idleSpeed > 0f) {
                        idleSpeed = 0f
                    }
                    val jingdu1 = position.longitude
                    val weidu1 = position.latitude

                    val jingdu2 = location.longitude
                    val weidu2 = location.latitude

                    val radLat1: Double = Math.toRadians(weidu1)
                    val radLat2: Double = Math.toRadians(weidu2)
                    val a: Double = radLat1 - radLat2
                    val b: Double = Math.toRadians(jingdu1) - Math.toRadians(jingdu2)
                    // Haversine distance between consecutive points, using an earth radius of
                    // 6378.137 km. For example, 0.001 degrees of latitude gives about 0.11132 km.
                    var distance: Double = (2
                            * asin(
                        sqrt(
                            sin(a / 2).pow(2.0) + cos(radLat1) *
                                    cos(radLat2) * sin(b / 2).pow(2.0)
                        )
                    )
                            * 6378.137)
                    // The segment is rounded to whole metres before it is added back as km. For
                    // example, 111.32 m becomes 111, which adds 0.111 km.
                    distance = Math.round(distance * 1000).toDouble()
                    distanceKm = distanceKm + distance.toFloat() / 1000
                    if (distanceKm > 0f) {
                        val speednew = try {
                            // This is the cumulative average speed in km/h, treating sportTime as
                            // seconds. For example, 1.5 km in 600 s gives 9.0 km/h. When sportTime
                            // is 0 the quotient is infinite and the parse fails, so the catch
                            // yields 0.
                            val speednews = (distanceKm / (sportTime / 3600f))
                            // Formatting with US symbols keeps '.' as the separator, so toFloat
                            // can parse the two-decimal string in any locale.
                            DecimalFormat("0.00").apply {
                                decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
                                    decimalSeparator='.'
                                }
                            }.format(speednews).toFloat()
                        } catch (e: Exception) {
                            AppLogger.Logger.error("数据异常 $e ")
                            0f
                        }
                        AppLogger.Logger.debug(
                            StringBuilder("totalDistance ").append(distanceKm).append(" answerTime  ").append(sportTime).append(" speed   ").append(speednew).toString()
                        )


                        // speedSum adds one running average per point after the first. maxSpeed
                        // keeps the largest of those averages.
                        activity.speedSum += speednew
                        if (maxSpeed < speednew) {
                            maxSpeed = speednew
                        }
                    }

                    //卡路里
                    var weight = DeviceRepository.getInstance().userInfo.weight
                    if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) {
                        // With unit setting 1, the stored weight is converted from pounds to
                        // kilograms.
                        weight *= 0.45359236f
                    }
                    // Calories come out as kg × km × 0.95. For example, 60 kg over 2 km gives 114.
                    // With only one stored location this block never runs, so calories keep their
                    // previous value.
                    calories = (weight * (distanceKm * 1000) * 0.95f / 1000.0).toFloat()
                    findViewById<ThemeTextView>(ViewIds.tv_movement_calories).text =
                        formatNumber(calories, "0")
                    findViewById<ThemeTextView>(ViewIds.tv_movement_calories2).text =
                        formatNumber(calories, "0")
                    updateStat(
                        formatNumber(calories, "0"), getString(R.string.caloriesunit), 8
                    )
                }
                position = location
            }
        }

        //根据距离更新ZOOM
        activity.run {
            // The map only refreshes when the integer zoom level changes, not on every fractional
            // change.
            val zoom = g.m.f.c0.i0.A(distanceKm, mapSize.toFloat() / 2, 0)
            val toInt = zoom.toInt()
            if (toInt != zoomLevel) {
                zoomLevel = toInt
                updateMapState(true)
            }
        }

        //判断是否达到目标值
        activity.run {
            // Each goal flag latches, so updateMapState(false) fires only once per goal, at the
            // first callback that meets or passes the target.
            if (!distanceReached && targetDistance - distanceKm <= 0) {
                distanceReached = true
                updateMapState(false)
            }
            if (!caloriesReached && targetCalories - calories <= 0) {
                caloriesReached = true
                updateMapState(false)
            }
        }

        //速度计算
        activity.run {
            //平均速度
            if (speedSum > 0f) {
                // The average divides by the count of all stored locations, including the first,
                // which contributed no speed sample.
                avgSpeed = speedSum / this.locations.size
            }

            //格式化显示距离
            distanceText = DistanceFormatUtils.formatDistanceKm(this.distanceKm)
            val distanceUnit = DistanceFormatUtils.getDistanceUnit()
            val paceUnit = DistanceFormatUtils.getPaceUnit()

            //界面状态，根据移动情况展示
            updateStat(distanceText, distanceUnit, 1)
            // Each statistic uses its own updateStat number. Pace is 4, calories 8, distance 1,
            // and current, average and top speed 5, 6 and 7.
            updateStat(DistanceFormatUtils.formatDistanceValue(speed), paceUnit, 5)
            updateStat(DistanceFormatUtils.formatDistanceValue(avgSpeed), paceUnit, 6)
            updateStat(DistanceFormatUtils.formatDistanceValue(maxSpeed), paceUnit, 7)

            //步幅
            if (steps > 0) {
                // Stride is metres per step, truncated to an Int. For example, 3 km over 2400
                // steps gives 1.25, which becomes 1.
                strideLength = ((distanceKm * 1000) / steps).toInt()
            }
        }

    }
}

//按指定格式输出数值，小数点固定为 '.'
private fun formatNumber(number: Float, format: String): String =
    DecimalFormat(format).apply {
        // Pattern "0" rounds to a whole number using DecimalFormat's default half-even rounding.
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US).apply {
            decimalSeparator = '.'
        }
    }.format(number)
