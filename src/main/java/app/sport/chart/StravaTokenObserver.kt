/*
 * Handles the result of a Strava token check. A refreshed token arrives through onNext and is
 * saved to preferences. When the stream completes, an XML export of the activity's sport record is
 * started on GlobalScope.
 */
package app.sport.chart

import app.util.AppLogger.Logger
import app.util.PrefsHelper
import com.dradanor.orunningplus.bean.TokenRespone
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StravaTokenObserver(val activity: SportDetailsActivity) : Observer<Any> {

	override fun onComplete() {
		Logger.log("Token检查完毕")
		// The export starts only on completion; an error ends the stream through onError, so no
		// export runs.
		GlobalScope.launch { StravaXmlExportCoroutine(activity).run() }
	}

	override fun onSubscribe(d: Disposable) {

	}

	override fun onNext(t: Any) {
		// Any item that is not a TokenRespone throws here; the stored token is the token type and
		// the access token joined by a space.
		val respone = t as TokenRespone
		val token = "${respone.token_type} ${respone.access_token}"
		PrefsHelper.putValue("STRAVA_TOKEN", token)
		PrefsHelper.putValue("REFRESH_TOKEN", respone.refresh_token)
		Logger.log("Token需要刷新  $respone")
	}

	override fun onError(e: Throwable) {
		Logger.log("Token检查出错  e  $e")
	}


}
