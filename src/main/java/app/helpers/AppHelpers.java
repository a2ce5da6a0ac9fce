/*
 * Gathers static helpers that each join a few steps for callers elsewhere: formatting numbers and
 * text, filling and logging StringBuilders, adding equality filters to Realm queries, coloring and
 * filling themed views, posting EventBus events, and wrapping device firmware update (DFU and OTA)
 * and packet calls. The class has no fields, so calls keep no state of their own between them. The
 * only shared data they read are singletons such as DeviceRepository, BluetoothConnectionManager
 * and the default EventBus. Many helpers change a builder, query, calendar or formatter passed in
 * and leave the result in that object, so the caller's later steps see the change. Kotlin
 * Intrinsics checks take a string that only names the checked value in the failure message.
 */
package app.helpers;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.zzb;
import com.google.gson.stream.JsonReader;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.conn.ClockDialPushController;
import com.valbelia.bluetooth.pkt.FunDo.PacketWrapper;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;
import com.valbelia.command.DebugLogger;
import com.valbelia.command.PacketEncoder;
import com.luck.picture.lib.PictureSelectorActivity;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.bean.PlanDayItemBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment;
import com.dradanor.orunningplus.function.details.pecificDetails.month.PressureDetailMonthFragment;
import com.dradanor.orunningplus.function.details.pecificDetails.week.PressureDetailWeekFragment;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity;
import com.dradanor.orunningplus.function.quavoVel.week.WeekStatisFragment;
import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.realsil.sdk.dfu.exception.OtaException;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.core.logger.ZLogger;

import com.github.mikephil.charting.data.BarDataSet;
import app.protocol.codec.ByteUtils;
import app.event.DialPageEvent;
import app.event.MessageEvent;
import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.PrefsHelper;
import app.util.ShareUtils;

import io.realm.RealmQuery;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import freemarker.core.SimpleCharStream;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.eventbus.EventBus;

public class AppHelpers {

    /**
     * Formats value with decimalFormat, using locale's symbols but with decimalSeparator as the
     * decimal mark, and shows the text in the TextView with id inside the holder's item. The
     * symbols are set on decimalFormat itself, so later uses of that formatter keep them. For
     * example, pattern "0.00" with separator ',' turns 1.5f into "1,50". str only names the result
     * in the null-check message.
     */
    public static void setLocalizedFloatToHolder(Locale locale, char decimalSeparator, DecimalFormat decimalFormat, float value, String str, BaseViewHolder helper, int id) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        symbols.setDecimalSeparator(decimalSeparator);
        decimalFormat.setDecimalFormatSymbols(symbols);
        String string = decimalFormat.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, str);
        ((TextView) helper.getView(id)).setText(string);
    }

    /**
     * Upper-cases str under locale2 and shows it in the holder's TextView with id. locale is only
     * null-checked, with errorFormat as its name in the message. The case rules come from locale2
     * alone, so a Turkish locale2 turns "i" into a dotted capital.
     */
    public static void setUpperCaseToHolder(Locale locale, String errorFormat, String str, Locale locale2, String str2, BaseViewHolder helper, int id) {
        Intrinsics.checkNotNullExpressionValue(locale, errorFormat);
        String upperCase = str.toUpperCase(locale2);
        Intrinsics.checkNotNullExpressionValue(upperCase, str2);
        ((TextView) helper.getView(id)).setText(upperCase);
    }

    /**
     * The fragment's getglobalTextColor1 string goes through parseColorOrDefault, and the int it
     * returns becomes the text color.
     */
    public static void applyWeekGlobalTextColor(WeekStatisFragment weekStatisFragment, AppHelper.Companion companion, ThemeTextView var) {
        var.setTextColor(companion.parseColorOrDefault(weekStatisFragment.getglobalTextColor1()));
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static String appendRecyclerExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Returns the builder's whole text, not just the label. The label is RecyclerView's
        // package-private exceptionLabel(), written out with its public getters.
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The pattern alone decides the digits, and the symbols come from the default locale until one
     * of the localized helpers replaces them. value is only null-checked, with name in the
     * message. An invalid pattern throws IllegalArgumentException from DecimalFormat.
     */
    public static DecimalFormat createDecimalFormat(String value, String name, String pattern) {
        Intrinsics.checkNotNullParameter(value, name);
        return new DecimalFormat(pattern);
    }

    /**
     * Adds an equality condition on field str, using the day value DateUtils gives for date.
     * equalTo changes this query in place, so day, month and year calls on one query all apply
     * together.
     */
    public static void addDayFilter(DateUtils.Companion companion, Date date, RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, companion.getDayOfMonth(date));
    }

    public static View setStringAndFindTodayView(OSportApplciation.Companion app, int resId, String str, ThemeTextView view, MiraRioFragment fragment,
            int viewId) {
        String string = app.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        view.setText(string);
        return fragment._$_findCachedViewById(viewId);
    }

    /**
     * Appends the JSON path of the value the reader last consumed, for example "$.items[0]" right
     * after reading that element, where getPath would already point past it. Returns the builder's
     * whole text.
     */
    public static String appendJsonPreviousPath(JsonReader reader, StringBuilder sb) {
        sb.append(reader.getPreviousPath());
        return sb.toString();
    }

    /**
     * Sets colors on dataSet, but the list returned holds item, not dataSet. The two are the same
     * object only if the caller passes it twice.
     */
    public static ArrayList setColorsAndWrapInList(BarDataSet dataSet, int[] colors, BarDataSet item) {
        dataSet.setColors(colors);
        ArrayList list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /**
     * Same as the day filter, but compares the month value DateUtils gives for date.
     */
    public static void addMonthFilter(DateUtils.Companion companion, Date date, RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, companion.getMonth(date));
    }

    /**
     * Runs the builder's whole text as SQL, so any prefix already in sb becomes part of the
     * statement. sb keeps that text after the call.
     */
    public static void appendAndExecSql(StringBuilder sb, String s1, String s2, Database database) {
        sb.append(s1);
        sb.append(s2);
        database.execSQL(sb.toString());
    }

    /**
     * Hands total minus done to info.a, then returns a plus b, which does not depend on the first
     * three arguments. For example, total 100, done 40, a 3 and b 4 pass 60 and return 7.
     */
    public static int updateProgressAndSum(int total, int done, DfuProgressInfo info, int a, int b) {
        info.a(total - done);
        return a + b;
    }

    /**
     * Moves target to source's instant, then adds amount to field. Calendar carries into larger
     * fields, so adding one day to the last day of a month gives day 1 of the next. The value
     * returned is a new Calendar at the current time in the default zone, not target; the shifted
     * value must be read from target.
     */
    public static Calendar copyCalendarAndAdd(Calendar source, Calendar target, int field, int amount) {
        target.setTime(source.getTime());
        target.add(field, amount);
        return Calendar.getInstance();
    }

    /**
     * Same as the day filter, but compares the year value DateUtils gives for date.
     */
    public static void addYearFilter(DateUtils.Companion companion, Date date, RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, companion.getYear(date));
    }

    /**
     * Booleans append as "true" or "false", so "a=", true, ", b=", false give "a=true, b=false".
     */
    public static void appendStringBoolStringBool(StringBuilder sb, String s1, boolean b1, String s2, boolean b2) {
        sb.append(s1);
        sb.append(b1);
        sb.append(s2);
        sb.append(b2);
    }

    /**
     * Looks up resId in the application context's resources, and an unknown id throws
     * Resources.NotFoundException. var2 names the result in the null-check message.
     */
    public static String getStringResource(OSportApplciation.Companion app, int resId, String var2) {
        String string = app.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, var2);
        return string;
    }

    public static String getConfigString(OSportApplciation.Companion app, String key, String str) {
        // Reads the remote config's value for key; a key it does not hold gives "".
        String value = app.getRemoteConfig().getString(key);
        Intrinsics.checkNotNullExpressionValue(value, str);
        return value;
    }

    public static Date parseStoredDate(PrefsHelper prefsHelper, String key, long defValue, DateUtils.Companion dateUtils) {
        try {
            // The stored long is turned into plain decimal digits before parsing, so the value
            // must have been saved as digits in the form parseMillisToDate reads. For example, 12345L
            // becomes "12345". When the key is absent, defValue is rendered and parsed the same
            // way.
            return dateUtils.parseMillisToDate(String.valueOf(prefsHelper.getLong(key, defValue)));
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw never runs; it only marks the path as
            // ending here. Checked failures from parseMillisToDate reach the caller as they are, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends the resource text and s to strBuilder1, then copies all of strBuilder1's text, not
     * just these two pieces, to strBuilder2. If the same builder is passed twice its text is
     * doubled, because toString runs before the append.
     */
    public static void appendResourceStringToBuilders(ShareUtils.Companion c, int resId, StringBuilder strBuilder1, String s, StringBuilder strBuilder2) {
        strBuilder1.append(c.getContext2().getString(resId));
        strBuilder1.append(s);
        strBuilder2.append(strBuilder1.toString());
    }

    /**
     * Date appends through its toString, in the default time zone. The log gets everything sb
     * holds, and sb keeps that text.
     */
    public static void appendDateAndLog(StringBuilder sb, Date date, AppLogger.Logger appLogger) {
        sb.append(date);
        appLogger.log(sb.toString());
    }

    /**
     * Gives the number getVersionCode returns for the app context as decimal text, so 42 becomes
     * "42".
     */
    public static String getContextValueString(OSportApplciation.Companion app, AppHelper.Companion c) {
        return String.valueOf(c.getVersionCode(app.getContext()));
    }

    /**
     * Keys go in first to second, so equal keys leave a single entry holding value2. HashMap keeps
     * no order.
     */
    public static HashMap createMapOfTwo(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * The background color is set on the builder before build, so the view is made with it.
     * setNPicker runs before show, so the wheels have their lists when they appear.
     */
    public static void showOptionsPicker(OptionsPickerBuilder optionsPickerBuilder, int i2, List list, List list2, List list3) {
        OptionsPickerView build = optionsPickerBuilder.setBgColor(i2).build();
        build.setNPicker(list, list2, list3);
        build.show();
    }

    /**
     * The list appends through its toString, for example "[a, b]" for a two-item list.
     */
    public static void appendListAndLog(StringBuilder sb, List list, AppLogger.Logger appLogger) {
        sb.append(list);
        appLogger.log(sb.toString());
    }

    public static String getAppString(OSportApplciation.Companion app, int resId, String str) {
        String string = app.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    /**
     * Overflow wraps, because int arithmetic is modulo 2^32, so large hashes can turn negative.
     * For example, "a" hashes to 97, and offset 3 with multiplier 31 gives (97 + 3) * 31 = 3100.
     */
    public static int hashWithOffset(String s, int offset, int multiplier) {
        return (s.hashCode() + offset) * multiplier;
    }

    /**
     * Leaves the view's text, then c, then the activity's string for resId on the caller's
     * builder.
     */
    public static void appendViewTextCharString(ThemeTextView view, StringBuilder sb, char c, RunningSettingActivity activity, int resId) {
        sb.append((Object) view.getText());
        sb.append(c);
        sb.append(activity.getString(resId));
    }

    public static void appendBooleanAndLog(StringBuilder sb, boolean value, AppLogger.Logger appLogger) {
        sb.append(value);
        appLogger.log(sb.toString());
    }

    /**
     * Appends the binary name, so a nested class shows as Outer$Inner.
     */
    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }

    /**
     * context is only null-checked under name. The returned map is empty and keeps insertion
     * order.
     */
    public static LinkedHashMap createLinkedMap(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, name);
        return new LinkedHashMap<>();
    }

    /**
     * Reads the BLE address from the DeviceRepository singleton at call time, so the filter uses
     * the device info held when the query is built.
     */
    public static void addBleAddressFilter(RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, DeviceRepository.getInstance().getDeviceInfo().getBleAddress());
    }

    /**
     * Appends the stack trace text that Utils.getStackTraceString renders and passes the whole
     * builder to Log.w under tag str. This Log is the bluetooth utils class, not android.util.Log.
     */
    public static void logThrowableWarning(Throwable th, StringBuilder sb, String str) {
        sb.append(Utils.getStackTraceString(th));
        Log.w(str, sb.toString());
    }

    public static String concatStringInt(String s, int v) {
        return s + v;
    }

    /**
     * The copy is taken first, so later changes to map do not show through, though the values
     * themselves are shared. Writes to the result throw UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * realmQuery is null-checked with str as its name, and the condition goes on field str2.
     */
    public static void addIntFilter(RealmQuery realmQuery, String str, int v, String str2) {
        Intrinsics.checkNotNullParameter(realmQuery, str);
        realmQuery.equalTo(str2, v);
    }

    /**
     * Stores the day value DateUtils gives for the calendar's current instant and leaves the
     * calendar unchanged.
     */
    public static void setPlanDay(Calendar cal, DateUtils.Companion c, PlanDayItemBean bean) {
        bean.setDay(c.getDayOfMonth(cal.getTime()));
    }

    public static String concatStringIntString(String str, int i2, String str2) {
        return str + i2 + str2;
    }

    /**
     * Stores v under tag before returning the default bus, so any event the caller then posts on
     * it comes after putValue has run. Nothing is posted here.
     */
    public static EventBus submitIntValue(int v, PrefsHelper prefsHelper, String tag) {
        prefsHelper.putValue(tag, v);
        return EventBus.getDefault();
    }

    /**
     * Opens fileName from the app's assets. A missing file throws IOException before the try, when
     * there is no stream to close yet.
     */
    public static Bitmap decodeAssetBitmap(OSportApplciation.Companion app, String fileName, String str) throws IOException {
        InputStream stream = app.getContext().getAssets().open(fileName);
        Intrinsics.checkNotNullExpressionValue(stream, str);
        try {
            // decodeStream gives null for data it cannot decode, and the finally closes the stream
            // whether decoding returns or throws.
            return BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Month counterpart of setPlanDay; the calendar is not changed.
     */
    public static void setPlanMonth(Calendar cal, DateUtils.Companion c, PlanDayItemBean bean) {
        bean.setMonth(c.getMonth(cal.getTime()));
    }

    public static String concatStringIntStringInt(String str, int i2, String str2, int i3) {
        return str + i2 + str2 + i3;
    }

    /**
     * The extra goes on intent, but target is the one started, so the extra travels only when both
     * are the same Intent. Returns the default bus for the caller to post on.
     */
    public static EventBus startTodayCircleWithExtra(Intent intent, String key, int value, TodayCircleFragment fragment, Intent target) {
        intent.putExtra(key, value);
        fragment.startTo(target);
        return EventBus.getDefault();
    }

    /**
     * Prints the stack trace to standard error and also passes the exception's text to ZLogger.w.
     */
    public static void logIoException(IOException e) {
        e.printStackTrace();
        ZLogger.w(e.toString());
    }

    /**
     * Year counterpart of setPlanDay; the calendar is not changed.
     */
    public static void setPlanYear(Calendar cal, DateUtils.Companion c, PlanDayItemBean bean) {
        bean.setYear(c.getYear(cal.getTime()));
    }

    public static String concatStringIntStringIntString(String s1, int v1, String s2, int v2, String s3) {
        return s1 + v1 + s2 + v2 + s3;
    }

    /**
     * Same steps as startTodayCircleWithExtra: extra on intent, target started, default bus
     * returned.
     */
    public static EventBus startMiraRioWithExtra(Intent intent, String key, int value, MiraRioFragment fragment, Intent target) {
        intent.putExtra(key, value);
        fragment.startTo(target);
        return EventBus.getDefault();
    }

    public static void logInterrupted(InterruptedException e, StringBuilder sb) {
        sb.append(e.toString());
        ZLogger.w(sb.toString());
    }

    /**
     * Runs source's instant through dateUtils.convertDate and sets the result on dest. source
     * stays as it was, and str names the read date in the null-check message.
     */
    public static void copyCalendarTime(Calendar source, String str, DateUtils.Companion dateUtils, Calendar dest) {
        Date gmtDate = source.getTime();
        Intrinsics.checkNotNullExpressionValue(gmtDate, str);
        dest.setTime(dateUtils.convertDate(gmtDate));
    }

    public static String concatStringLong(String s, long v) {
        return s + v;
    }

    /**
     * The leading "" forces string joining. Without it the int and char would add as numbers: here
     * 5 and '%' give "5%", but 5 + '%' alone is 42.
     */
    public static void setIntCharText(int i, char c, ThemeTextView tv) {
        tv.setText("" + i + c);
    }

    public static void logIntInfo(String s, int v) {
        ZLogger.s(s + v);
    }

    public static View applyColorAndFindSportView(AppHelper.Companion companion, String str, ThemeTextView var, SportDetailsActivity sportDetailsActivity, int i2) {
        var.setTextColor(companion.parseColorOrDefault(str));
        return sportDetailsActivity._$_findCachedViewById(i2);
    }

    public static String concatStringLongString(String str, long j2, String str2) {
        return str + j2 + str2;
    }

    /**
     * Subscribers registered on the given bus get a new DialPageEvent carrying the two ints in
     * this order.
     */
    public static void postDialPageEvent(int first, int second, EventBus eventBus) {
        eventBus.post(new DialPageEvent(first, second));
    }

    public static void logIntDebug(String s, int v) {
        ZLogger.c0(s + v);
    }

    public static void appendCalendarTimeAndChar(Calendar calendar, StringBuilder sb, char c) {
        sb.append(calendar.getTime());
        sb.append(c);
    }

    // Reads the hex digits of the value as a decimal number.
    public static int parseHexAsInt(int value, String str) {
        String hex = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(hex, str);
        // For example, 18 gives hex "12" and so 12. 255 gives "ff", which parseInt rejects with
        // NumberFormatException, as it does -1, whose hex is "ffffffff".
        return Integer.parseInt(hex);
    }

    /**
     * Adds a new OtaModeInfo built from i2, and duplicates are kept.
     */
    public static void addNewItemToList(int i2, List list) {
        list.add(new OtaModeInfo(i2));
    }

    public static void logIntVerbose(String s, int v) {
        ZLogger.e0(s + v);
    }

    /**
     * getTimeInMillis counts milliseconds since the epoch in UTC, so the log shows a plain number
     * whatever the time zone.
     */
    public static void appendCalendarMillisAndLog(Calendar calendar, StringBuilder sb, AppLogger.Logger appLogger) {
        sb.append(calendar.getTimeInMillis());
        appLogger.log(sb.toString());
    }

    public static String concatStringUri(String s, Uri uri) {
        return s + uri;
    }

    public static void logCharacteristicInfo(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Passes the characteristic's properties bit mask to a.a and hands the result to
        // ZLogger.s.
        ZLogger.s(g.w.a.a.c.e.a.a(bluetoothGattCharacteristic.getProperties()));
    }

    /**
     * Uses the DateUtils companion directly instead of taking it as an argument; otherwise it
     * matches addDayFilter.
     */
    public static void addDayDateFilter(Date date, RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, DateUtils.Companion.getDayOfMonth(date));
    }

    public static String concatStringFragmentString(String s1, Fragment fragment, String s2) {
        return s1 + fragment + s2;
    }

    public static void logCharacteristicDebug(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        ZLogger.c0(g.w.a.a.c.e.a.a(bluetoothGattCharacteristic.getProperties()));
    }

    public static void concatIntAndCallback(String str, int v, AppLogger.Logger appLogger) {
        appLogger.log(str + v);
    }

    public static void addTimestampFilter(Date date, RealmQuery realmQuery, String str) {
        // Every caller passes the "year" field, beside its month and day filters.
        addYearFilter(DateUtils.Companion, date, realmQuery, str);
    }

    public static void addFormattedDateFilter(Date date, RealmQuery realmQuery, String str) {
        // Every caller passes the "day" field: the day of the month, as the records store it.
        addDayFilter(DateUtils.Companion, date, realmQuery, str);
    }

    public static void addWeekDateFilter(Date date, RealmQuery realmQuery, String str) {
        // Every caller passes the "month" field, beside its year and day filters, so the value
        // compared is the month (1 for January), as the records store it.
        realmQuery.equalTo(str, DateUtils.Companion.getMonth(date));
    }

    public static String concatStringObject(String s, Object obj) {
        return s + obj;
    }

    /**
     * Writes through android.util.Log at debug level under tag, unlike the ZLogger helpers.
     */
    public static void logAndroidDebug(String s, int v, String tag) {
        android.util.Log.d(tag, s + v);
    }

    public static void addMonthDateFilter(Date date, RealmQuery realmQuery, String str) {
        realmQuery.equalTo(str, DateUtils.Companion.getMonth(date));
    }

    public static String concatStringObjectToString(String s, Object obj) {
        return (s + obj).toString();
    }

    /**
     * Same as logAndroidDebug but at error level.
     */
    public static void logAndroidError(String s, int v, String tag) {
        android.util.Log.e(tag, s + v);
    }

    /**
     * Each call wraps list in a new ArrayWheelAdapter and replaces the wheel's adapter.
     */
    public static void setWheelAdapter(List list, WheelView wheelView) {
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
    }

    public static String concatViaStringBuffer(String s1, String s2) {
        StringBuffer sb = new StringBuffer();
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static void logWithFlag(String s, int i, boolean flag) {
        ZLogger.t(flag, s + i);
    }

    /**
     * Appends the list's size, not its items, before the builder's text is logged.
     */
    public static void appendListSizeAndLog(List list, StringBuilder sb, AppLogger.Logger appLogger) {
        sb.append(list.size());
        appLogger.log(sb.toString());
    }

    public static String concatTwoStrings(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * postScale on a new identity matrix gives a pure scale about the origin: scaleX 2 and scaleY
     * 0.5 map the point (10, 10) to (20, 5).
     */
    public static Matrix createScaleMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return matrix;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Wraps message in an Exception created here, so its stack trace points to this helper, and
     * hands it with the controller to ClockDialPushCallback.notifyFailure.
     */
    public static void notifyPushFailure(String message, ClockDialPushCallback callback, ClockDialPushController controller) {
        ClockDialPushCallback.notifyFailure(callback, controller, new Exception(message));
    }

    /**
     * Same steps as setLocalizedFloatToHolder, but shows the text in a ThemeTextView.
     * decimalFormat keeps the new symbols afterwards.
     */
    public static void setLocalizedFloatToView(Locale locale, char decimalSeparator, DecimalFormat decimalFormat, float value, String str, ThemeTextView view) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        symbols.setDecimalSeparator(decimalSeparator);
        decimalFormat.setDecimalFormatSymbols(symbols);
        String string = decimalFormat.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, str);
        view.setText(string);
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static void concatExceptionAndCallback(String s, Exception e, AppLogger.Logger logger) {
        logger.log(s + e);
    }

    public static String appendToBufferAndGet(StringBuffer sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static void concatStringsAndCallback(String a, String varB, AppLogger.Logger c) {
        c.log(a + varB);
    }

    /**
     * parseColorOrDefault turns the color string into an int for the view, then the activity's
     * cached view for viewId is returned to the caller.
     */
    public static View applyColorAndFindPlanView(AppHelper.Companion companion, String str, ThemeTextView view, IntroductoryRunningPlanActivity activity, int viewId) {
        view.setTextColor(companion.parseColorOrDefault(str));
        return activity._$_findCachedViewById(viewId);
    }

    public static String appendIntCharAndGet(StringBuilder sb, int v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Joins the three parts with no separator and runs them as one SQL statement.
     */
    public static void execConcatSql(String s1, String s2, String s3, Database database) {
        database.execSQL(s1 + s2 + s3);
    }

    /**
     * Same as setUpperCaseToHolder for a ThemeTextView: locale is only null-checked, and locale2
     * sets the case rules.
     */
    public static void setUpperCaseToView(Locale locale, String str, String varB, Locale locale2, String locale3, ThemeTextView tv) {
        Intrinsics.checkNotNullExpressionValue(locale, str);
        String al = varB.toUpperCase(locale2);
        Intrinsics.checkNotNullExpressionValue(al, locale3);
        tv.setText(al);
    }

    /**
     * Stores newValue boxed under key, replacing any earlier value, and returns existingSum plus
     * sumDelta, a sum that does not involve newValue. For example, 5, "a", 10 and 3 store a=5 and
     * return 13.
     */
    public static int putIntAndSum(int newValue, HashMap map, String key, int existingSum, int sumDelta) {
        map.put(key, Integer.valueOf(newValue));
        return existingSum + sumDelta;
    }

    public static void concatThrowableAndCallback(String s, Throwable e, AppLogger.Logger logger) {
        logger.log(s + e);
    }

    public static void logUuidInfo(UUID uuid, StringBuilder sb) {
        sb.append(uuid.toString());
        ZLogger.s(sb.toString());
    }

    public static String appendIntStringAndGet(StringBuilder sb, int v, String s) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Shifts by a, scales by b and adds c: value 5, a 2, b 3 and c 1 give (5 - 2) * 3 + 1 = 10.
     * With b = (outMax - outMin) / (inMax - inMin) and c = outMin, this maps one range onto
     * another.
     */
    public static float interpolateValue(float value, float a, float b, float c) { return (value - a) * b + c; }

    public static void concatMapAndCallback(String s, HashMap map, AppLogger.Logger logger) {
        logger.log(s + map);
    }

    public static void logUuidVerbose(UUID uuid, StringBuilder sb) {
        sb.append(uuid.toString());
        ZLogger.e0(sb.toString());
    }

    public static String appendLongStringAndGet(StringBuilder sb, long v, String s) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Colors tv with colorRes resolved in the app context, sets layout's visibility (View.VISIBLE,
     * INVISIBLE or GONE), and returns the bean's calories for the caller to use.
     */
    public static float applyColorVisibilityAndGetCalories(OSportApplciation.Companion app, int colorRes, ThemeTextView tv, LinearLayout layout, int visibility,
            SportBean bean) {
        tv.setTextColor(ContextCompat.getColor(app.getContext(), colorRes));
        layout.setVisibility(visibility);
        return bean.getCalories();
    }

    public static void concatListAndCallback(String str, List list, AppLogger.Logger appLogger) {
        appLogger.log(str + list);
    }

    public static void logUuidWithFlag(UUID uuid, StringBuilder sb, boolean flag) {
        sb.append(uuid.toString());
        ZLogger.t(flag, sb.toString());
    }

    public static String appendStringCharAndGet(StringBuilder sb, String s1, char c) {
        sb.append(s1);
        sb.append(c);
        return sb.toString();
    }

    /**
     * setFirstDayOfWeek changes the passed calendar for good and affects week-based fields such as
     * WEEK_OF_YEAR. DAY_OF_WEEK still counts SUNDAY as 1, so with MONDAY first a Wednesday still
     * reads 4, before addition is added.
     */
    public static int setFirstDayAndGetField(Calendar calendar, int firstDayOfWeek, int field, int addition) {
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        return calendar.get(field) + addition;
    }

    public static void logStringUuidInfo(String s, UUID uuid) {
        ZLogger.s(s + uuid);
    }

    /**
     * The bytes go through ByteUtils.toHexString before they join sb's text for the log.
     */
    public static void appendHexAndLog(byte[] bytes, StringBuilder sb, AppLogger.Logger appLogger) {
        sb.append(ByteUtils.toHexString(bytes));
        appLogger.log(sb.toString());
    }

    public static String appendTwoStringsAndGet(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static void setPickerClickListener(PictureSelectorActivity pictureSelectorActivity, String str, TextView textView) {
        // onAudioOnClick is an inner class of the activity, so the listener is bound to that
        // activity and keeps a reference to it as long as the view holds the listener.
        textView.setOnClickListener(pictureSelectorActivity.new onAudioOnClick(str));
    }

    public static void logStringUuidVerbose(String s, UUID uuid) {
        ZLogger.e0(s + uuid);
    }

    public static byte[] encodePacket(byte first, byte second, byte[] data) {
        // A new PacketEncoder is made for each call, so no encoder instance is shared between
        // calls.
        return new PacketEncoder().encode(first, second, data);
    }

    public static String appendThreeStringsAndGet(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static void setPaintColor(OSportApplciation.Companion app, int colorRes, Paint paint) {
        // Resolves colorRes through ContextCompat with the application context, then sets it on
        // paint.
        paint.setColor(ContextCompat.getColor(app.getContext(), colorRes));
    }

    /**
     * Posts a new MessageEvent holding n. Only subscribers already registered on e receive it,
     * unlike the sticky variant.
     */
    public static void postStringEvent(String n, EventBus e) {
        e.post(new MessageEvent(n));
    }

    /**
     * getAndIncrement returns the current number and bumps it in one atomic step, so concurrent
     * calls get distinct numbers until the counter wraps from Integer.MAX_VALUE to
     * Integer.MIN_VALUE. The result of DebugLogger.wrap and then suffix go to concat in that
     * order.
     */
    public static byte[] buildSequencedPacket(AtomicInteger sequence, byte[] payload, byte[] suffix) {
        return com.valbelia.command.Utils.concat(DebugLogger.wrap(sequence.getAndIncrement(), payload), suffix);
    }

    public static String appendFourStringsAndGet(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static void setContextTextColor(OSportApplciation.Companion companion, int i2, ThemeTextView themeTextView) {
        themeTextView.setTextColor(ContextCompat.getColor(companion.getContext(), i2));
    }

    /**
     * locale3 names the context in the null-check message. ContextCompat.getDrawable throws
     * Resources.NotFoundException for an unknown id, and a null result fails checkNotNull with
     * NullPointerException.
     */
    public static Drawable loadDrawableResource(OSportApplciation.Companion app, String locale3, int id) {
        Context context = app.getContext();
        Intrinsics.checkNotNullParameter(context, locale3);
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    /**
     * The three counts are summed into one length for GetSuffix, which in freemarker's
     * SimpleCharStream returns that many trailing characters of the current token.
     */
    public static char[] generateCharArray(int i2, int i3, int i4, SimpleCharStream n7Var) {
        return n7Var.GetSuffix(i2 + i3 + i4);
    }

    /**
     * Same steps as the setter variants, but returns the text. decimalFormat keeps the new
     * symbols.
     */
    public static String formatFloatWithLocale(Locale locale, char decimalSeparator, DecimalFormat decimalFormat, float value, String str) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        symbols.setDecimalSeparator(decimalSeparator);
        decimalFormat.setDecimalFormatSymbols(symbols);
        String string = decimalFormat.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    public static void setStringResourceText(OSportApplciation.Companion app, int resId, String str, ThemeTextView view) {
        String string = app.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        view.setText(string);
    }

    /**
     * postSticky keeps this as the latest MessageEvent on e, so subscribers that register later
     * for sticky events still receive it.
     */
    public static void postStickyStringEvent(String n, EventBus e) {
        e.postSticky(new MessageEvent(n));
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: value 7, multiplier
     * 3, divisor 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws
     * ArithmeticException, and value * multiplier can overflow before the division.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String formatWithArgs(Object[] args, int count, String format, String str) {
        // Arrays.copyOf keeps the first count args and pads with nulls if count is larger, so args
        // {1, 2, 3}, count 2 and "%d/%d" give "1/2". String.format uses the default locale, and a
        // format that needs more args than given throws MissingFormatArgumentException.
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, str);
        return result;
    }

    public static void setStringResourceToolbarText(OSportApplciation.Companion app, int resId, String str, ToolbarTextView view) {
        String string = app.getContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        view.setText(string);
    }

    public static void concatBooleanAndCallback(String str, boolean z, AppLogger.Logger appLogger) {
        appLogger.log(str + z);
    }

    /**
     * Logs errorCode with extra on the service, then builds an exception from errorStr and
     * remoteCode. The exception is returned, not thrown, so the caller throws it.
     */
    public static DfuErrorCodeException createDfuException(DfuBaseService service, int errorCode, String extra, String errorStr,
            int remoteCode) {
        service.log(errorCode, extra);
        return new DfuErrorCodeException(errorStr, remoteCode);
    }

    public static StringBuffer newStringBuffer(String str) {
        return new StringBuffer().append(str);
    }

    public static void addColorToList(OSportApplciation.Companion app, int colorRes, ArrayList destList) {
        // The color resolves to an int at this call, in the app context, and is added boxed.
        destList.add(Integer.valueOf(ContextCompat.getColor(app.getContext(), colorRes)));
    }

    public static void logStringBoolean(String s, boolean value, String tag) {
        g.q.a.g.c_2.d(tag, s + value);
    }

    /**
     * Sets three chart options and then reads the X axis, which the caller goes on configuring.
     * setMaxVisibleValueCount limits when value labels are drawn, and str names the axis in the
     * null-check message.
     */
    public static com.github.mikephil.charting.components.XAxis configureXAxis(BarChart chart, int i2, boolean b1, boolean b2, String str) {
        chart.setMaxVisibleValueCount(i2);
        chart.setPinchZoom(b1);
        chart.setDrawGridBackground(b2);
        com.github.mikephil.charting.components.XAxis axis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(axis, str);
        return axis;
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * decodeResource gives null when resId cannot be decoded, and that null is added to the list
     * as well.
     */
    public static void addBitmapResourceToList(OSportApplciation.Companion app, String var, int resId, ArrayList var2) {
        Resources r = app.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(r, var);
        var2.add(BitmapFactory.decodeResource(r, resId));
    }

    public static void logBooleanWithFlag(String s, boolean value, boolean flag) {
        ZLogger.d0(flag, s + value);
    }

    /**
     * setLabelCount sets the number of labels the left axis aims for, and the axis is returned for
     * further settings.
     */
    public static com.github.mikephil.charting.components.YAxis configureLeftAxis(BarChart chart, String str, int val) {
        com.github.mikephil.charting.components.YAxis axis = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axis, str);
        axis.setLabelCount(val);
        return axis;
    }

    /**
     * Returns bitmap's width; bitmap2 is only null-checked.
     */
    public static int getBitmapWidth(Bitmap bitmap, String str, Bitmap bitmap2, String str2) {
        Intrinsics.checkNotNullExpressionValue(bitmap, str);
        Intrinsics.checkNotNullParameter(bitmap2, str2);
        return bitmap.getWidth();
    }

    /**
     * Sets four theme fields on bean in place; nothing else is touched.
     */
    public static void setColorListAndTextColors(DataColorBean bean, RealmList colorList, String grayTextColor, String globalTextColor, String homeCellBackColor) {
        bean.setBackGroundColorLists(colorList);
        bean.setGrayTextColor(grayTextColor);
        bean.setGlobalTextColor(globalTextColor);
        bean.setHomeCellBackColor(homeCellBackColor);
    }

    public static void appendCharStringChar(StringBuilder sb, char c, RunningSettingActivity activity, int resId, char c2) {
        sb.append(c);
        sb.append(activity.getString(resId));
        sb.append(c2);
    }

    /**
     * Puts the data sets from list into one BarData and applies the value text size to all of
     * them. lineWidth is used as that text size.
     */
    public static com.github.mikephil.charting.data.BarData createDataSet(ArrayList list, float lineWidth) {
        com.github.mikephil.charting.data.BarData set = new com.github.mikephil.charting.data.BarData(list);
        set.setValueTextSize(lineWidth);
        return set;
    }

    public static StringBuilder newBuilderWithInt(int v) {
        return new StringBuilder().append(v);
    }

    public static void setThemeImageAndNavColor(DataColorBean bean, String imagePath, String themeName, String imageName, String navBackColor) {
        bean.setImagePath(imagePath);
        bean.setThemeName(themeName);
        bean.setImageName(imageName);
        bean.setNavBackColor(navBackColor);
    }

    public static void appendCharBoolCharBool(StringBuilder sb, char c, boolean z, char c2, boolean z2) {
        sb.append(c);
        sb.append(z);
        sb.append(c2);
        sb.append(z2);
    }

    /**
     * Both checks run before the DataSource is built, so a false flag throws IllegalStateException
     * with its message and nothing is built.
     */
    public static DataSource createFitnessDataSource(boolean z, String str, boolean z2, String str2, DataType dataType, int i2, Device device2,
            zzb zzbVar, String str3) {
        com.google.android.gms.common.internal.Preconditions.checkState(z, str);
        com.google.android.gms.common.internal.Preconditions.checkState(z2, str2);
        return new DataSource(dataType, i2, device2, zzbVar, str3);
    }

    public static StringBuilder newBuilderWithIntChar(int v, char c) {
        return new StringBuilder().append(v).append(c);
    }

    public static void setMainAndTabbarColors(DataColorBean bean, String mainColor, String backgroundColor, String selectColor, String unselectColor) {
        bean.setMainColor(mainColor);
        bean.setTabbarBackgroundColor(backgroundColor);
        bean.setTabbarSelectColor(selectColor);
        bean.setTabbarUnselectColor(unselectColor);
    }

    public static void appendIntAndLogInfo(StringBuilder sb, int v) {
        sb.append(v);
        ZLogger.s(sb.toString());
    }

    public static PacketWrapper.Builder newPacketBuilder(int value) {
        // Starts a new PacketWrapper.Builder with value set, for the caller to finish and build.
        return new PacketWrapper.Builder().setValue(value);
    }

    public static StringBuilder newSizedBuilderWithString(int capacity, String s) {
        // capacity only sizes the first buffer, and the builder grows past it. A negative capacity
        // throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(s);
    }

    public static int getMonthOffset(Calendar calendar, DateUtils.Companion companion, int offset) {
        // Gives the month value of the calendar's instant minus offset, so month value 5 and
        // offset 1 give 4.
        return companion.getMonth(calendar.getTime()) - offset;
    }

    public static void appendIntAndLogDebug(StringBuilder sb, int v) {
        sb.append(v);
        ZLogger.c0(sb.toString());
    }

    /**
     * Passes s joined with v to ZLogger.w first, then returns a new OtaException with message and
     * code for the caller to throw.
     */
    public static OtaException createOtaExceptionWithLog(String s, int v, String message, int code) {
        ZLogger.w(s + v);
        return new OtaException(message, code);
    }

    /**
     * Shifts calendar on field by the stored int, or by defValue when the key is absent. A stored
     * -2 with Calendar.DAY_OF_MONTH moves it back two days, into the previous month when needed.
     * The returned builder is new and empty.
     */
    public static StringBuilder addStoredAmountAndNewBuilder(PrefsHelper prefsHelper, String key, int defValue, Calendar calendar, int field) {
        calendar.add(field, prefsHelper.getInt(key, defValue));
        return new StringBuilder();
    }

    /**
     * A null bean fails checkNotNull with NullPointerException before setType runs.
     */
    public static void onRemindClick(RemindBean remindBean, int i2) {
        Intrinsics.checkNotNull(remindBean);
        remindBean.setType(i2);
    }

    public static void appendIntAndLog(StringBuilder sb, int v, AppLogger.Logger appLogger) {
        sb.append(v);
        appLogger.log(sb.toString());
    }

    public static OtaException createOtaException(String log, String message, int code) {
        ZLogger.w(log);
        return new OtaException(message, code);
    }

    public static StringBuilder newBuilderWithString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * formatNumber formats the bean's calories with format, and the result replaces the view's
     * text.
     */
    public static void setCaloriesText(SportBean bean, AppHelper.Companion companion, String format, ThemeTextView view) {
        view.setText(companion.formatNumber(format, bean.getCalories()));
    }

    public static void appendIntStringIntString(StringBuilder sb, int v1, String s1, int v2, String s2) {
        sb.append(v1);
        sb.append(s1);
        sb.append(v2);
        sb.append(s2);
    }

    public static void applyDayPressureColor(PressureDetailDayFragment fragment, AppHelper.Companion c, ThemeTextView tv) {
        tv.setTextColor(c.parseColorOrDefault(fragment.getglobalTextColor1()));
    }

    /**
     * findViewById searches view and its descendants and gives null when none has id, and then
     * checkNotNull throws NullPointerException with str as its message. A null view fails the
     * first check.
     */
    public static View findRequiredView(View view, int id, String str) {
        Intrinsics.checkNotNull(view);
        View found = view.findViewById(id);
        Intrinsics.checkNotNull(found, str);
        return found;
    }

    public static StringBuilder newBuilderStringIntString(String s1, int v, String s2) {
        return new StringBuilder().append(s1).append(v).append(s2);
    }

    public static void applyMonthPressureColor(PressureDetailMonthFragment fragment, AppHelper.Companion c, ThemeTextView tv) {
        tv.setTextColor(c.parseColorOrDefault(fragment.getglobalTextColor1()));
    }

    /**
     * Appends j2, c and then the current epoch milliseconds taken at this call, and logs the
     * builder's whole text.
     */
    public static void appendLongCharTimeAndCallback(StringBuilder sb, long j2, char c, AppLogger.Logger appLogger) {
        sb.append(j2);
        sb.append(c);
        sb.append(new Date().getTime());
        appLogger.log(sb.toString());
    }

    /**
     * Copies at most n bytes, or fewer when only len - pos remain: len 20, pos 15 and n 8 copy 5
     * bytes. pos only limits the count, and the copy starts at srcOffset. If pos is past len the
     * count is negative and arraycopy throws IndexOutOfBoundsException.
     */
    public static int copyBytesBounded(int len, int pos, int n, byte[] source, int srcOffset, byte[] dest, int destOffset) {
        int copyLen = Math.min(n, len - pos);
        System.arraycopy(source, srcOffset, dest, destOffset, copyLen);
        return copyLen;
    }

    public static StringBuilder newBuilderStringIntStringIntString(String s1, int v1, String s2, int v2, String s3) {
        return new StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3);
    }

    public static void applyWeekPressureColor(PressureDetailWeekFragment fragment, AppHelper.Companion c, ThemeTextView tv) {
        tv.setTextColor(c.parseColorOrDefault(fragment.getglobalTextColor1()));
    }

    public static void appendLongAndLog(StringBuilder sb, long v, AppLogger.Logger appLogger) {
        sb.append(v);
        appLogger.log(sb.toString());
    }

    /**
     * realm is only null-checked under str, and the instance opens from realmBase. Each
     * Realm.getInstance must be matched by close on the same thread, so the caller owns the
     * returned instance.
     */
    public static Realm queryRealmList(RealmConfiguration realm, String str, RealmConfiguration realmBase, String str2) {
        Intrinsics.checkParameterIsNotNull(realm, str);
        Realm results = Realm.getInstance(realmBase);
        Intrinsics.checkExpressionValueIsNotNull(results, str2);
        return results;
    }

    public static StringBuilder newStringBuilderStringLong(String s, long v, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(v);
        sb.append(s2);
        return sb;
    }

    /**
     * Fragment.getString needs the fragment attached to a context and throws IllegalStateException
     * otherwise. The text is passed to the fragment's showToast.
     */
    public static void showDialToast(MassiveDialFragment dialFragment, int resId, String str) {
        String msg = dialFragment.getString(resId);
        Intrinsics.checkNotNullExpressionValue(msg, str);
        dialFragment.showToast(msg);
    }

    /**
     * A null val appends as "null".
     */
    public static void setBuilderTextToView(StringBuilder sb, Integer val, ThemeTextView tv) {
        sb.append(val);
        tv.setText(sb.toString());
    }

    /**
     * Adds as int, wrapping on overflow, then boxes the result.
     */
    public static Integer sumThree(int a, int b, int c) {
        return a + b + c;
    }

    public static StringBuilder newBuilderTwoStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static void applySettingsCellBackground(SettingsFragment fragment, AppHelper.Companion c, RelativeLayout layout) {
        // The fragment's home cell color string goes through parseColorOrDefault to set the
        // layout's background.
        layout.setBackgroundColor(c.parseColorOrDefault(fragment.getHomeCellBackColor1()));
    }

    public static void appendMixedCharsAndInt(StringBuilder sb, String str, char c, int v, char c2) {
        sb.append(str);
        sb.append(c);
        sb.append(v);
        sb.append(c2);
    }

    /**
     * Computes i3 - (i2 - day) - i4, with day the value getDayOfMonth gives for the calendar's
     * instant. i2 31, day 28, i3 7 and i4 0 give 7 - 3 - 0 = 4. The result goes negative when i2 -
     * day exceeds i3 - i4.
     */
    public static Integer computeRemainingDays(Calendar calendar, DateUtils.Companion companion, int i2, int i3, int i4) {
        return Integer.valueOf(i3 - (i2 - companion.getDayOfMonth(calendar.getTime())) - i4);
    }

    /**
     * Reads the day for the current moment at each call.
     */
    public static int getTodayDayValue(DateUtils.Companion companion) {
        return companion.getDayOfMonth(new Date());
    }

    public static void applySettingsTextColor(SettingsFragment fragment, AppHelper.Companion c, ThemeTextView tv) {
        tv.setTextColor(c.parseColorOrDefault(fragment.getglobalTextColor1()));
    }

    public static void appendAndSetText(StringBuilder sb, String s, char c, int v, ThemeTextView tv) {
        sb.append(s);
        sb.append(c);
        sb.append(v);
        tv.setText(sb.toString());
    }

    /**
     * getData().get throws IndexOutOfBoundsException for a position outside the list, and a null
     * item fails checkNotNull with str as its message. The caller casts the returned Object.
     */
    public static Object getAdapterItem(BaseQuickAdapter adapter, int position, String str) {
        Object item = adapter.getData().get(position);
        Intrinsics.checkNotNull(item, str);
        return item;
    }

    public static StringBuilder newBuilderThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void startFromSettings(SettingsFragment fragment, String str, Class cls, boolean flag) {
        Intrinsics.checkNotNullParameter(fragment, str);
        // flag: the screen needs the watch. Without a connection nothing starts and
        // "BLUETOOTH_NOT_CONNECT" is posted instead, as in SettingsPresenter.launchActivity.
        if (flag && !BluetoothConnectionManager.getInstance3().isConnected()) {
            postStringEvent("BLUETOOTH_NOT_CONNECT", EventBus.getDefault());
        } else {
            fragment.startTo(cls);
        }
    }

    public static void appendStringCharString(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    public static StringBuilder newBuilderFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static void setCircleIconAndColor(TodayCircleFragment fragment, int colorRes, ProgressCircle circle, int icon) {
        // The color comes from the fragment's activity resources, so the fragment must have its
        // activity when this is called.
        circle.setIconAndColor(icon, fragment.getMActivity().getResources().getColor(colorRes));
    }

    public static void appendStringAndLog(StringBuilder sb, String s, AppLogger.Logger appLogger) {
        sb.append(s);
        appLogger.log(sb.toString());
    }

    /**
     * Reads through the DeviceRepository singleton at each call, so the result follows whatever
     * device info it holds at that moment.
     */
    public static String getBleAddress() {
        return DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
    }

    /**
     * Logs sb's whole text, then returns a new builder starting with s. sb itself keeps its text.
     */
    public static StringBuilder appendIntLogAndNewBuilder(StringBuilder sb, int v, AppLogger.Logger appLogger, String s) {
        sb.append(v);
        appLogger.log(sb.toString());
        return new StringBuilder().append(s);
    }

    /**
     * Negative when date is before the current millisecond, 0 when equal, positive after. The
     * current time is taken at the call.
     */
    public static int compareToNow(Date date) {
        return date.compareTo(new Date());
    }

    public static void appendStringAndSetText(StringBuilder sb, String s, ThemeTextView tv) {
        sb.append(s);
        tv.setText(sb.toString());
    }

    /**
     * a + "" starts string joining, so the ints and chars are joined rather than added: 12, ':',
     * 30, ':', 5 give "12:30:5", with no zero padding.
     */
    public static String concatIntCharIntCharInt(int a, char c1, int b, char c2, int c) {
        return a + "" + c1 + b + c2 + c;
    }

    /**
     * Runs sb's whole text as SQL, as appendAndExecSql does, then returns a new builder starting
     * with s3 while sb keeps its text.
     */
    public static StringBuilder appendExecSqlAndNewBuilder(StringBuilder sb, String s1, String s2, Database database, String s3) {
        sb.append(s1);
        sb.append(s2);
        database.execSQL(sb.toString());
        return new StringBuilder().append(s3);
    }

    public static void appendTwoResourceStrings(RunningSettingActivity activity, int resId, StringBuilder sb, char c, int resId2) {
        sb.append(activity.getString(resId));
        sb.append(c);
        sb.append(activity.getString(resId2));
    }

    public static void appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    /**
     * Returns the joined String, not the builder.
     */
    public static String newSizedBuilderIntStringInt(int capacity, String s, int v) {
        return new StringBuilder(capacity).append(s).append(v).toString();
    }

    public static Throwable createNoClassDefError(ClassNotFoundException cnf) {
        // initCause returns Throwable, hence the return type. The error has no message of its own
        // and carries cnf as its cause.
        return new NoClassDefFoundError().initCause(cnf);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so thrown itself is thrown and no
        // ClassCastException occurs. At the call site T is inferred as an unchecked type, so no
        // throws clause is needed there.
        throw (T) thrown;
    }
}
