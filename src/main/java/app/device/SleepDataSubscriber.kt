/*
 * Turns one night's sleep record into stored sleep segments and a daily total. Each entry marks
 * when a mode begins, so a segment's length is the gap to the next entry, credited to the earlier
 * entry's mode. The final entry is stored with length zero, and the mode totals are saved under
 * the record's date.
 */
package app.device

import app.util.AppLogger
import app.util.DateUtils
import app.protocol.codec.DateUtils as CodecDateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date

class SleepDataSubscriber : Observer<Array<Any>> {
    override fun onSubscribe(d: Disposable) {
        AppLogger.d("睡眠同步开始")
    }


    override fun onComplete() {
        AppLogger.d("睡眠数据同步完成")
    }

    override fun onNext(data: Array<Any>) {
        AppLogger.d("睡眠数据解析 $data")

        val year = data[0] as Int
        val month = data[1] as Int
        val day = data[2] as Int
        val dateStr = DateUtils.padDateString("$year-$month-$day")
        var lightTime = 0
        var deepTime = 0
        var soberTime = 0
        //分别是 00清醒 01浅睡 02 深睡，03 按浅睡统计
        var now = Date()
        var lastMode = 0
        var lastTime = 0
        val mOnResponseListener = data[3] as List<HashMap<String, Any>>


        for ((index, item) in mOnResponseListener.withIndex()) {
            AppLogger.d("睡眠原始数据   $item")
            val sleepMode = item["sleepMode"] as Int
            val sleepHour = item["sleepHour"] as Int
            val sleepMinute = item["sleepMinute"] as Int
            var totalMinute = (sleepHour * 60 + sleepMinute)

            val date = CodecDateUtils.parseDate(dateStr + " " + sleepHour + ":" + sleepMinute, "yyyy-MM-dd HH:mm")
            // Entries past midnight wrap: 23:30 gives 1410, and a following 01:00 gives 60, raised
            // to 1500, so the gap is 90 minutes.
            if (totalMinute < lastTime) {
                totalMinute += 1440
            }

            // The first entry only seeds lastMode and lastTime; with a one-entry list no segment
            // is stored and the daily totals stay zero.
            if (index != 0) {
                if (lastMode == 3) {
                    lastMode = 1
                }
                when (lastMode) {
                    0 -> soberTime += totalMinute - lastTime
                    1 -> lightTime += totalMinute - lastTime
                    2 -> deepTime += totalMinute - lastTime
                }
                var subTime = totalMinute - lastTime
                // Gaps above 1200 minutes are folded to 1440 minus the gap for the stored segment,
                // so 1300 becomes 140, while the mode totals above keep the unfolded gap.
                if (subTime > 20 * 60) {
                    subTime = 1440 - subTime
                }
                AppLogger.d("睡眠解析数据  sleepMode $lastMode  date " + DateUtils.formatDateTime(now) + "  subTime  " + subTime + " ")
                HealthDataStore.saveSubSleep(now, lastMode, subTime)

                if (index == mOnResponseListener.size - 1) {
                    AppLogger.d("睡眠解析数据  sleepMode $sleepMode  date " + DateUtils.formatDateTime(date) + "  subTime  0 ")
                    HealthDataStore.saveSubSleep(date, sleepMode, 0)
                }
            }
            now = date
            lastMode = sleepMode
            lastTime = totalMinute
        }
        AppLogger.d("睡眠总解析数据  lightTime $lightTime  deepTime $deepTime  soberTime  $soberTime ")
        HealthDataStore.saveDailySleep(CodecDateUtils.parseDate(dateStr, "yyyy-MM-dd"), deepTime, lightTime, soberTime)
    }

    override fun onError(e: Throwable) {
        AppLogger.e("睡眠同步错误  $e")
    }


}
