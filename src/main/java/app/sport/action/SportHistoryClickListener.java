/*
 * Click listener that opens the sport history screen from the start-sport fragment.
 */
package app.sport.action;

import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.SportHistoryActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

/**
 * 运动历史点击事件
 */
public final class SportHistoryClickListener implements View.OnClickListener {

    public SportHistoryClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void onClick(View view) {

        // This uses the startTo overload that takes a class rather than an Intent, so no extras
        // can be attached here.
        fragment.startTo(SportHistoryActivity.class);
    }
    public final StartSportFragment fragment;
}
