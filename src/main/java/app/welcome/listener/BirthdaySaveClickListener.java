/*
 * Click handler that commits the birthday picked on the birthday step, saves the user info through
 * the device repository, then moves the welcome flow forward.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.BirthdayFragment;

import app.device.DeviceRepository;
import app.util.DateUtils;

public final class BirthdaySaveClickListener implements View.OnClickListener {
    public final BirthdayFragment fragment;

    public BirthdaySaveClickListener(BirthdayFragment birthdayFragment) {
        this.fragment = birthdayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BirthdayFragment fragment = this.fragment;
        // The date text is built as year-month-day from the fragment's fields, so 1990, 5 and 3
        // give "1990-5-3". It is set before the save below so the repository receives it.
        fragment.userInfo.setBirthday(DateUtils.Companion.parseDateOnly(fragment.year + "-" + fragment.month + "-" + fragment.day));
        UserInfo userInfo = fragment.userInfo;
        DeviceRepository.getInstance().saveUserInfoAndNotify(userInfo, false);
        fragment.showWelecomNext();
    }
}
