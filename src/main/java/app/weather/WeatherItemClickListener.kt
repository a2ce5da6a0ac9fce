/*
 * Handles a tap on a weather row. It records the tapped LocalWeatherBean as the activity's
 * selection and opens a confirmation dialog whose message joins the confirm text, city name and
 * current temperature. WeatherConfirmListener handles that dialog's buttons.
 */
package app.weather

import android.view.View
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.reflexactive.R

class WeatherItemClickListener(val activity: WeatherSelectActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // A null adapter makes this cast of null throw, and every row must hold a
        // LocalWeatherBean.
        val weather = adapter?.getData()?.get(position) as LocalWeatherBean
        activity.selectedWeather = weather
        AppLogger.log("当前天气数据：" + weather)
        val msg2 = OSportApplciation.getContext().getResources().getString(R.string.weather_confirm) + "\n " + weather.cityName + " " + weather.currTemp
        val title2 = OSportApplciation.getContext().getResources().getString(R.string.settings_weather)
        val dialog = activity.getDialog(activity, title2, msg2)

        activity.setDiologColor(dialog)
        dialog.setOnClickBottomListener(WeatherConfirmListener(weather, dialog, activity))
        dialog.show()
    }

}
