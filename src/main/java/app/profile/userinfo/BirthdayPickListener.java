/*
 * Date-picker callback that stores the chosen date as the birthday on the activity's shared
 * userInfo. It persists the profile through DeviceRepository and then refreshes the birthday row.
 */
package app.profile.userinfo;

import android.view.View;

import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnTimeSelectListener;

import app.device.DeviceRepository;

import java.util.Date;

public final class BirthdayPickListener implements OnTimeSelectListener {
    public final UserInfoActivity activity;

    public BirthdayPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        activity.userInfo.setBirthday(date);
        // The profile goes through the notify variant with false and then through the plain save.
        // Both run before the activity rereads userInfo for the birthday row.
        DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false);
        DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
        activity.refreshBirthday();
    }
}
