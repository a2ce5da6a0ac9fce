/*
 * Save handler for the plan reminder screen. When the picked time (savedHour/savedMinute on the
 * activity) differs from the stored reminder_time_plan_hour/minute preferences, it first deletes
 * calendar events at the old time across 28 days. It then adds five-minute reminder events at the
 * new time on each selected weekday after the training start date. In every case it then stores
 * the switch state and the picked time in preferences and finishes the activity. Preferences are
 * written last because the delete pass builds the old event times from the stored values.
 */
package app.plan.reminder;

import android.view.View;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.CalendarEventManager;
import app.util.DateUtils;
import app.util.PrefsHelper;
import app.util.ShareUtils;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.dradanor.reflexactive.R;

import java.util.Calendar;

/**
 * Holds only the activity; everything the click needs is read from it and from PrefsHelper when
 * the click happens.
 */
public final class SaveReminderClickListener implements View.OnClickListener {
    /**
     * Supplies the picked time, the switch state, eventTag and the weekday decoding, and is
     * finished at the end of every click.
     */
    public final PlanSettingRemindersActivity activity;

    @Override
    public final void onClick(View view) {
        PlanSettingRemindersActivity planSettingRemindersActivity = this.activity;
        int tag = PlanSettingRemindersActivity.tag;
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        // The calendar is rebuilt only when the time changed. The defaults 8 and 0 apply when
        // nothing is stored, so a first save at 8:00 skips the calendar work. For example, stored
        // 8:00 and picked 8:30 differ on the minute and trigger the rebuild. Toggling only the
        // switch never touches the calendar.
        if (prefsHelper.getInt("reminder_time_plan_hour", 8) != planSettingRemindersActivity.savedHour || prefsHelper.getInt("reminder_time_plan_minute", 0) != planSettingRemindersActivity.savedMinute) {
            // The activity decodes the stored weekday selection for indices 0 to 6; in this first
            // pass the flags only feed the log line below.
            int selectedWeeks = prefsHelper.getInt("select_weeks_date", 0);
            boolean day0 = planSettingRemindersActivity.isWeekdaySelected(0, selectedWeeks);
            boolean day1 = planSettingRemindersActivity.isWeekdaySelected(1, selectedWeeks);
            boolean day2 = planSettingRemindersActivity.isWeekdaySelected(2, selectedWeeks);
            boolean day3 = planSettingRemindersActivity.isWeekdaySelected(3, selectedWeeks);
            boolean day4 = planSettingRemindersActivity.isWeekdaySelected(4, selectedWeeks);
            boolean day5 = planSettingRemindersActivity.isWeekdaySelected(5, selectedWeeks);
            boolean day6 = planSettingRemindersActivity.isWeekdaySelected(6, selectedWeeks);
            Calendar startTime = Calendar.getInstance();
            Calendar dayCalendar = Calendar.getInstance();
            DateUtils.Companion dateUtils = DateUtils.Companion;
            // Uses 0L when no training_start_time is stored; the helper does the conversion into a
            // Date.
            startTime.setTime(AppHelpers.parseStoredDate(prefsHelper, "training_start_time", 0L, dateUtils));
            AppLogger.Logger logger = AppLogger.Logger;
            // Logs the raw stored start timestamp for output only.
            AppHelpers.appendLongCharTimeAndCallback(AppHelpers.newBuilderWithString("输出getSecondTimestampTwo="), prefsHelper.getLong("training_start_time", 0L), '+',
                    logger);
            Calendar calendar = AppHelpers.copyCalendarAndAdd(startTime, dayCalendar, 5, 28);
            AppHelpers.copyCalendarTime(startTime, "calendar.time", dateUtils, calendar);
            // Field 10 is Calendar.HOUR, and the old stored hour (default 8) is added here.
            // Deletion therefore targets events at the previously saved time, not the newly picked
            // one.
            calendar.add(10, prefsHelper.getInt("reminder_time_plan_hour", 8));
            // Given the reminder_time_plan_minute key and Calendar.MINUTE (12), this step applies
            // the old minute and returns the builder for the log message.
            StringBuilder combine = AppHelpers.addStoredAmountAndNewBuilder(prefsHelper, "reminder_time_plan_minute", 0, calendar, 12);
            // The log lists the flags in the order 2, 3, 5, 4, 6, 1, 0, the same order as the log
            // in the second pass.
            AppHelpers.appendStringBoolStringBool(combine, "输出day22==$+", day2, "++", day3);
            AppHelpers.appendCharBoolCharBool(combine, '+', day5, '+', day4);
            AppHelpers.appendCharBoolCharBool(combine, '+', day6, '+', day1);
            logger.log(combine.append('+').append(day0).toString());
            // Deletes across 28 consecutive days no matter which weekdays are selected, so events
            // on every day of the old schedule are covered. The calendar moves forward one day
            // (Calendar.DATE) before each delete, so the first day handled is one day after the
            // base.
            for (int i = 0; i < 28; i++) {
                calendar.add(5, 1);
                CalendarEventManager companion = CalendarEventManager.Companion;
                CalendarEventManager manager = CalendarEventManager.getInstance();
                ShareUtils.Companion shareUtils = ShareUtils.Companion;
                // Four deletes per day, all with the plan_running_day title and the same
                // timestamp: one uses the activity's eventTag and three use fixed content strings.
                // Each gets its own callback instance, so 28 days times 4 gives 112 delete
                // requests per rebuild.
                manager.deleteEvent(planSettingRemindersActivity, shareUtils.getString2(R.string.plan_running_day), planSettingRemindersActivity.eventTag, calendar.getTimeInMillis(), new DeleteOutputCallbackB());
                CalendarEventManager.getInstance()
                        .deleteEvent(planSettingRemindersActivity, shareUtils.getString2(R.string.plan_running_day), shareUtils.getString2(R.string.plan_competitive_content1),
                        calendar.getTimeInMillis(), new DeleteOutputCallbackE());
                CalendarEventManager.getInstance()
                        .deleteEvent(planSettingRemindersActivity, shareUtils.getString2(R.string.plan_running_day), shareUtils.getString2(R.string.plan_beginner_content2),
                        calendar.getTimeInMillis(), new DeleteOutputCallbackH());
                CalendarEventManager.getInstance()
                        .deleteEvent(planSettingRemindersActivity, shareUtils.getString2(R.string.plan_running_day), shareUtils.getString2(R.string.plan_beginner_content1),
                        calendar.getTimeInMillis(), new DeleteOutputCallbackK());
            }
            // Second pass: the weekday flags are read again from preferences, and a fresh calendar
            // is built at the new time from savedHour and savedMinute.
            PrefsHelper prefsHelper2 = PrefsHelper.INSTANCE;
            int selectedWeeks2 = prefsHelper2.getInt("select_weeks_date", 0);
            boolean selected0 = planSettingRemindersActivity.isWeekdaySelected(0, selectedWeeks2);
            boolean selected1 = planSettingRemindersActivity.isWeekdaySelected(1, selectedWeeks2);
            boolean selected2 = planSettingRemindersActivity.isWeekdaySelected(2, selectedWeeks2);
            boolean selected3 = planSettingRemindersActivity.isWeekdaySelected(3, selectedWeeks2);
            boolean selected4 = planSettingRemindersActivity.isWeekdaySelected(4, selectedWeeks2);
            boolean selected5 = planSettingRemindersActivity.isWeekdaySelected(5, selectedWeeks2);
            boolean selected6 = planSettingRemindersActivity.isWeekdaySelected(6, selectedWeeks2);
            Calendar startCalendar = Calendar.getInstance();
            Calendar calendarDay = Calendar.getInstance();
            DateUtils.Companion dateUtils2 = DateUtils.Companion;
            // The training start is parsed the same way as in the delete pass, with 0L when
            // nothing is stored.
            startCalendar.setTime(AppHelpers.parseStoredDate(prefsHelper2, "training_start_time", 0L, dateUtils2));
            calendarDay.setTime(startCalendar.getTime());
            calendarDay.add(5, 28);
            Calendar calendarEventTime = Calendar.getInstance();
            AppHelpers.copyCalendarTime(startCalendar, "calendar.time", dateUtils2, calendarEventTime);
            // Base for the added reminders: the training start date plus the chosen hour (HOUR)
            // and minute (MINUTE).
            calendarEventTime.add(10, planSettingRemindersActivity.savedHour);
            calendarEventTime.add(12, planSettingRemindersActivity.savedMinute);
            AppLogger.Logger.log("输出day22==$+" + selected2 + "++" + selected3 + "+" + selected5 + "+" + selected4 + "+" + selected6 + "+" + selected1
                    + "+" + selected0);
            // weekStart holds the weekday of the training start, which sets how many days the add
            // loop covers.
            Calendar weekStart = Calendar.getInstance();
            weekStart.setTime(AppHelpers.parseStoredDate(prefsHelper2, "training_start_time", 0L, dateUtils2));
            // Setting Monday (2) as the first day of the week does not change what
            // get(Calendar.DAY_OF_WEEK) returns, which stays 1 for Sunday through 7 for Saturday.
            weekStart.setFirstDayOfWeek(2);
            // Field 7 is DAY_OF_WEEK, so lastDay ranges from 20 to 26 and the loop covers lastDay
            // + 1 days. A Sunday start gives 27 - 1 = 26 and 27 days; a Saturday start gives 27 -
            // 7 = 20 and 21 days.
            int lastDay = 27 - weekStart.get(7);
            if (lastDay >= 0) {
                PlanSettingRemindersActivity eventActivity = planSettingRemindersActivity;
                // day counts the finished iterations; the loop exits after the iteration where day
                // equals lastDay.
                int day = 0;
                while (true) {
                    // The day advances before the checks, so the first candidate is the day after
                    // the training start, at the new reminder time; adding to DATE keeps the hour
                    // and minute.
                    calendarEventTime.add(5, 1);
                    calendarEventTime.get(7);
                    // time_format_week (default 2) selects how weekDay is computed and which
                    // number each selection index maps to. The three blocks below handle the
                    // values 0, 1 and 2; any other value adds no events.
                    PrefsHelper weekPrefs = PrefsHelper.INSTANCE;
                    int weekDay;
                    if (weekPrefs.getInt("time_format_week", 2) == 0) {
                        // Format 0 takes weekDay from the helper with arguments 1, 7, 1 instead of
                        // plain DAY_OF_WEEK. Its block maps index 0 to 2, indices 1 to 5 to 3
                        // through 7, and index 6 to 8.
                        weekDay = AppHelpers.setFirstDayAndGetField(calendarEventTime, 1, 7, 1);
                    } else {
                        // Formats 1 and 2 both use the standard DAY_OF_WEEK, 1 for Sunday to 7 for
                        // Saturday.
                        weekDay = weekPrefs.getInt("time_format_week", 2) == 1 ? calendarEventTime.get(7) : calendarEventTime.get(7);
                    }
                    if (weekPrefs.getInt("time_format_week", 2) == 0) {
                        // Each check in a block uses a different weekday number, so at most one
                        // can match on a given day, and each selected weekday gets one event per
                        // occurrence.
                        if (selected0 && weekDay == 2) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            // The event runs from the reminder time to 300000 ms (five minutes)
                            // later. It uses the plan_running_day title and the activity's
                            // eventTag, the same pair the delete pass supplies; the 0 and the
                            // callback are passed to CalendarEventManager as they are.
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new QuasarNoopCallback());
                        }
                        if (selected6 && weekDay == 8) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new TaurusNoopCallback());
                        }
                        if (selected1 && weekDay == 3) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new UrsaNoopCallback());
                        }
                        if (selected2 && weekDay == 4) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new VegaNoopCallback());
                        }
                        if (selected3 && weekDay == 5) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected4 && weekDay == 6) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected5 && weekDay == 7) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        eventActivity = planSettingRemindersActivity;
                    }
                    if (weekPrefs.getInt("time_format_week", 2) == 1) {
                        // Formats 1 and 2 pair index 0 with Sunday (1), indices 1 to 5 with Monday
                        // to Friday (2 to 6), and index 6 with Saturday (7). Example: start on a
                        // Sunday at midnight with only Monday selected. The loop checks days 1 to
                        // 27, whose Mondays fall on days 1, 8, 15 and 22, giving four events.
                        if (selected0 && weekDay == 1) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected6 && weekDay == 7) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected1 && weekDay == 2) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackB());
                        }
                        if (selected2 && weekDay == 3) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackC());
                        }
                        if (selected3 && weekDay == 4) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackD());
                        }
                        if (selected4 && weekDay == 5) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackE());
                        }
                        if (selected5 && weekDay == 6) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), planSettingRemindersActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackF());
                        }
                        eventActivity = planSettingRemindersActivity;
                    }
                    if (weekPrefs.getInt("time_format_week", 2) == 2) {
                        // Format 2 uses the same mapping as format 1; only the callback objects
                        // differ.
                        if (selected0 && weekDay == 1) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackG());
                        }
                        if (selected6 && weekDay == 7) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackH());
                        }
                        if (selected1 && weekDay == 2) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackI());
                        }
                        if (selected2 && weekDay == 3) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected3 && weekDay == 4) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected4 && weekDay == 5) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                        if (selected5 && weekDay == 6) {
                            CalendarEventManager companion = CalendarEventManager.Companion;
                            CalendarEventManager.getInstance()
                                    .addReminder(planSettingRemindersActivity,
                                    AppHelpers.getStringResource(OSportApplciation.Companion, R.string.plan_running_day,
                                    "getContext().resources.getString(id)"), eventActivity.eventTag, calendarEventTime.getTimeInMillis(),
                                    calendarEventTime.getTimeInMillis() + 300000, 0, new EmptyOutputCallbackA());
                        }
                    }
                    // The exit check comes after the adds, so the day with index lastDay is still
                    // handled.
                    if (day == lastDay) {
                        break;
                    }
                    day++;
                }
            }
        }
        // Reached whether or not the calendar was rebuilt; this is the only place where the switch
        // state and picked time are stored.
        boolean reminderEnabled = planSettingRemindersActivity.reminderEnabled;
        PrefsHelper prefsHelper3 = PrefsHelper.INSTANCE;
        prefsHelper3.putValue("setting_switch_time_plan", reminderEnabled);
        // Written after the rebuild so the comparison and the delete pass above used the previous
        // stored values; the next save compares against these.
        prefsHelper3.putValue("reminder_time_plan_hour", planSettingRemindersActivity.savedHour);
        prefsHelper3.putValue("reminder_time_plan_minute", planSettingRemindersActivity.savedMinute);
        // The screen closes after every save.
        planSettingRemindersActivity.finish();
    }

    public SaveReminderClickListener(PlanSettingRemindersActivity activity) {
        this.activity = activity;
    }
}
