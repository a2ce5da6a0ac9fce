/*
 * Builds and shows the weight target popup on tap. It inflates the seekbar layout, colours it from
 * the fragment's theme, sends the confirm button to WeightTargetConfirmClickListener and the
 * cancel button to DismissDialogClickListener, and sets the seekbar range by the fragment's weight
 * unit. The content goes into the fragment's shared popupWindow, which then slides up from the
 * bottom, and seekbar changes go to WeightSeekListener along with the state text.
 */
package app.ui.weight.seek;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.util.AppHelper;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WeightSeekbarDialogClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public WeightSeekbarDialogClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WeightDetailDayFragment fragment = this.fragment;
        LayoutInflater inflater = LayoutInflater.from(fragment.getMActivity());
        View popupView = inflater.inflate(R.layout.dialog_weight_seekbar, null);
        SeekBar seekBar = (SeekBar) popupView.findViewById(R.id.seekbar);
        TextView stateText = (TextView) popupView.findViewById(R.id.tvstate);
        TextView negativeButton = (TextView) popupView.findViewById(R.id.negtive);
        TextView dialogText = (TextView) popupView.findViewById(R.id.tv_dialog);
        DataColorBean themeColor = fragment.getThemeColor();
        // Colours are applied only when the theme has a nav image colour; otherwise the layout
        // keeps its XML colours.
        if ((themeColor != null ? themeColor.getNavImageColor() : null) != null) {
            AppHelper.Companion appHelper = AppHelper.Companion;
            // One fixed package name gets the nav image colour as background and the nav text
            // colour on the three texts; every other package uses the nav back colour and the
            // global text colour.
            if (Intrinsics.areEqual(appHelper.getPackageName2(OSportApplciation.Companion.getContext()), "com.dradanor.avonsmart")) {
                LinearLayout layout = (LinearLayout) popupView.findViewById(ViewIds.ll_dialog);
                DataColorBean themeColor1 = fragment.getThemeColor();
                layout.setBackgroundColor(appHelper.parseColorOrDefault(themeColor1 != null ? themeColor1.getNavImageColor() : null));
                DataColorBean themeColor2 = fragment.getThemeColor();
                stateText.setTextColor(appHelper.parseColorOrDefault(themeColor2 != null ? themeColor2.getNavTextColor() : null));
                DataColorBean themeColor3 = fragment.getThemeColor();
                negativeButton.setTextColor(appHelper.parseColorOrDefault(themeColor3 != null ? themeColor3.getNavTextColor() : null));
                DataColorBean themeColor4 = fragment.getThemeColor();
                dialogText.setTextColor(appHelper.parseColorOrDefault(themeColor4 != null ? themeColor4.getNavTextColor() : null));
            } else {
                LinearLayout layout = (LinearLayout) popupView.findViewById(ViewIds.ll_dialog);
                DataColorBean themeColor1 = fragment.getThemeColor();
                layout.setBackgroundColor(appHelper.parseColorOrDefault(themeColor1 != null ? themeColor1.getNavBackColor() : null));
                DataColorBean themeColor2 = fragment.getThemeColor();
                stateText.setTextColor(appHelper.parseColorOrDefault(themeColor2 != null ? themeColor2.getGlobalTextColor() : null));
                DataColorBean themeColor3 = fragment.getThemeColor();
                negativeButton.setTextColor(appHelper.parseColorOrDefault(themeColor3 != null ? themeColor3.getGlobalTextColor() : null));
                DataColorBean themeColor4 = fragment.getThemeColor();
                dialogText.setTextColor(appHelper.parseColorOrDefault(themeColor4 != null ? themeColor4.getGlobalTextColor() : null));
            }
        }
        ((ThemeTextView) popupView.findViewById(R.id.positive)).setOnClickListener(new WeightTargetConfirmClickListener(fragment));
        negativeButton.setOnClickListener(new DismissDialogClickListener(fragment));
        int unit = fragment.weightUnit;
        // Ranges by unit: 0 is 10 to 250, 2 is 1 to 39, and any other value is 22 to 551. setMin
        // exists only from API 26, so on older devices the bar can still be dragged down to 0 and
        // only the start position is raised.
        if (unit == 0) {
            seekBar.setMax(250);
            if (Build.VERSION.SDK_INT >= 26) {
                seekBar.setMin(10);
            }
            seekBar.setProgress(10);
        } else if (unit == 2) {
            seekBar.setMax(39);
            if (Build.VERSION.SDK_INT >= 26) {
                seekBar.setMin(1);
            }
            seekBar.setProgress(1);
        } else {
            seekBar.setMax(551);
            if (Build.VERSION.SDK_INT >= 26) {
                seekBar.setMin(22);
            }
            seekBar.setProgress(22);
        }
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        // A saved target above 0 becomes the start position as stored, and the state text then
        // shows the fragment's targetWeight.
        if (prefs.getInt("weight_target", 0) > 0) {
            seekBar.setProgress(prefs.getInt("weight_target", 0));
            stateText.setText("" + fragment.targetWeight);
        }
        seekBar.setOnSeekBarChangeListener(new WeightSeekListener(stateText, fragment));
        fragment.popupWindow.setContentView(popupView);
        // 16 is SOFT_INPUT_ADJUST_RESIZE; width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT,
        // so the popup spans the screen width and is as tall as its content.
        fragment.popupWindow.setSoftInputMode(16);
        fragment.popupWindow.setWidth(-1);
        fragment.popupWindow.setHeight(-2);
        // With outside touch and focus on, a tap outside or the back key closes the popup;
        // clipping off lets it reach past the screen edges.
        fragment.popupWindow.setOutsideTouchable(true);
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.setClippingEnabled(false);
        // Slide the popup in from the bottom
        TranslateAnimation animation = new TranslateAnimation(2, 0.0F, 2, 0.0F, 2, 1.0F, 2, 0.0F);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200L);
        // The guard keeps a second tap from showing the popup again or replaying the animation
        // while it is open.
        if (!fragment.popupWindow.isShowing()) {
            // Gravity 80 is bottom; the clicked view only supplies the window token.
            fragment.popupWindow.showAtLocation(view, 80, 0, 0);
            popupView.startAnimation(animation);
        }
        fragment.popupWindow.setOnDismissListener(new WeightPopupDismissListener(fragment));
    }
}
