package com.dradanor.orunningplus.view.PickerView.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel with up to three independent wheel columns, a title and Cancel/Submit buttons, laid over
 * the builder's decor view by {@link #show()}. Submit reports the selected indices to the builder's
 * listener; both buttons, and a tap outside the panel, remove it.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final ViewGroup decorView;
    private final View rootView;
    private final WheelView[] wheels = new WheelView[3];
    private final String[] labels;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        ViewGroup decor = builder.decorView;
        if (decor == null && builder.context instanceof Activity) {
            decor = ((Activity) builder.context).findViewById(android.R.id.content);
        }
        this.decorView = decor;
        this.labels = new String[] {builder.label1, builder.label2, builder.label3};
        rootView = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_options, decorView, false);
        rootView.setOnClickListener(v -> dismiss());
        wheels[0] = rootView.findViewById(R.id.options1);
        wheels[1] = rootView.findViewById(R.id.options2);
        wheels[2] = rootView.findViewById(R.id.options3);
        TextView title = rootView.findViewById(R.id.tvTitle);
        TextView submit = rootView.findViewById(R.id.btnSubmit);
        TextView cancel = rootView.findViewById(R.id.btnCancel);
        if (builder.titleText != null) title.setText(builder.titleText);
        if (builder.submitText != null) submit.setText(builder.submitText);
        if (builder.cancelText != null) cancel.setText(builder.cancelText);
        if (builder.titleColor != 0) title.setTextColor(builder.titleColor);
        if (builder.submitColor != 0) submit.setTextColor(builder.submitColor);
        if (builder.cancelColor != 0) cancel.setTextColor(builder.cancelColor);
        if (builder.titleBgColor != 0) rootView.findViewById(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor);
        if (builder.bgColor != 0) rootView.findViewById(R.id.optionspicker).setBackgroundColor(builder.bgColor);
        for (WheelView wheel : wheels) {
            wheel.setVisibility(View.GONE);
            if (builder.textColorCenter != 0) wheel.setTextColor(builder.textColorCenter);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
            }
            dismiss();
        });
    }

    /** Fills the columns with independent lists; a null or empty list hides its column. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        setColumn(0, options1, builder.option1, builder.cyclic1);
        setColumn(1, options2, builder.option2, builder.cyclic2);
        setColumn(2, options3, builder.option3, builder.cyclic3);
    }

    /** Same as {@link #setNPicker(List, List, List)}. */
    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        setNPicker(options1, options2, options3);
    }

    public void setPicker(List<?> options1) {
        setNPicker(options1, null, null);
    }

    /**
     * Three columns where the third picks which of two alternatives the first two show: index 0
     * shows first1/second1, any other index first2/second2 (e.g. kg or lb values by unit).
     */
    public void setNBy3Picker(List<?> first1, List<?> first2, List<?> second1, List<?> second2, List<?> third, int thirdIndex) {
        setColumn(0, thirdIndex == 0 ? first1 : first2, builder.option1, builder.cyclic1);
        setColumn(1, thirdIndex == 0 ? second1 : second2, builder.option2, builder.cyclic2);
        setColumn(2, third, thirdIndex, builder.cyclic3);
        // Only a turn of the third wheel swaps the lists: its first report (of the entry set, which
        // a shorter list shows at its nearest) keeps the alternative thirdIndex chose.
        int[] shown = {wheels[2].getCurrentItem()};
        wheels[2].setOnItemSelectedListener(index -> {
            if (index == shown[0]) return;
            shown[0] = index;
            int first = wheels[0].getCurrentItem();
            int second = wheels[1].getCurrentItem();
            setColumn(0, index == 0 ? first1 : first2, first, builder.cyclic1);
            setColumn(1, index == 0 ? second1 : second2, second, builder.cyclic2);
        });
    }

    public void show() {
        if (decorView != null && rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    private void setColumn(int column, List<?> items, int selected, boolean cyclic) {
        WheelView wheel = wheels[column];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> shown = new ArrayList<>(items.size());
        for (Object item : items) {
            shown.add(labels[column] == null ? String.valueOf(item) : item + " " + labels[column]);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(shown));
        wheel.setCurrentItem(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private int selected(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getCurrentItem() : 0;
    }
}
