/*
 * Retrofit callback for the city weather request. On success it keeps the raw JSON on the
 * presenter, parses it into weather entries and records the sync time. It then hands the list to
 * the view, and any failure shows the city search error.
 */
package app.weather

import app.device.HealthDataStore
import app.util.AppLogger
import app.util.DateUtils
import app.util.PrefsHelper
import com.google.gson.Gson
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.CityEntity
import com.dradanor.reflexactive.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherCallback(val presenter: WeatherPresenterImpl) : Callback<ResponseBody> {
    /**
     * Transport failures show the city search error here. Parse failures in onResponse show it
     * too.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        AppLogger.log("onFailure   call " + call);
        AppLogger.log("onFailure   t " + t);
        // The safe call drops the message when the presenter has no view.
        presenter.view?.showError(OSportApplciation.getContext().getString(R.string.city_search_error))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            // body() is null for non-2xx responses, so the !! throws and the catch shows the
            // error.
            presenter.jsonCity = response.body()!!.string()
            val citiesEnty = Gson().fromJson(presenter.jsonCity, CityEntity::class.java)
            val list = HealthDataStore.convertCityEntity(citiesEnty)
            val currTime = DateUtils.getCurrentTimeSeconds()
            // Seconds stored here are what loadWeather compares against its cache window.
            PrefsHelper.putValue("WEATHER_SYNC_TIME", currTime)
            presenter.view!!.showWeathers(list)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("onResponse: 解析异常  " + e)
            presenter.view?.showError(OSportApplciation.getContext().getString(R.string.city_search_error))
        }
    }
}
