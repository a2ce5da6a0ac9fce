/*
 * Holds an options picker's texts, colours, column labels, preset indices and wrap flags as public
 * fields, each setter returning the builder for chaining. build() hands the builder to
 * OptionsPickerView, which reads most fields in its constructor and keeps the builder. It reads
 * the preset indices and wrap flags again whenever it fills its columns.
 */
package com.dradanor.orunningplus.view.PickerView.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView;

/**
 * Collects the look and the preset selection of an options picker with chained setters;
 * {@link #build()} makes the {@link OptionsPickerView}. A colour of 0 keeps the default.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    /**
     * When null, the view uses the content view of an Activity context. With any other context it
     * has no parent, and show() adds nothing.
     */
    public ViewGroup decorView;
    public String titleText;
    public String submitText;
    public String cancelText;
    /**
     * The view applies a colour only when it is non-zero, so fully transparent black can't be
     * chosen here.
     */
    public int titleColor;
    public int submitColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    /**
     * Applied with setTextColor to each of the three wheels.
     */
    public int textColorCenter;
    public boolean centerLabel;
    /**
     * A non-null label follows each item after a space: label "kg" shows item 60 as "60 kg". A
     * null label shows the item alone.
     */
    public String label1;
    public String label2;
    public String label3;
    /**
     * The index each column's wheel starts on. setNBy3Picker starts the third column at its
     * thirdIndex argument instead of option3.
     */
    public int option1;
    public int option2;
    public int option3;
    /**
     * Passed to each column's setWrapSelectorWheel.
     */
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        return this;
    }

    /**
     * Leaves option2 and option3 as they were, which is 0 unless set earlier.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
        return this;
    }

    /**
     * Texts, colours, labels and the decor view are fixed at this point. Changing the preset
     * indices or wrap flags afterwards still affects the columns that are filled later.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
