/*
 * Receives batches of historical heart-rate readings from an RxJava stream and stores each reading
 * with its timestamp through HealthDataStore; start, completion and errors are only logged.
 */
package app.device

import app.util.AppLogger
import app.util.DateUtils
import app.protocol.codec.DateUtils as DateParser
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HeartRateHistorySubscriber : Observer<Array<Any?>> {
    override fun onSubscribe(d: Disposable) {
        AppLogger.d("历史心率同步开始" )
    }


    override fun onComplete() {
        AppLogger.d("历史心率数据同步完成")
    }

    override fun onNext(o: Array<Any?>) {
        // The first array element must be a list of maps, and a missing or non-Int field in any
        // map makes a cast throw partway through the batch, after earlier entries are already
        // stored.
        val mOnResponseListener: List<HashMap<String, Any>> = o[0] as List<HashMap<String, Any>>
        AppLogger.d("历史心率数据解析 $o")
        for (item in mOnResponseListener) {
            val year = item["year"] as Int
            val month = item["month"] as Int
            val day = item["day"] as Int
            val hour = item["hour"] as Int
            val minute = item["minute"] as Int
            val second = item["second"] as Int
            val heart = item["heart"] as Int

            val dateStr = DateUtils.padDateString("$year-$month-$day $hour:$minute:$second")
            // Zero readings are dropped and never reach the store.
            if (heart != 0) {
                val date = DateParser.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss")
                HealthDataStore.saveHeartRateHistory(  heart, date)
            }
        }
    }

    override fun onError(e: Throwable) {
        AppLogger.e("历史心率同步错误  $e")
    }


}
