/*
 * TextToSpeech init listener on the GPS sport screen that starts the pre-workout countdown.
 * Whatever the init status, it subscribes to a Flowable that emits 0, 1, 2, 3 at 0, 1, 2 and 3
 * seconds on the main thread. Each tick goes to CountdownObserver, and completion, right after the
 * fourth tick, goes to CountDownCompleteAction. The Disposable is kept in the activity's
 * countDownDisposable field.
 */
package app.sport.action;

import android.speech.tts.TextToSpeech;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import java.util.concurrent.TimeUnit;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public TtsInitListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override
    public final void onInit(int i) {
        AppLogger.Logger logger = AppLogger.Logger;
        AppHelpers.concatIntAndCallback("OnInitListener:  status = ", i, logger);
        // Status 0 is TextToSpeech.SUCCESS. Any other status is only logged through the status
        // line above, and the countdown starts anyway.
        if (i == 0) {
            logger.info("初始化成功");
        }

        // 每秒一次的倒计时，结束后进入运动详情
        activity.countDownDisposable = io.reactivex.Flowable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new CountdownObserver(activity)).doOnComplete(new CountDownCompleteAction(activity)).subscribe();
    }

    public final GpsSportActivity activity;
}
