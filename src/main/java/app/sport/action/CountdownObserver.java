/*
 * RxJava Consumer that turns each emitted tick count into a three-second countdown on
 * GpsSportActivity. Each value is subtracted from 3. The result is spoken through
 * announceCountdown and animated in the ttv_count_down EvaporateTextView, and zero is replaced by
 * the gpssport_go string.
 */
package app.sport.action;

import com.hanks.htextview.evaporate.EvaporateTextView;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.util.AppLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownObserver implements Consumer {
    public final GpsSportActivity activity;

    public CountdownObserver(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override // l.c.p0.Consumer
    public final void accept(Object obj) {
        GpsSportActivity gpsSportActivity = this.activity;
        Long elapsed = (Long) obj;
        int tag = GpsSportActivity.TAG;
        Intrinsics.checkNotNullParameter(gpsSportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(elapsed, "it");
        // Ticks 0, 1, 2 and 3 give 3, 2, 1 and 0; a tick above 3 goes negative, matches neither
        // branch below and is ignored.
        long remaining = 3 - elapsed.longValue();
        AppLogger.Logger.debug("doOnNext: index = " + remaining);
        String countText = String.valueOf(remaining);
        // At zero the go text is announced and animated instead of a digit; the view is looked up
        // on every tick and skipped when null.
        if (remaining == 0) {
            String string = gpsSportActivity.getString(R.string.gpssport_go);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gpssport_go)");
            gpsSportActivity.announceCountdown(string);
            EvaporateTextView evaporateTextView = (EvaporateTextView) gpsSportActivity._$_findCachedViewById(ViewIds.ttv_count_down);
            if (evaporateTextView != null) {
                evaporateTextView.animateText(string);
            }
        }
        // Only 1 to 3 show the number itself; for example, tick 1 gives remaining 2 and the text
        // "2".
        if (1 <= remaining && remaining < 4) {
            gpsSportActivity.announceCountdown(countText);
            EvaporateTextView evaporateTextView2 = (EvaporateTextView) gpsSportActivity._$_findCachedViewById(ViewIds.ttv_count_down);
            if (evaporateTextView2 == null) {
                return;
            }
            evaporateTextView2.animateText(countText);
        }
    }
}
