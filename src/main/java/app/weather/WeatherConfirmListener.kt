/*
 * Dialog buttons for a chosen weather entry. OK replaces every stored isfuture=false record with
 * this bean, sends it through the presenter and closes the screen, while cancel only dismisses.
 */
package app.weather

import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.save

class WeatherConfirmListener(
    val bean: LocalWeatherBean,
    val dialog: CommonDialog,
    val activity: WeatherSelectActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        LocalWeatherBean().delete {
            equalTo("isfuture", false)
        }
        // The id comes from IncrementaID on the bean itself and becomes its key for save().
        bean.let { w -> w.id = bean.IncrementaID() }
        bean.save()
        dialog.dismiss()
        activity.presenter.sendWeather(bean)
        activity.finish()
    }

}
