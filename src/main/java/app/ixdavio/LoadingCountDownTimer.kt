/*
 * Drives the loading view's sweep. Every 10 ms it sets the angle and redraws, and when it finishes
 * it restarts the view's own timer.
 */
package app.ixdavio

import android.os.CountDownTimer

import com.dradanor.orunningplus.function.ixdaVio.LoadingView

class LoadingCountDownTimer(
    val loadingView: LoadingView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 10) {
    override fun onTick(millisUntilFinished: Long) {
        // With totalTime 1000 and 250 ms left, the angle is startAngle + (360 - 90) = startAngle +
        // 270.
        loadingView.currentAngle =
            loadingView.startAngle + (360 - (millisUntilFinished.toFloat() / loadingView.totalTime * 360.0f))
        loadingView.invalidate()
    }

    override fun onFinish() {
        loadingView.countDownTimer?.start()
    }
}
