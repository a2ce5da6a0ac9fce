/*
 * Converts a list of hourly step entries into per-hour step, distance and calorie records, then
 * saves the summed totals as one day's step data when the last entry falls on another day.
 * Completion posts an UPDATE_TYPE_SPORT MessageEvent on the default EventBus.
 */
package app.device

import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import app.protocol.codec.DateUtils as DateParser
import java.util.Date

class StepHistorySubscriber : io.reactivex.observers.DisposableObserver<List<HashMap<String, Any>>>() {



    override fun onComplete() {
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_SPORT", Date()))
    }

    override fun onError(e: Throwable) {
        AppLogger.e("历计步同步错误  $e")
    }

    override fun onNext(listHistory: List<HashMap<String, Any>>) {
        AppLogger.d("saveHistoryStep: onNext thread : " + Thread.currentThread().name)
        AppLogger.d("onNext " + listHistory.size)
        var lastDate: Date? = null
        var currentAllStep = 0
        var lastCurrentStep = 0
        var allCalories = 0f
        var allDistance = 0f

        for (item in listHistory) {
            val year = item["year"].toString().toInt()
            val month = item["month"].toString().toInt()
            val day = item["day"].toString().toInt()
            val hour = item["hour"].toString().toInt()
            val currentStep = item["step"].toString().toInt()

            // The step field is read as a running count: 100, 250, 0, 40 yields hourly steps 100,
            // 150, 0, 40, because a zero also resets the base for the next entry.
            val thisStep = if (currentStep == 0) 0 else currentStep - lastCurrentStep
            currentAllStep += thisStep

            val curDistance = AppHelper.calculateStrideLength(thisStep)
            allDistance += curDistance

            val curCalorie = AppHelper.calculateCalories(thisStep)
            allCalories += curCalorie

            val dateStr = DateUtils.padDateString("$year-$month-$day $hour")
            val date = DateParser.parseDate(dateStr, "yyyy-MM-dd HH")

            HealthDataStore.saveDailyStep(date, thisStep, curDistance, curCalorie)


            lastDate = date
            lastCurrentStep = currentStep
        }

        // The total is saved only when at least one step was counted and the last entry's day of
        // month, from DateUtils.getDayOfMonth, differs from AppHelpers.getTodayDayValue; only day
        // numbers are compared.
        if (lastDate != null && currentAllStep > 0) {
            val today = AppHelpers.getTodayDayValue(DateUtils)
            val lastDay = DateUtils.getDayOfMonth(lastDate)
            if (lastDay != today) {
                AppLogger.d("历史步数合并为历史当前步数 totalStep $currentAllStep  lastDate $lastDate")
                HealthDataStore.saveStepData(lastDate, currentAllStep, allDistance, allCalories)
            }
        }

    }



}
