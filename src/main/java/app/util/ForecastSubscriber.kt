/*
 * Handles each current-weather response from an RxJava stream for the given coordinates. Every
 * onNext bumps the shared WeatherSyncManager.syncCount. A 429 response only counts toward giving
 * up at three. Any other response replaces the stored current-weather record, records the sync
 * time, copies the coordinates into the stored user info, and then asks WeatherSyncManager for the
 * forecast. onComplete and onError both reset the counter.
 */
package app.util

import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.WeatherEntity
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.save
import app.constants.WeatherCodeMapper
import app.device.DeviceRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Random

class ForecastSubscriber(
    private val latitude:Double,private val longitude:Double
): Observer<WeatherEntity> {

    override fun onNext(weatherEntity: WeatherEntity) {
        WeatherSyncManager.syncCount++

        AppLogger.d("onNext weatherEntity :$weatherEntity")
        if (weatherEntity.cod == 429) {
            val apiKeys = OSportApplciation.getContext().resources.getStringArray(R.array.api_key)
            AppLogger.d("imei 为空 随机返回  ")
            var key = apiKeys[Random().nextInt(apiKeys.size)]

            // Non-429 responses are counted too, so this triggers once three onNext calls have
            // arrived since the last reset and the latest is a 429. onError then logs the failure
            // and sets the count back to 0.
            if (WeatherSyncManager.syncCount >= 3)
            {
                onError(Throwable("Key blocked, invalid retry !! "))

            }
        }    else {
            val mainInfo = weatherEntity.main ?: WeatherEntity.MainBean() //Main
            val currTemp = mainInfo.temp //气温

            var maxTemp= mainInfo.temp_max //最高气温

            var minTemp = mainInfo.temp_min //最低气温

            val weather= weatherEntity.weather ?: ArrayList<WeatherEntity.WeatherBean>() //天气信息
            val coord= weatherEntity.coord ?: WeatherEntity.CoordBean()

            // 保存当前天气
            val bean = LocalWeatherBean()
            // Every existing record with isfuture false is removed first, so the record saved
            // below becomes the stored current weather.
            bean.delete { equalTo("isfuture", false) }
            bean.IncrementaID().let {
                bean.id = it
                bean.currTemp=currTemp
                bean.maxTemp=maxTemp
                bean.minTemp=minTemp
                bean.cityName=weatherEntity.name?:""
                bean.countryName=weatherEntity.sys?.country?:""
                bean.cityId=weatherEntity.id
                bean.latitude=coord.lat
                bean.longitude=coord.lon
                bean.isIsfuture=false

                bean.date = DateUtils.formatDate(Date(weatherEntity.dt * 1000L), "yyyy-MM-dd")
                if (weather.isNotEmpty()) {
                    // 按天气 id 所属的分组换算天气代码，不属于任何分组时直接使用 id
                    val id = weather[0].id
                    // Ids in the clear, cloud, rain and snow groups map to 0, 1, 2 and 3. The snow
                    // test is negated, so an id in none of the groups falls through there and is
                    // stored unchanged.
                    val weatherCode = if (WeatherCodeMapper.clearCodes.contains(id)) {
                        0
                    } else if (WeatherCodeMapper.cloudCodes.contains(id)) {
                        1
                    } else if (WeatherCodeMapper.rainCodes.contains(id)) {
                        2
                    } else if (!WeatherCodeMapper.snowCodes.contains(id)) {
                        id
                    } else {
                        3
                    }
                    bean.weatherCode=weatherCode
                    if (weather.isNotEmpty()) {
                        bean.weatherName=weather[0].main.toString()
                        bean.weatherDescribe=weather[0].description.toString()
                    }
                }
                bean.date = DateUtils.getTodayString()
                bean.save()
                Unit
            }
            //记录同步时间
            val nowmilli = DateUtils.getCurrentTimeSeconds()
            PrefsHelper.putValue("WEATHER_SYNC_TIME", nowmilli)
            //更新经纬度
            val userBen= DeviceRepository.getInstance().userInfo
            userBen.apply {
                // The labels are needed because, inside apply, userBen's own latitude and
                // longitude shadow the constructor values.
                latitude=this@ForecastSubscriber.latitude
                longitude=this@ForecastSubscriber.longitude
            }

            DeviceRepository.getInstance().saveUserInfoAndNotify(userBen, false);
            // The forecast is requested only after the current weather and user info are saved,
            // and never on the 429 path.
            WeatherSyncManager.fetchForecast(latitude,longitude);
        }
    }

    override fun onComplete() {
        WeatherSyncManager.syncCount=0
    }

    override fun onSubscribe(d: Disposable) {

    }


    override fun onError(e: Throwable) {
        WeatherSyncManager.syncCount=0
        AppLogger.e("onError:  请求城市天气错误   $e")
    }
}
