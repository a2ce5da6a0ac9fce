package com.dradanor.orunningplus.view.PickerView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.PickerView.builder.TimePickerBuilder;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A date panel: year, month and day wheels kept inside the builder's range (the month and day
 * wheels follow the year and month picked), a title and Cancel/Submit buttons, laid over the
 * builder's decor view by {@link #show()}. Submit reports the day, at midnight, to the builder's
 * listener; both buttons remove the panel, and so does a tap outside it when the builder allows.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final ViewGroup decorView;
    private final View rootView;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final Calendar start;
    private final Calendar end;
    /** The day the wheels show. */
    private final Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        ViewGroup decor = builder.decorView;
        if (decor == null && builder.context instanceof Activity) {
            decor = ((Activity) builder.context).findViewById(android.R.id.content);
        }
        decorView = decor;
        start = day(builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1));
        end = day(builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31));
        current = day(builder.date != null ? builder.date : Calendar.getInstance());
        if (current.before(start)) current.setTime(start.getTime());
        if (current.after(end)) current.setTime(end.getTime());
        rootView = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_options, decorView, false);
        if (builder.outSideCancelable) rootView.setOnClickListener(v -> dismiss());
        yearWheel = rootView.findViewById(R.id.options1);
        monthWheel = rootView.findViewById(R.id.options2);
        dayWheel = rootView.findViewById(R.id.options3);
        TextView title = rootView.findViewById(R.id.tvTitle);
        TextView submit = rootView.findViewById(R.id.btnSubmit);
        TextView cancel = rootView.findViewById(R.id.btnCancel);
        if (builder.titleText != null) title.setText(builder.titleText);
        if (builder.titleSize > 0) title.setTextSize(builder.titleSize);
        if (builder.submitText != null) submit.setText(builder.submitText);
        if (builder.cancelText != null) cancel.setText(builder.cancelText);
        if (builder.titleColor != 0) title.setTextColor(builder.titleColor);
        if (builder.submitColor != 0) submit.setTextColor(builder.submitColor);
        if (builder.cancelColor != 0) cancel.setTextColor(builder.cancelColor);
        if (builder.titleBgColor != 0) rootView.findViewById(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor);
        if (builder.bgColor != 0) rootView.findViewById(R.id.optionspicker).setBackgroundColor(builder.bgColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.onTimeSelect(current.getTime(), v);
            dismiss();
        });
        fill(yearWheel, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR), 0);
        fillMonths();
        // A year or month picked refills the wheels after it, so only days inside the range show.
        yearWheel.setOnItemSelectedListener(index -> {
            set(Calendar.YEAR, start.get(Calendar.YEAR) + index);
            fillMonths();
        });
        monthWheel.setOnItemSelectedListener(index -> {
            set(Calendar.MONTH, firstMonth() + index);
            fillDays();
        });
        dayWheel.setOnItemSelectedListener(index -> current.set(Calendar.DAY_OF_MONTH, firstDay() + index));
    }

    public void show() {
        if (decorView != null && rootView.getParent() == null) decorView.addView(rootView);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Sets one field of the day shown, keeping the day of month inside that month and the day inside the range. */
    private void set(int field, int value) {
        int dayOfMonth = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        current.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (current.before(start)) current.setTime(start.getTime());
        if (current.after(end)) current.setTime(end.getTime());
    }

    private boolean sameYear(Calendar c) {
        return c.get(Calendar.YEAR) == current.get(Calendar.YEAR);
    }

    private boolean sameMonth(Calendar c) {
        return sameYear(c) && c.get(Calendar.MONTH) == current.get(Calendar.MONTH);
    }

    private int firstMonth() {
        return sameYear(start) ? start.get(Calendar.MONTH) : 0;
    }

    private int firstDay() {
        return sameMonth(start) ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private void fillMonths() {
        int last = sameYear(end) ? end.get(Calendar.MONTH) : 11;
        // Months show as 1 to 12.
        fill(monthWheel, firstMonth() + 1, last + 1, current.get(Calendar.MONTH) + 1, 1);
        fillDays();
    }

    private void fillDays() {
        int last = sameMonth(end) ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(dayWheel, firstDay(), last, current.get(Calendar.DAY_OF_MONTH), 2);
    }

    /** Shows the numbers from..to on the wheel (with its label), selecting the one given. */
    private void fill(WheelView wheel, int from, int to, int selected, int labelIndex) {
        String label = builder.labels[labelIndex];
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(label == null || label.isEmpty() ? String.valueOf(i) : i + " " + label);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(selected - from);
        wheel.setWrapSelectorWheel(builder.cyclic);
    }

    private static Calendar day(Calendar c) {
        return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
