package com.dradanor.orunningplus.function.weather

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weather.WeatherItemClickListener
import app.weather.WeatherPresenterImpl
import app.weather.WeatherSelectCloseListener
import app.weather.WeatherView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.reflexactive.R

/**
 * The weather city screen (Settings > Weather): first the weather sent today, then the cities a
 * search finds with their current weather; a picked city (WeatherItemClickListener, confirmed in
 * its dialog) is stored and its weather sent to the watch.
 */
class WeatherSelectActivity : BaseActivity(), WeatherView {

    @JvmField val presenter = WeatherPresenterImpl()
    @JvmField var selectedWeather: LocalWeatherBean? = null
    private val adapter = WeatherAdapter()

    override fun getLayoutId(): Int = R.layout.activity_weather_select

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(WeatherSelectCloseListener(this))
        findViewById<RecyclerView>(R.id.rv_weather).apply {
            layoutManager = LinearLayoutManager(this@WeatherSelectActivity)
            adapter = this@WeatherSelectActivity.adapter
        }
        adapter.setOnItemClickListener(WeatherItemClickListener(this))
        findViewById<View>(R.id.tv_weather_search).setOnClickListener {
            val city = findViewById<EditText>(R.id.sv_city).text.toString().trim()
            if (city.isNotEmpty()) presenter.loadWeather(city)
        }
    }

    override fun initData() {
        presenter.attachView(this)
        presenter.loadSavedWeathers()
    }

    override fun showWeathers(weathers: List<LocalWeatherBean>) {
        // The search's answer arrives on the network thread.
        runOnUiThread { adapter.setNewData(weathers.toMutableList()) }
    }

    override fun showError(error: String) = showToast(error)

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** A city's row: name and country, current temperature, today's range and the conditions. */
    class WeatherAdapter : BaseQuickAdapter<LocalWeatherBean, BaseViewHolder>(R.layout.item_weather) {
        override fun convert(helper: BaseViewHolder, item: LocalWeatherBean) {
            val context = helper.itemView.context
            helper.setText(R.id.ttv_city, item.cityName + ", " + item.countryName)
                .setText(R.id.ttv_temp_curr, context.getString(R.string.weather_temp, item.currTemp))
                .setText(R.id.ttv_temp_max_min, context.getString(R.string.weather_temp_range, item.maxTemp, item.minTemp))
                .setText(R.id.ttv_weather_type, item.weatherDescribe ?: "")
        }
    }
}
