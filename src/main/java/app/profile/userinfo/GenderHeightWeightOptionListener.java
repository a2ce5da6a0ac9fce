/*
 * Turns the column indices chosen in a multi-column picker into profile values: gender, height,
 * weight, blood pressure, or walking and running stride, as chosen by optionType. Each selection
 * reads option text from the lists held in the fields and, where needed, converts feet and inches
 * or pounds and stone to metric numbers. It writes the result into the activity's shared userInfo
 * through DeviceRepository and asks the activity to refresh the matching rows. Height, stride and
 * weight also store the chosen unit index in PrefsHelper. A weight choice also saves a WeightBean
 * history record and posts two EventBus messages.
 */
package app.profile.userinfo;

import android.view.View;

import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.device.DeviceRepository;
import app.event.MessageEvent;
import app.locale.LocaleManager;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class GenderHeightWeightOptionListener implements OnOptionsSelectListener {
    /**
     * Picks the branch in onOptionsSelect. A value that matches no case saves nothing, and only
     * the log line and the theme lookup run.
     */
    public final String optionType;
    public final String title;
    /**
     * First-column text for gender, metric height and stride, the weight integer part and systolic
     * pressure. Any read from a null list yields null, and later parsing then falls back to a
     * default value.
     */
    public final List<String> primaryOptions;
    public final UserInfoActivity activity;
    /**
     * Second-column text for the metric height and stride remainder, the weight fraction at
     * indices 0 to 9, and diastolic pressure.
     */
    public final List<String> secondaryOptions;
    /**
     * Integer column used in place of primaryOptions when the unit index is 1 for height or
     * stride, and 1 or 2 for weight.
     */
    public final List<String> feetOptions;
    /**
     * Inch column for imperial height and stride. Entries may carry a double quote or a dot, and
     * parsing strips both before reading the number.
     */
    public final List<String> inchOptions;

    public GenderHeightWeightOptionListener(
            String optionType,
            String title,
            List<String> primaryOptions,
            UserInfoActivity activity,
            List<String> secondaryOptions,
            List<String> feetOptions,
            List<String> inchOptions
    ) {
        this.optionType = optionType;
        this.title = title;
        this.primaryOptions = primaryOptions;
        this.activity = activity;
        this.secondaryOptions = secondaryOptions;
        this.feetOptions = feetOptions;
        this.inchOptions = inchOptions;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        AppLogger.Logger.info("OnOptionsSelectListener  optionType  " + optionType + "  title  " + title + "  optionType  " + optionType + "   options1 " + options1 + "   options2 " + options2 + "   options3 " + options3 + " ");
        switch (optionType) {
            case "SELECT_OPTION_GENDER": {
                Object gender = primaryOptions != null ? primaryOptions.get(options1) : null;
                activity.userInfo.setGender(options1);
                DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false);
                DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
                activity.refreshGender();
                break;
            }
            case "SELECT_OPTION_HEIGHT": {
                Object op1;
                Object op2;
                // options3 becomes the activity's height unit. The parse below treats 0 as metric
                // and every other value as feet and inches.
                activity.heightUnit = options3;
                // With the iw_IL locale the picker columns are reversed ("us" counts as "en")
                if (options3 == 1) {
                    String language = LocaleManager.getLocale().getLanguage();
                    if (((language.equals("us") ? "en" : language) + "_" + LocaleManager.getLocale().getCountry()).equals("iw_IL")) {
                        op1 = feetOptions != null ? feetOptions.get(options2) : null;
                        op2 = inchOptions != null ? inchOptions.get(options1) : null;
                    } else {
                        op1 = feetOptions != null ? feetOptions.get(options1) : null;
                        op2 = inchOptions != null ? inchOptions.get(options2) : null;
                    }
                } else {
                    String language = LocaleManager.getLocale().getLanguage();
                    if (((language.equals("us") ? "en" : language) + "_" + LocaleManager.getLocale().getCountry()).equals("iw_IL")) {
                        op1 = primaryOptions != null ? primaryOptions.get(options2) : null;
                        op2 = secondaryOptions != null ? secondaryOptions.get(options1) : null;
                    } else {
                        op1 = primaryOptions != null ? primaryOptions.get(options1) : null;
                        op2 = secondaryOptions != null ? secondaryOptions.get(options2) : null;
                    }
                }

                int finalHeightDesc = activity.heightUnit;
                // The unit is stored before parsing, so it persists even when the value cannot be
                // parsed.
                PrefsHelper.INSTANCE.putValue("CURR_UNIT_HEIGHT", finalHeightDesc);
                // 175 is kept when parsing fails, including when a null list turned the text into
                // "null".
                float heightValue = 175f;
                try {
                    if (activity.heightUnit == 0) {
                        // Metric parts are joined as text and then parsed, so "1" and "75" give
                        // 175.
                        heightValue = Float.parseFloat("" + op1 + op2);
                    } else {
                        int feet = Integer.parseInt(String.valueOf(op1).replace("'", ""));
                        int inch = Integer.parseInt(String.valueOf(op2).replace("\"", "").replace(".", ""));
                        // Converts to centimetres: 5 feet and 10 inches give 5*30.48 + 10*2.54 =
                        // 177.8.
                        heightValue = feet * 30.48f + inch * 2.54f;
                    }
                } catch (Exception e) {
                    AppLogger.Logger.error("身高转换异常  ", e);
                }
                activity.userInfo.setHeight(heightValue);

                // The profile goes through the notify variant with false and then the plain save,
                // before the activity redraws its height and detail rows from userInfo.
                DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false);
                DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
                activity.refreshHeight();
                activity.refreshDetails();
                break;
            }
            case "SELECT_OPTION_WEIGHT": {
                // Holds "0" to "13". It supplies second-column indices above 9 and all pound
                // values in stone mode.
                ArrayList<String> modArrayList = new ArrayList<>();
                Object weightInt = primaryOptions != null ? primaryOptions.get(0) : null;
                String language = LocaleManager.getLocale().getLanguage();
                Object op1Value;
                // Uses the same iw_IL test as height to decide which index selects the integer
                // part.
                if (((language.equals("us") ? "en" : language) + "_" + LocaleManager.getLocale().getCountry()).equals("iw_IL")) {
                    op1Value = primaryOptions != null ? primaryOptions.get(options2) : null;
                } else {
                    op1Value = primaryOptions != null ? primaryOptions.get(options1) : null;
                }
                AppLogger.Logger.info("输出weightInt==" + op1Value);
                for (int index = 0; index < 14; index++) {
                    modArrayList.add(String.valueOf(index));
                }
                Object modInt = secondaryOptions != null ? secondaryOptions.get(0) : null;
                Object modValue;
                // This check and the later ones use AppHelper's locale tag rather than
                // LocaleManager to detect iw_IL.
                if ("iw_IL".equals(AppHelper.Companion.getLocaleTag())) {
                    // Indices 10 to 13 come from modArrayList and indices 0 to 9 from
                    // secondaryOptions.
                    if (options1 > 9) {
                        modValue = modArrayList.get(options1);
                    } else {
                        modValue = secondaryOptions != null ? secondaryOptions.get(options1) : null;
                    }
                } else {
                    if (options2 > 9) {
                        modValue = modArrayList.get(options2);
                    } else {
                        modValue = secondaryOptions != null ? secondaryOptions.get(options2) : null;
                    }
                }
                // The metric text joins the integer part and the fraction with no separator, so
                // any decimal point must come from the option text itself.
                String op2 = "" + op1Value + modValue;
                // options3 becomes the weight unit: 1 is read as pounds, 2 as stone and pounds,
                // and anything else keeps the metric text built above.
                activity.weightUnit = options3;
                switch (options3) {
                    case 1: {
                        if ("iw_IL".equals(AppHelper.Companion.getLocaleTag())) {
                            // Pounds take the integer part from feetOptions and keep the fraction
                            // already chosen.
                            op2 = "" + (feetOptions != null ? feetOptions.get(options2) : null) + modValue;

                        } else {
                            op2 = "" + (feetOptions != null ? feetOptions.get(options1) : null) + modValue;
                        }
                        break;
                    }
                    case 2: {
                        if ("iw_IL".equals(AppHelper.Companion.getLocaleTag())) {
                            op1Value = feetOptions != null ? feetOptions.get(options2) : null;
                            modValue = modArrayList.get(options1);
                        } else {
                            op1Value = feetOptions != null ? feetOptions.get(options1) : null;
                            modValue = modArrayList.get(options2);
                        }
                        // Stone mode builds "stone.pounds" text with pounds from 0 to 13, for
                        // example "11.6".
                        op2 = op1Value + "." + modValue;
                        if (Objects.equals(modValue, 10)) {
                            op2 = op1Value + ".10";
                        }
                        break;
                    }
                }

                int finalWeightDesc = activity.weightUnit;
                // The weight unit is stored before parsing, as for height.
                PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", finalWeightDesc);
                AppLogger.Logger.info("输出op2￥" + op2 + "++" + modValue);
                // 70 stays as the weight when any parse below fails.
                float weightValue = 70f;
                try {
                    // op2 is parsed before the unit switch, so text that cannot be parsed skips
                    // the conversion for every unit.
                    weightValue = Float.parseFloat(op2);
                    switch (finalWeightDesc) {
                        case 1: {
                            // Pounds to kilograms: 154 / 2.2045856 gives about 69.86.
                            weightValue = Float.parseFloat(op2) / 2.2045856f;
                            break;
                        }
                        case 2: {
                            // Stone and pounds become total pounds and then kilograms: 11 stone 6
                            // gives 11*14 + 6 = 160 pounds, times 0.45359236 gives about 72.57.
                            float tempFloat = "iw_IL".equals(AppHelper.Companion.getLocaleTag())
                                    ? Float.parseFloat(String.valueOf(op1Value)) * 14 + Float.parseFloat(String.valueOf(modValue))
                                    : Float.parseFloat(String.valueOf(op1Value)) * 14 + Float.parseFloat(String.valueOf(modValue));

                            weightValue = tempFloat * 0.45359236f;
                            break;
                        }
                        default: {
                            weightValue = Float.parseFloat(op2);
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.Logger.error("体重转换异常  ", e);
                }

                // The converted kilogram value is stored even when the parse fell back to 70.
                activity.userInfo.setWeight(weightValue);
                DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false);
                DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
                activity.refreshWeight();

                // Each weight choice also adds a history record stamped with the device's BLE
                // address, the current time split into calendar fields, and the week of the year.
                WeightBean weightBean = new WeightBean();
                weightBean.setId(weightBean.IncrementaID());
                weightBean.setMacAddress(DeviceRepository.getInstance().getDeviceInfo().getBleAddress());
                weightBean.setDate(new Date());
                int weekReal = DateUtils.Companion.getWeekOfYear(new Date());
                weightBean.setWeightValue(weightValue);
                weightBean.setYear(DateUtils.Companion.getYear(new Date()));
                weightBean.setMonth(DateUtils.Companion.getMonth(new Date()));
                weightBean.setDay(DateUtils.Companion.getDayOfMonth(new Date()));
                weightBean.setHour(DateUtils.Companion.getHourOfDay(new Date()));
                weightBean.setMinute(DateUtils.Companion.getMinuteOfHour(new Date()));
                weightBean.setWeek(weekReal);
                RealmExtensionsKt.save(weightBean);
                // Both events are posted after the Realm save and the profile save have run.
                EventBus.getDefault().post(new MessageEvent("update_type_weight"));
                EventBus.getDefault().post(new MessageEvent("event_change_unit"));
                break;
            }
            case "SELECT_OPTION_BP": {
                Object sysStr = primaryOptions != null ? primaryOptions.get(options1) : null;
                Object diaStr = secondaryOptions != null ? secondaryOptions.get(options2) : null;
                // Stored as one text value, so 120 and 80 give "120/80". A null list contributes
                // "null" to that text.
                activity.userInfo.setBloodPressure(sysStr + "/" + diaStr);
                DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false);
                activity.refreshBloodPressure();
                break;
            }
            case "select_option_walk_stride":
            case "select_option_run_stride": {
                Object op1;
                Object op2;
                // Stride shares heightUnit and the CURR_UNIT_HEIGHT preference with height, so
                // picking a stride unit also changes the stored height unit.
                activity.heightUnit = options3;
                switch (options3) {
                    case 1: {
                        String language = LocaleManager.getLocale().getLanguage();
                        if (((language.equals("us") ? "en" : language) + "_" + LocaleManager.getLocale().getCountry()).equals("iw_IL")) {
                            op1 = feetOptions != null ? feetOptions.get(options2) : null;
                            op2 = inchOptions != null ? inchOptions.get(options1) : null;
                        } else {
                            op1 = feetOptions != null ? feetOptions.get(options1) : null;
                            op2 = inchOptions != null ? inchOptions.get(options2) : null;
                        }
                        break;
                    }
                    default: {
                        String language = LocaleManager.getLocale().getLanguage();
                        if (((language.equals("us") ? "en" : language) + "_" + LocaleManager.getLocale().getCountry()).equals("iw_IL")) {
                            op1 = primaryOptions != null ? primaryOptions.get(options2) : null;
                            op2 = secondaryOptions != null ? secondaryOptions.get(options1) : null;
                        } else {
                            op1 = primaryOptions != null ? primaryOptions.get(options1) : null;
                            op2 = secondaryOptions != null ? secondaryOptions.get(options2) : null;
                        }
                        break;
                    }
                }

                int finalHeightDesc = activity.heightUnit;
                PrefsHelper.INSTANCE.putValue(
                        "CURR_UNIT_HEIGHT",
                        finalHeightDesc
                );
                // 70 is the fallback stride when parsing fails. Metric text and feet-and-inches
                // conversion follow the same rules as the height branch.
                float heightValue = 70f;
                try {
                    switch (activity.heightUnit) {
                        case 0: {
                            heightValue = Float.parseFloat("" + op1 + op2);
                            break;
                        }
                        default: {
                            int feet = Integer.parseInt(String.valueOf(op1).replace("'", ""));
                            int inch = Integer.parseInt(String.valueOf(op2).replace("\"", "").replace(".", ""));
                            heightValue = feet * 30.48f + inch * 2.54f;
                            break;
                        }
                    }

                } catch (Exception e) {
                    AppLogger.Logger.error("buju 转换异常  ", e);
                }


                // optionType decides which stride gets the parsed value.
                if (optionType.equals("select_option_walk_stride")) {
                    activity.userInfo.setWalkingStride(heightValue);
                } else if (optionType.equals("select_option_run_stride")) {
                    activity.userInfo.setRunningStride(heightValue);
                }
                // Only the plain save runs here, and then the height and detail rows are
                // refreshed.
                DeviceRepository.getInstance().saveUserInfo(activity.userInfo);
                activity.refreshHeight();
                activity.refreshDetails();
                break;
            }
        }

        DataColorBean themeColor = activity.getThemeColor();
        if (themeColor != null) {
            themeColor.getNavImageColor();
        }

    }

}
