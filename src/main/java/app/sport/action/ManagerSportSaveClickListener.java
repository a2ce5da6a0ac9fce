/*
 * Save button of the sport-model manager. It joins the activity's sportModels list with colons and
 * stores the string under SPORT_MODEL in preferences. It then returns the same list as an int
 * array extra "result" with result code 1 and finishes.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity;

import java.util.Iterator;

import app.util.AppLogger;
import app.util.PrefsHelper;

public final class ManagerSportSaveClickListener implements View.OnClickListener {

    public ManagerSportSaveClickListener(ManagerSportActivity managerSportActivity) {
        this.activity = managerSportActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = activity.sportModels.iterator();
        while (it.hasNext()) {
            // Every element is followed by a colon, so [2, 5] builds "2:5:".
            sb.append(it.next().intValue() + ":");
        }
        String text = sb.toString();
        // 去掉末尾的分隔符
        String models = text.substring(0, text.length() - 1);
        AppLogger.Logger.info("保存的运动模式  " + models);
        PrefsHelper.INSTANCE.putValue("SPORT_MODEL", models);


        intent.putExtra("result", kotlin.collections.CollectionsKt.toIntArray(activity.sportModels));
        // Result code 1 and the "result" extra are what the caller receives after launching this
        // screen with request code 1.
        activity.setResult(1, intent);
        activity.finish();

    }

    public final ManagerSportActivity activity;
}
