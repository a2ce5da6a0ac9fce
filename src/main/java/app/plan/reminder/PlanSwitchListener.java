/*
 * Reacts to the plan on/off switch by recording the new state on the activity and in preferences,
 * and, when switched on, rebuilding the plan's calendar entries in two passes. Both passes start
 * from a base time built from the stored training start time and the stored reminder hour and
 * minute. The first pass deletes plan events with any of four descriptions over the 28 days after
 * that base; the second walks forward day by day and adds a reminder on each day whose weekday is
 * among the selected training days. Weekday numbering follows the "time_format_week" preference,
 * and all calendar work goes through CalendarEventManager.getInstance().
 */
package app.plan.reminder;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.CalendarEventManager;
import app.util.DateUtils;
import app.util.PrefsHelper;
import app.util.ShareUtils;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import java.util.Calendar;

public final class PlanSwitchListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * Source of the planEnabled flag, the description text and the isDaySelected check used here,
     * and the first argument of every calendar call.
     */
    public final PlanSettingsActivity activity;

    /**
     * Writes planEnabled and the "setting_switch_plan" preference before any calendar work, so
     * both reflect the switch even if a later step throws.
     */
    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        PlanSettingsActivity this$0 = this.activity;
        this$0.planEnabled = isChecked;
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        prefsHelper.putValue("setting_switch_plan", isChecked);

        // Switching off stops here: events already in the calendar are not deleted on this path.
        if (isChecked) {
            // Seven flags for indices 0 to 6 of the stored week selection, decided by the
            // activity's isDaySelected; in this first pass they only feed the log line.
            int weeksDate = prefsHelper.getInt("select_weeks_date", 0);
            boolean firstDay = this$0.isDaySelected(0, weeksDate);
            boolean secondDay = this$0.isDaySelected(1, weeksDate);
            boolean thirdDay = this$0.isDaySelected(2, weeksDate);
            boolean fourthDay = this$0.isDaySelected(3, weeksDate);
            boolean fifthDay = this$0.isDaySelected(4, weeksDate);
            boolean sixthDay = this$0.isDaySelected(5, weeksDate);
            boolean seventhDay = this$0.isDaySelected(6, weeksDate);
            Calendar calendar2 = Calendar.getInstance();
            Calendar calendar3 = Calendar.getInstance();
            DateUtils.Companion companion = DateUtils.Companion;
            // calendar2 starts at the stored training start time, read with a default of 0 and
            // parsed through the DateUtils companion.
            calendar2.setTime(AppHelpers.parseStoredDate(prefsHelper, "training_start_time", 0L, companion));
            AppLogger.Logger logger = AppLogger.Logger;
            // Logs the raw stored start timestamp for tracing; it has no effect on the events.
            AppHelpers.appendLongCharTimeAndCallback(AppHelpers.newBuilderWithString("输出getSecondTimestampTwo="), prefsHelper.getLong("training_start_time", 0L), '+', logger);
            // calendar4 is produced by copyCalendarAndAdd from calendar2 and calendar3 with
            // Calendar.DATE (field 5) and 28, then passed through copyCalendarTime; it is the base
            // the delete loop advances from.
            Calendar calendar4 = AppHelpers.copyCalendarAndAdd(calendar2, calendar3, 5, 28);
            AppHelpers.copyCalendarTime(calendar2, "calendar.time", companion, calendar4);
            // Field 10 is Calendar.HOUR, so the base moves forward by the stored reminder hour, 8
            // when none is stored; the minute goes to the helper on the next line with
            // Calendar.MINUTE (12), default 0.
            calendar4.add(10, prefsHelper.getInt("reminder_time_plan_hour", 8));
            StringBuilder sb = AppHelpers.addStoredAmountAndNewBuilder(prefsHelper, "reminder_time_plan_minute", 0, calendar4, 12);
            // The log lists the day flags in the order third, fourth, sixth, fifth, seventh,
            // second, first, so read it by that order and not by weekday.
            AppHelpers.appendStringBoolStringBool(sb, "输出day22==$+", thirdDay, "++", fourthDay);
            AppHelpers.appendCharBoolCharBool(sb, '+', sixthDay, '+', fifthDay);
            AppHelpers.appendCharBoolCharBool(sb, '+', seventhDay, '+', secondDay);
            logger.log(sb.append('+').append(firstDay).toString());

            // Remove the plan events of the next 28 days
            for (int i = 0; i < 28; i++) {
                // Advancing before deleting means the first day cleared is one day after the base
                // and the last is 28 days after it; the loop leaves calendar4 moved by 28 days.
                calendar4.add(Calendar.DATE, 1);
                // Each day gets four deletions sharing the plan_running_day title, one for the
                // activity's current description and one for each of three fixed plan content
                // strings, all at the same instant.
                CalendarEventManager.getInstance().deleteEvent(this$0, ShareUtils.Companion.getString2(R.string.plan_running_day), this$0.description, calendar4.getTimeInMillis(), new DeleteOutputCallbackA());
                CalendarEventManager.getInstance().deleteEvent(this$0, ShareUtils.Companion.getString2(R.string.plan_running_day), ShareUtils.Companion.getString2(R.string.plan_competitive_content1), calendar4.getTimeInMillis(), new DeleteOutputCallbackC());
                CalendarEventManager.getInstance().deleteEvent(this$0, ShareUtils.Companion.getString2(R.string.plan_running_day), ShareUtils.Companion.getString2(R.string.plan_beginner_content2), calendar4.getTimeInMillis(), new DeleteOutputCallbackF());
                CalendarEventManager.getInstance().deleteEvent(this$0, ShareUtils.Companion.getString2(R.string.plan_running_day), ShareUtils.Companion.getString2(R.string.plan_beginner_content1), calendar4.getTimeInMillis(), new DeleteOutputCallbackI());
            }

            // The week selection and the base time are rebuilt from preferences because calendar4
            // was moved by the delete loop; calendar8 below starts from the same base calendar4
            // had before that loop.
            int remindWeeksDate = prefsHelper.getInt("select_weeks_date", 0);
            boolean remindFirstDay = this$0.isDaySelected(0, remindWeeksDate);
            boolean remindSecondDay = this$0.isDaySelected(1, remindWeeksDate);
            boolean remindThirdDay = this$0.isDaySelected(2, remindWeeksDate);
            boolean remindFourthDay = this$0.isDaySelected(3, remindWeeksDate);
            boolean remindFifthDay = this$0.isDaySelected(4, remindWeeksDate);
            boolean remindSixthDay = this$0.isDaySelected(5, remindWeeksDate);
            boolean remindSeventhDay = this$0.isDaySelected(6, remindWeeksDate);
            // calendar6 and calendar7 play the roles calendar2 and calendar3 had in the first
            // pass.
            Calendar calendar6 = Calendar.getInstance();
            Calendar calendar7 = Calendar.getInstance();
            DateUtils.Companion companion2 = DateUtils.Companion;
            calendar6.setTime(AppHelpers.parseStoredDate(prefsHelper, "training_start_time", 0L, companion2));
            AppLogger.Logger logger2 = AppLogger.Logger;
            AppHelpers.appendLongCharTimeAndCallback(AppHelpers.newBuilderWithString("输出getSecondTimestampTwo="), prefsHelper.getLong("training_start_time", 0L), '+', logger2);
            Calendar calendar8 = AppHelpers.copyCalendarAndAdd(calendar6, calendar7, 5, 28);
            AppHelpers.copyCalendarTime(calendar6, "calendar.time", companion2, calendar8);
            calendar8.add(10, prefsHelper.getInt("reminder_time_plan_hour", 8));
            StringBuilder sb2 = AppHelpers.addStoredAmountAndNewBuilder(prefsHelper, "reminder_time_plan_minute", 0, calendar8, 12);
            AppHelpers.appendStringBoolStringBool(sb2, "输出day22==$+", remindThirdDay, "++", remindFourthDay);
            AppHelpers.appendCharBoolCharBool(sb2, '+', remindSixthDay, '+', remindFifthDay);
            AppHelpers.appendCharBoolCharBool(sb2, '+', remindSeventhDay, '+', remindSecondDay);
            // Same log line as the first pass, now for the flags that actually decide which days
            // get reminders.
            logger2.log(sb2.append('+').append(remindFirstDay).toString());
            // calendar5 is used only to find the start date's weekday, which bounds how many days
            // the reminder loop covers.
            Calendar calendar5 = Calendar.getInstance();
            calendar5.setTime(AppHelpers.parseStoredDate(prefsHelper, "training_start_time", 0L, companion2));
            calendar5.setFirstDayOfWeek(2); // 设置一周第一天为周一
            int dayIndex = 0;
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday whatever the first day of the
            // week is set to, so lastDayIndex lies between 20 and 26; a start on a Wednesday (4)
            // gives 23, and the loop then covers 24 days.
            int lastDayIndex = 27 - calendar5.get(7);
            if (lastDayIndex < 0) {
                return;
            }
            while (true) {
                int nextIndex = dayIndex + 1;
                // Each pass first moves calendar8 one day forward, so the first candidate day is
                // the day after the base and every reminder keeps the base's time of day.
                calendar8.add(5, 1);
                calendar8.get(7);
                PrefsHelper weekPrefs = PrefsHelper.INSTANCE;
                // The weekday number depends on the "time_format_week" setting
                int weekDay;
                // Format 0 takes the value from setFirstDayAndGetField; the matching block below
                // expects the seven selected days as 2 through 8.
                if (weekPrefs.getInt("time_format_week", 2) == 0) {
                    weekDay = AppHelpers.setFirstDayAndGetField(calendar8, 1, 7, 1);
                } else if (weekPrefs.getInt("time_format_week", 2) == 1) {
                    // Format 1 keeps Calendar numbering, Sunday 1 to Saturday 7.
                    weekDay = calendar8.get(7);
                } else {
                    // Format 2, also the default when nothing is stored, shifts that down to
                    // Sunday 0 to Saturday 6.
                    weekDay = calendar8.get(7) - 1;
                }
                // Only the block whose format equals the stored value adds reminders; inside it
                // each flag matches one distinct weekDay, so a day receives at most one reminder.
                if (weekPrefs.getInt("time_format_week", 2) == 0) {
                    if (remindFirstDay) {
                        if (weekDay == 2) {
                            // The reminder runs from the candidate day's time to 300000 ms, five
                            // minutes, later, titled with plan_running_day and described with the
                            // activity's description; its callback is constructed with calendar8.
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new FirstDayReminderCallback(calendar8));
                        }
                    }
                    if (remindSeventhDay) {
                        if (weekDay == 8) {
                            // In format 0 the seventh flag pairs with weekDay 8, one past
                            // Calendar's Saturday value, so it depends on the numbering the helper
                            // returns.
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new SeventhDayReminderCallback(calendar8));
                        }
                    }
                    if (remindSecondDay) {
                        if (weekDay == 3) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new SecondDayReminderCallback(calendar8));
                        }
                    }
                    if (remindThirdDay) {
                        if (weekDay == 4) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new ThirdDayReminderCallback(calendar8));
                        }
                    }
                    if (remindFourthDay) {
                        if (weekDay == 5) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new FourthDayReminderCallback(calendar8));
                        }
                    }
                    if (remindFifthDay) {
                        if (weekDay == 6) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new FifthDayReminderCallback(calendar8));
                        }
                    }
                    if (remindSixthDay) {
                        if (weekDay == 7) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new SixthDayReminderCallback(calendar8));
                        }
                    }

                }
                // Format 1 matches the first flag to Sunday (1), the second to Monday (2) and so
                // on up to the seventh flag on Saturday (7).
                if (weekPrefs.getInt("time_format_week", 2) == 1) {
                    if (remindFirstDay) {
                        if (weekDay == 1) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new YarrowCalendarWriter(calendar8));
                        }
                    }
                    if (remindSeventhDay) {
                        if (weekDay == 7) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new ZephyrCalendarWriter(calendar8));
                        }
                    }
                    if (remindSecondDay) {
                        if (weekDay == 2) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackC(calendar8));
                        }
                    }
                    if (remindThirdDay) {
                        if (weekDay == 3) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackD(calendar8));
                        }
                    }
                    if (remindFourthDay) {
                        if (weekDay == 4) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackF(calendar8));
                        }
                    }
                    if (remindFifthDay) {
                        if (weekDay == 5) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackH(calendar8));
                        }
                    }
                    if (remindSixthDay) {
                        if (weekDay == 6) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackJ(calendar8));
                        }
                    }
                }
                // Format 2 matches flag index n to weekDay n; a Tuesday has DAY_OF_WEEK 3, so
                // weekDay 2, and gets a reminder only when the third flag is set.
                if (weekPrefs.getInt("time_format_week", 2) == 2) {
                    if (remindFirstDay) {
                        if (weekDay == 0) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackL(calendar8));
                        }
                    }
                    if (remindSeventhDay) {
                        if (weekDay == 6) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackN(calendar8));
                        }
                    }
                    if (remindSecondDay) {
                        if (weekDay == 1) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackP(calendar8));
                        }
                    }
                    if (remindThirdDay) {
                        if (weekDay == 2) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackC(calendar8));
                        }
                    }
                    if (remindFourthDay) {
                        if (weekDay == 3) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackC(calendar8));
                        }
                    }
                    if (remindFifthDay) {
                        if (weekDay == 4) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackC(calendar8));
                        }
                    }
                    if (remindSixthDay) {
                        if (weekDay == 5) {
                            CalendarEventManager.getInstance().addReminder(this$0, AppHelpers.getAppString(OSportApplciation.Companion, R.string.plan_running_day, "getContext().resources.getString(id)"), this$0.description, calendar8.getTimeInMillis(), calendar8.getTimeInMillis() + ((long) 300000), 0, new CalendarOutputCallbackC(calendar8));
                        }
                    }
                }

                // dayIndex starts at 0 and the check comes after the day's work, so the loop
                // handles lastDayIndex + 1 days before returning.
                if (dayIndex == lastDayIndex) {
                    return;
                }
                dayIndex = nextIndex;
            }
        }
    }

    /**
     * Keeps the settings activity whose state and preferences this listener updates; it performs
     * no work until the switch changes.
     */
    public PlanSwitchListener(PlanSettingsActivity activity) {
        this.activity = activity;
    }
}
