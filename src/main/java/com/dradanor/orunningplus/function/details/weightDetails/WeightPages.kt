package com.dradanor.orunningplus.function.details.weightDetails

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.event.MessageEvent
import app.helpers.AppHelpers
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.function.weight.weightIn
import com.dradanor.orunningplus.function.weight.weightText
import com.dradanor.orunningplus.function.weight.weightUnit
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.vicpin.krealmextensions.query
import io.realm.RealmQuery
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

// What the weight pages (day, week, month) of the details screen share.

/** A weight page: it shows its weights when resumed, and again when a weight or the unit changes ("update_type_weight"). */
abstract class WeightPage : BaseFragment() {
    abstract fun show()

    override fun initData() = EventBus.getDefault().register(this)

    override fun onResume() {
        super.onResume()
        show()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "update_type_weight" && view != null) show()
    }
}

/** The watch's weights that [filter] keeps, oldest first. */
internal fun weights(filter: RealmQuery<WeightBean>.() -> Unit): List<WeightBean> =
    WeightBean().query {
        AppHelpers.addBleAddressFilter(this, "macAddress")
        filter()
    }.sortedBy { it.date }

/** Shows [beans] on the page [root] in the chosen unit: the last one, each with its time, and their line. */
internal fun showWeights(root: View, beans: List<WeightBean>) {
    val unit = weightUnit()
    val context = root.context
    root.findViewById<TextView>(R.id.tv_weight_value).text = beans.lastOrNull()?.let { weightText(context, it.weightValue, unit) } ?: "--"
    root.findViewById<TextView>(R.id.tv_weight_line).text = beans.joinToString("\n") {
        String.format(Locale.US, "%04d-%02d-%02d %02d:%02d   %s", it.year, it.month, it.day, it.hour, it.minute, weightText(context, it.weightValue, unit))
    }
    val line = LineDataSet(beans.mapIndexed { i, bean -> Entry(i.toFloat(), weightIn(bean.weightValue, unit)) }, "")
    line.setColor(Color.rgb(255, 111, 0))
    root.findViewById<LineChart>(R.id.lc_weight_month).apply {
        data = LineData(line)
        invalidate()
    }
}
