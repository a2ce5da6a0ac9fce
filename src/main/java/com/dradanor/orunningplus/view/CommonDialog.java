/*
 * Builds a title, message and two-button dialog through chained setters that may run before or
 * after show. Each text setter stores its value and calls refreshView, which does nothing until
 * onCreate has found the views; onCreate then wires the buttons and check box to whichever
 * listeners are set and applies the stored values. Whether the text field and check box appear is
 * fixed by the constructor.
 */
package com.dradanor.orunningplus.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradanor.reflexactive.R;

/**
 * The app's two-button dialog: a title, a message, and Cancel / OK buttons that report to an
 * {@link OnClickBottomListener}. It can also show a text field and a "don't show again" box.
 */
public class CommonDialog extends Dialog {

    public interface OnClickBottomListener {
        void onOkClick();

        void onCancelClick();
    }

    public interface OnCheckBoxListener {
        void onCheckBoxEnable(boolean isCheck);
    }

    private final boolean showEditText;
    private final boolean showCheckBox;
    private String title;
    private String message;
    private String positiveText;
    private String negtiveText;
    private int positiveTextColor;
    private TextView titleTv;
    private TextView messageTv;
    private TextView positiveBn;
    private TextView negtiveBn;
    private EditText editText;
    private CheckBox checkBox;
    private OnClickBottomListener onClickBottomListener;
    private OnCheckBoxListener onCheckBoxListener;

    /**
     * Neither the text field nor the check box is shown.
     */
    public CommonDialog(Context context) {
        this(context, false, false);
    }

    public CommonDialog(Context context, boolean showEditText, boolean showCheckBox) {
        super(context);
        this.showEditText = showEditText;
        this.showCheckBox = showCheckBox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Touches outside the window don't close the dialog.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        positiveBn = findViewById(R.id.positive);
        negtiveBn = findViewById(R.id.negtive);
        editText = findViewById(R.id.et_text);
        checkBox = findViewById(R.id.cb_show);
        // The buttons only call the listener; they don't dismiss the dialog, and with no listener
        // a tap does nothing.
        positiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onOkClick();
        });
        negtiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onCancelClick();
        });
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (onCheckBoxListener != null) onCheckBoxListener.onCheckBoxEnable(checked);
        });
        refreshView();
    }

    private void refreshView() {
        // Views are found only in onCreate; values set earlier wait in their fields and are
        // applied from there.
        if (titleTv == null) return;
        titleTv.setText(title);
        // A null or empty title or message hides its view instead of leaving a blank row.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // A null or empty button text keeps the layout's label.
        if (!TextUtils.isEmpty(positiveText)) positiveBn.setText(positiveText);
        if (!TextUtils.isEmpty(negtiveText)) negtiveBn.setText(negtiveText);
        // 0 counts as no colour chosen and keeps the layout's colour.
        if (positiveTextColor != 0) positiveBn.setTextColor(positiveTextColor);
        editText.setVisibility(showEditText ? View.VISIBLE : View.GONE);
        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // On the first show super.show runs onCreate, which has already refreshed, so this repeats
        // the same update.
        super.show();
        refreshView();
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        refreshView();
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        refreshView();
        return this;
    }

    public CommonDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        refreshView();
        return this;
    }

    public CommonDialog setNegtiveText(String negtiveText) {
        this.negtiveText = negtiveText;
        refreshView();
        return this;
    }

    public CommonDialog setPositiveTextColor(int color) {
        this.positiveTextColor = color;
        refreshView();
        return this;
    }

    /**
     * No refresh is needed: the click lambdas read this field at click time, so a listener set
     * after show still works.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    public CommonDialog setOnonCheckBoxListener(OnCheckBoxListener listener) {
        this.onCheckBoxListener = listener;
        return this;
    }

    /**
     * Null until the dialog is first created, and hidden unless the constructor asked for the text
     * field.
     */
    public EditText getEditText() {
        return editText;
    }
}
