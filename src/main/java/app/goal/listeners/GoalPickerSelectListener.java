/*
 * Applies a picker choice for each goal shown by GoalActivity, with the type it was built with
 * choosing the branch. The chosen option text, a space and the label go to that goal's value view;
 * the text is then parsed into userInfo and saved through DeviceRepository. The steps, distance
 * and calories branches then post the "SELECT_TARGET" string event. The sleep branch saves with
 * saveUserInfoAndNotify(..., false) and posts nothing.
 */
package app.goal.listeners;

import android.view.View;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;

public final class GoalPickerSelectListener implements OnOptionsSelectListener {
    public final GoalActivity activity;
    /**
     * Its element is the label text placed after the value in every branch.
     */
    public final Ref.ObjectRef lable;
    /**
     * These are the option texts the picker showed; the position from onOptionsSelect indexes into
     * this list, so it must be the same list.
     */
    public final List options;
    /**
     * This is compared with the literal 0 for steps, then with the activity's distanceType,
     * caloriesType and sleepType; a value that matches none makes onOptionsSelect do nothing.
     */
    public final int type;

    public GoalPickerSelectListener(int i, GoalActivity goalActivity, List list, Ref.ObjectRef objectRef) {
        this.type = i;
        this.activity = goalActivity;
        this.options = list;
        this.lable = objectRef;
    }

    @Override
    public final void onOptionsSelect(int position, int i1, int i2, View view) {
        int type2 = this.type;
        GoalActivity goalActivity = this.activity;
        List options2 = this.options;
        Ref.ObjectRef lable2 = this.lable;
        int constant = GoalActivity.constant;
        Intrinsics.checkNotNullParameter(goalActivity, "this$0");
        Intrinsics.checkNotNullParameter(lable2, "$lable");
        // Steps are tested first, so if one of the activity's type fields also held 0, the steps
        // branch would take that selection.
        if (type2 == 0) {
            ThemeTextView themeTextView = (ThemeTextView) goalActivity._$_findCachedViewById(ViewIds.tv_goal_set_steps_value);
            StringBuilder sb = new StringBuilder();
            Intrinsics.checkNotNull(options2);
            AppHelpers.appendStringAndSetText(sb.append((String) options2.get(position)).append(' '), (String) lable2.element, themeTextView);
            // Integer.parseInt needs whole-number text, which is what the steps options are, e.g.
            // "10000".
            goalActivity.userInfo.setStepGoal(Integer.parseInt((String) options2.get(position)));
            DeviceRepository companion = DeviceRepository.getInstance();
            DeviceRepository.getInstance().saveUserInfo(goalActivity.userInfo);
            AppHelpers.postStringEvent("SELECT_TARGET", EventBus.getDefault());
        } else if (type2 == goalActivity.distanceType) {
            Intrinsics.checkNotNull(options2);
            float distance = Float.parseFloat((String) options2.get(position));
            ThemeTextView themeTextView2 = (ThemeTextView) goalActivity._$_findCachedViewById(ViewIds.tv_goal_set_distance_value);
            // The shown text goes through formatDistance, while the stored goal is the raw parsed
            // option, e.g. "2.5" is stored as 2.5f.
            AppHelpers.appendStringAndSetText(new StringBuilder().append(goalActivity.formatDistance(distance)).append(' '), (String) lable2.element, themeTextView2);
            goalActivity.userInfo.setDistanceGoal(Float.parseFloat((String) options2.get(position)));
            DeviceRepository companion = DeviceRepository.getInstance();
            DeviceRepository.getInstance().saveUserInfo(goalActivity.userInfo);
            AppHelpers.postStringEvent("SELECT_TARGET", EventBus.getDefault());
        } else if (type2 == goalActivity.caloriesType) {
            ThemeTextView themeTextView3 = (ThemeTextView) goalActivity._$_findCachedViewById(ViewIds.tv_goal_set_calories_value);
            StringBuilder sb2 = new StringBuilder();
            Intrinsics.checkNotNull(options2);
            AppHelpers.appendStringAndSetText(sb2.append((String) options2.get(position)).append(' '), (String) lable2.element, themeTextView3);
            // Calories options are whole numbers but are stored as float, e.g. "300" becomes
            // 300.0f.
            goalActivity.userInfo.setCaloriesGoal(Float.parseFloat((String) options2.get(position)));
            DeviceRepository companion = DeviceRepository.getInstance();
            DeviceRepository.getInstance().saveUserInfo(goalActivity.userInfo);
            AppHelpers.postStringEvent("SELECT_TARGET", EventBus.getDefault());
        } else if (type2 == goalActivity.sleepType) {
            Intrinsics.checkNotNull(options2);
            int sleepHours = Integer.parseInt((String) options2.get(position));
            ThemeTextView themeTextView4 = (ThemeTextView) goalActivity._$_findCachedViewById(ViewIds.tv_goal_set_sleep_value);
            AppHelpers.appendStringAndSetText(AppHelpers.newBuilderWithIntChar(sleepHours, ' '), (String) lable2.element, themeTextView4);
            // Hours from the picker become minutes, e.g. "8" stores 480, which matches the
            // division by 60 when the picker opens.
            goalActivity.userInfo.setSleepGoal(sleepHours * 60);
            DeviceRepository companion = DeviceRepository.getInstance();
            DeviceRepository.getInstance().saveUserInfoAndNotify(goalActivity.userInfo, false);
        }
    }
}
