/*
 * Turns one sport record into a TCX file in the app cache, posts it to Strava's upload endpoint
 * and reports the result in a toast. createXMLByDOM first calls writeTcx, which builds the DOM
 * document (one activity, one lap, an optional track) and writes it to disk. It then sends the
 * file through StravaService.upload with the token stored under STRAVA_TOKEN. The call is blocking
 * (execute), and only the toast is moved to the main thread.
 */
package com.dradanor.orunningplus.function.strava

import android.widget.Toast
import app.device.HealthDataStore
import app.util.AppLogger
import app.util.NetworkClient
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.reflexactive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Element
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

/** Exports a sport record to Strava: a TCX file (laps, route) built with DOM, uploaded with the stored token. */
object StravaUtil {

    /**
     * Every element is created in this namespace, so the whole document uses the TCX schema's
     * namespace.
     */
    private const val TCX = "http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2"

    /** Writes the record as TCX and uploads it; the outcome is shown as a toast. */
    suspend fun createXMLByDOM(sportBean: SportBean) {
        // This call sits outside the try, so an error while writing the file reaches the caller
        // and no toast is shown.
        val file = writeTcx(sportBean)
        // A thrown exception counts as failure, and so does a non-2xx HTTP answer, through
        // isSuccessful.
        val ok = try {
            // external_id follows the same pattern as the file name; for example, id 12 with date
            // time 5000 gives "reflexactive-12-5000".
            val response = NetworkClient.createRetrofit("https://www.strava.com").create(StravaService::class.java).upload(
                PrefsHelper.getString("STRAVA_TOKEN", ""),
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/xml".toMediaType())),
                "tcx".toRequestBody(), "reflexactive-${sportBean.id}-${sportBean.date.time}".toRequestBody()
            ).execute()
            AppLogger.log("Strava upload ${response.code()}")
            response.isSuccessful
        } catch (e: Exception) {
            AppLogger.log("Strava upload failed", e)
            false
        }
        // Toasts must be shown on the main thread, while the upload runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            val context = OSportApplciation.getContext()
            Toast.makeText(context, if (ok) R.string.strava_upload_done else R.string.strava_upload_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** The record as a TCX activity: one lap with its totals, and its route as track points. */
    private fun writeTcx(bean: SportBean): File {
        // 'Z' is a literal, so the zone is set to UTC to make that suffix true.
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().newDocument()
        // Creates a namespaced child, sets its text only when one is given, appends it and returns
        // the child, so calls chain into nesting.
        fun Element.add(name: String, text: String? = null): Element =
            doc.createElementNS(TCX, name).also { child -> text?.let { child.textContent = it }; appendChild(child) }
        val root = doc.createElementNS(TCX, "TrainingCenterDatabase").also { doc.appendChild(it) }
        val activity = root.add("Activities").add("Activity")
        // Models 2, 3 and 5 map to Running, 6 maps to Biking, and any other model maps to Other.
        activity.setAttribute("Sport", when (bean.model) { 2, 3, 5 -> "Running"; 6 -> "Biking"; else -> "Other" })
        activity.add("Id", time.format(bean.date))
        val lap = activity.add("Lap")
        lap.setAttribute("StartTime", time.format(bean.date))
        lap.add("TotalTimeSeconds", bean.sportTime.toString())
        // Distance is converted from km to metres, for example 5.2 becomes 5200.0.
        lap.add("DistanceMeters", (bean.distance * 1000).toString())
        // toInt truncates, so 312.8 kcal is written as 312.
        lap.add("Calories", bean.calories.toInt().toString())
        if (bean.avgHeart > 0) lap.add("AverageHeartRateBpm").add("Value", bean.avgHeart.toString())
        if (bean.maxHeart > 0) lap.add("MaximumHeartRateBpm").add("Value", bean.maxHeart.toString())
        lap.add("Intensity", "Active")
        lap.add("TriggerMethod", "Manual")
        // Points are ordered by time; a null date sorts first and is then written as the current
        // time.
        val route = HealthDataStore.getGpsList(bean.id).sortedBy { it.date }
        // Track is created only for a non-empty route, and the loop body runs only then, so track
        // is set whenever it is used.
        val track = if (route.isEmpty()) null else lap.add("Track")
        for (point in route) {
            val trackpoint = track!!.add("Trackpoint")
            trackpoint.add("Time", time.format(point.date ?: Date()))
            val position = trackpoint.add("Position")
            position.add("LatitudeDegrees", point.latitude.toString())
            position.add("LongitudeDegrees", point.longitude.toString())
            // Altitude and distance are left out for points that lack them.
            point.height?.let { trackpoint.add("AltitudeMeters", it.toString()) }
            point.distance?.let { trackpoint.add("DistanceMeters", it.toString()) }
        }
        // The name is id plus epoch ms, so exporting the same record again overwrites its file.
        val file = File(OSportApplciation.getContext().cacheDir, "strava/${bean.id}-${bean.date.time}.tcx")
        file.parentFile?.mkdirs()
        TransformerFactory.newInstance().newTransformer().apply { setOutputProperty(OutputKeys.INDENT, "yes") }
            .transform(DOMSource(doc), StreamResult(file))
        return file
    }
}
