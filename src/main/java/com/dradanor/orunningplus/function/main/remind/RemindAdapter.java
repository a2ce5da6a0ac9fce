/*
 * Binds each RemindBean to an item_remind row. The type, clamped to 0..6, picks the icon and name;
 * the start time is zero-padded; the label lists each day whose repeat character is '1'. The
 * delete mark is visible only in editMode. Fresh listeners are attached on every bind, and the
 * switch listener gets the row's on/off state in a BooleanRef seeded from the bean.
 */
package com.dradanor.orunningplus.function.main.remind;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.reflexactive.R;

import java.util.Locale;

import app.ui.remind.RemindItemClickListener;
import app.ui.remind.RemindSwitchClickListener;
import kotlin.jvm.internal.Ref;

/**
 * The Remind tab's rows: type, time, repeat days and an on/off switch; in edit mode a row also
 * shows its delete mark. The switch and the delete mark report to the host's listeners.
 */
public class RemindAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> {

    /** Icons by reminder type (0 the watch's plain alarm, 1 wake up .. 6 sleep). */
    private static final int[] TYPE_ICONS = {R.mipmap.type_wakeup_select, R.mipmap.type_wakeup_select, R.mipmap.type_meeting_select,
            R.mipmap.type_sport_select, R.mipmap.type_eat_select, R.mipmap.type_medcine_select, R.mipmap.type_sleep_select};
    /**
     * Indexed the same way as TYPE_ICONS; index 0 names the plain alarm.
     */
    private static final int[] TYPE_NAMES = {R.string.remind_type_alarm, R.string.remind_type_wake, R.string.remind_type_meeting,
            R.string.remind_type_sport, R.string.remind_type_eat, R.string.remind_type_medicine, R.string.remind_type_sleep};
    /** Repeat characters 0..6 are Monday..Sunday. */
    private static final int[] DAYS = {R.string.remind_day_mon, R.string.remind_day_tue, R.string.remind_day_wed,
            R.string.remind_day_thu, R.string.remind_day_fri, R.string.remind_day_sat, R.string.remind_day_sun};

    /**
     * Read on every bind, so the rows must be bound again (for example after notifyDataSetChanged)
     * before a change shows.
     */
    public boolean editMode;
    /**
     * Public for the host to set; the row listeners built in convert are given the adapter,
     * through which these fields are reachable.
     */
    public OnItemClickListener onItemClickListener;
    public OnSwitchClickListener onSwitchClickListener;

    public interface OnItemClickListener {
        void onItemClick(RemindBean bean);
    }

    public interface OnSwitchClickListener {
        void onSwitch(boolean checked, RemindBean bean);
    }

    public RemindAdapter() {
        super(R.layout.item_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindBean item) {
        // Null or out-of-range types fall back to 0, so a type of 9 is drawn as the plain alarm
        // instead of indexing past the arrays.
        int type = item.getType() == null || item.getType() < 0 || item.getType() > 6 ? 0 : item.getType();
        StringBuilder days = new StringBuilder(mContext.getString(TYPE_NAMES[type])).append(" ·");
        String repeat = item.getRepeat() == null ? "" : item.getRepeat();
        // Only the first seven characters count: "1010000" lists Monday and Wednesday, and a
        // shorter string lists only the days it covers.
        for (int i = 0; i < 7 && i < repeat.length(); i++) {
            if (repeat.charAt(i) == '1') days.append(' ').append(mContext.getString(DAYS[i]));
        }
        // When none of those characters is '1', including an empty repeat, the once label is
        // added.
        if (!repeat.substring(0, Math.min(7, repeat.length())).contains("1")) days.append(' ').append(mContext.getString(R.string.remind_once));
        // Locale.US keeps ASCII digits: 7 and 5 become 07:05.
        helper.setImageResource(R.id.img_list_reminder_type, TYPE_ICONS[type])
                .setText(R.id.tv_list_reminder_time, String.format(Locale.US, "%02d:%02d", item.getStartHour(), item.getStartMinute()))
                .setText(R.id.tv_list_reminder_repeat, days)
                .setGone(R.id.img_list_reminder_dele, editMode);
        // New listeners on every bind tie the recycled views to the current item.
        helper.getView(R.id.img_list_reminder_dele).setOnClickListener(new RemindItemClickListener(this, item));
        ImageView switchIcon = helper.getView(R.id.img_item_reminder_switch);
        switchIcon.setImageResource(item.getOpen() ? R.mipmap.reminder_switch_selected : R.mipmap.reminder_switch_default);
        // The listener is given a mutable holder seeded from the stored state, instead of a fixed
        // boolean.
        Ref.BooleanRef checked = new Ref.BooleanRef();
        checked.element = item.getOpen();
        switchIcon.setOnClickListener(new RemindSwitchClickListener(checked, this, switchIcon, item));
    }
}
