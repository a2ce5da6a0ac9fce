/*
 * Builds the Strava XML for the activity's current sport record and does nothing when that record
 * is null.
 */
package app.sport.chart

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.strava.StravaUtil

class StravaXmlExportCoroutine(private val activity: SportDetailsActivity) {

	suspend fun run() {
		activity.sportBean?.let {
			StravaUtil.createXMLByDOM(it)
		}
	}
 }
