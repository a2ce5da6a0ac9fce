/*
 * Builds and shows the bottom popup for choosing the display layout. Each click inflates a fresh
 * pop_display view and stores its five mode images on the activity. It hides images by package
 * name and by the customization_ic preference, and tints texts and background from the activity's
 * theme colors. It wires the confirm and cancel texts and one mode listener per image, each
 * writing a value from 0 to 4 into currType. It then configures the shared popupWindow and, if it
 * is not already showing, slides it up from the bottom and dims the window.
 */
package app.ui.display;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPopupOpenClickListener implements View.OnClickListener {
    public final DisplaySetActivity activity;

    public DisplayPopupOpenClickListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean hideSpecific;
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        kotlin.collections.ArraysKt.asList(new String[]{displaySetActivity.getString(R.string.row), displaySetActivity.getString(R.string.display_cic), displaySetActivity.getString(R.string.display_card)});
        // A new view tree is inflated on every click, so the five image fields set below point at
        // the latest inflated views.
        View popupView = LayoutInflater.from(displaySetActivity).inflate(R.layout.pop_display, null);
        displaySetActivity.ivRowIc = (ImageView) popupView.findViewById(R.id.iv_row_ic);
        displaySetActivity.ivRow = (ImageView) popupView.findViewById(R.id.iv_row);
        displaySetActivity.ivCircle = (ImageView) popupView.findViewById(R.id.iv_circle);
        displaySetActivity.ivSquares = (ImageView) popupView.findViewById(R.id.iv_squares);
        displaySetActivity.ivSpecific = (ImageView) popupView.findViewById(R.id.iv_specific);
        AppHelper.Companion appHelper = AppHelper.Companion;
        OSportApplciation.Companion application = OSportApplciation.Companion;
        String homeCellBackColor = null;
        String packageName2 = appHelper.getPackageName2(application.getContext());
        // Two specific package names drop the ivSpecific option. Visibility 8 is View.GONE, so the
        // image takes no space.
        if (Intrinsics.areEqual(packageName2, "com.dradanor.silvercrestwatch") || Intrinsics.areEqual(packageName2, "com.dradanor.gojiactive")) {
            hideSpecific = true;
        } else {
            hideSpecific = false;
        }
        if (hideSpecific) {
            ImageView ivSpecific = displaySetActivity.ivSpecific;
            if (ivSpecific != null) {
                ivSpecific.setVisibility(8);
            }
        }
        // With customization_ic set, only ivRowIc and ivSquares stay visible (0 is View.VISIBLE),
        // so the choices become modes 4 and 2. This also hides ivSpecific whatever the package
        // check decided.
        if (PrefsHelper.INSTANCE.getBoolean("customization_ic", false)) {
            ImageView ivRowIc = displaySetActivity.ivRowIc;
            if (ivRowIc != null) {
                ivRowIc.setVisibility(0);
            }
            ImageView ivRow = displaySetActivity.ivRow;
            if (ivRow != null) {
                ivRow.setVisibility(8);
            }
            ImageView ivCircle = displaySetActivity.ivCircle;
            if (ivCircle != null) {
                ivCircle.setVisibility(8);
            }
            ImageView ivSquares = displaySetActivity.ivSquares;
            if (ivSquares != null) {
                ivSquares.setVisibility(0);
            }
            ImageView ivSpecific = displaySetActivity.ivSpecific;
            if (ivSpecific != null) {
                ivSpecific.setVisibility(8);
            }
        }
        // Tinting runs only when a theme exists and has a global text color; otherwise the
        // layout's own colors stay.
        DataColorBean themeColor = displaySetActivity.getThemeColor();
        if ((themeColor == null ? null : themeColor.getGlobalTextColor()) != null) {
            // One specific package tints the title and both buttons with the navigation text
            // color, and every other package uses the global text color. Each color falls back to
            // the white resource when null or empty. Any other value goes to Color.parseColor,
            // which accepts forms such as #RRGGBB.
            if (Intrinsics.areEqual(displaySetActivity.getPackageName(), "com.dradanor.avonsmart")) {
                DataColorBean titleTheme = displaySetActivity.getThemeColor();
                String titleColor = titleTheme == null ? null : titleTheme.getNavTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_positive_title)).setTextColor((Intrinsics.areEqual(titleColor, "") || TextUtils.isEmpty(titleColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(titleColor));
                DataColorBean negativeTheme = displaySetActivity.getThemeColor();
                String negativeColor = negativeTheme == null ? null : negativeTheme.getNavTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_negtive)).setTextColor((Intrinsics.areEqual(negativeColor, "") || TextUtils.isEmpty(negativeColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(negativeColor));
                DataColorBean positiveTheme = displaySetActivity.getThemeColor();
                String positiveColor = positiveTheme == null ? null : positiveTheme.getNavTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_positive)).setTextColor((Intrinsics.areEqual(positiveColor, "") || TextUtils.isEmpty(positiveColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(positiveColor));
            } else {
                DataColorBean titleTheme = displaySetActivity.getThemeColor();
                String titleColor = titleTheme == null ? null : titleTheme.getGlobalTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_positive_title)).setTextColor((Intrinsics.areEqual(titleColor, "") || TextUtils.isEmpty(titleColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(titleColor));
                DataColorBean negativeTheme = displaySetActivity.getThemeColor();
                String negativeColor = negativeTheme == null ? null : negativeTheme.getGlobalTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_negtive)).setTextColor((Intrinsics.areEqual(negativeColor, "") || TextUtils.isEmpty(negativeColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(negativeColor));
                DataColorBean positiveTheme = displaySetActivity.getThemeColor();
                String positiveColor = positiveTheme == null ? null : positiveTheme.getGlobalTextColor();
                ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_positive)).setTextColor((Intrinsics.areEqual(positiveColor, "") || TextUtils.isEmpty(positiveColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(positiveColor));
            }
            // The popup background uses the home cell color with the same white fallback.
            // homeCellBackColor stays null when no theme object is returned, which also gives
            // white.
            LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.ll_pop_display_bgk);
            DataColorBean backTheme = displaySetActivity.getThemeColor();
            if (backTheme != null) {
                homeCellBackColor = backTheme.getHomeCellBackColor();
            }
            linearLayout.setBackgroundColor((Intrinsics.areEqual(homeCellBackColor, "") || TextUtils.isEmpty(homeCellBackColor)) ? displaySetActivity.getResources().getColor(R.color.white) : Color.parseColor(homeCellBackColor));
        }
        // The negative text cancels through PopupDismissClickListener without saving, while the
        // positive text saves through DisplayPopupConfirmClickListener.
        ThemeTextView themeTextView = (ThemeTextView) popupView.findViewById(R.id.tv_pop_display_negtive);
        ((ThemeTextView) popupView.findViewById(R.id.tv_pop_display_positive)).setOnClickListener(new DisplayPopupConfirmClickListener(displaySetActivity));
        themeTextView.setOnClickListener(new PopupDismissClickListener(displaySetActivity));
        // Each mode image sets its own value: ivRow 0, ivCircle 1, ivSquares 2, ivSpecific 3,
        // ivRowIc 4. Hidden images still get listeners, but a GONE view receives no taps.
        ImageView ivRow = displaySetActivity.ivRow;
        if (ivRow != null) {
            ivRow.setOnClickListener(new DisplayModeAutoClickListener(displaySetActivity));
        }
        ImageView ivCircle = displaySetActivity.ivCircle;
        if (ivCircle != null) {
            ivCircle.setOnClickListener(new DisplayModeOneClickListener(displaySetActivity));
        }
        ImageView ivSquares = displaySetActivity.ivSquares;
        if (ivSquares != null) {
            ivSquares.setOnClickListener(new DisplayModeTwoClickListener(displaySetActivity));
        }
        ImageView ivSpecific = displaySetActivity.ivSpecific;
        if (ivSpecific != null) {
            ivSpecific.setOnClickListener(new DisplayModeThreeClickListener(displaySetActivity));
        }
        ImageView ivRowIc = displaySetActivity.ivRowIc;
        if (ivRowIc != null) {
            ivRowIc.setOnClickListener(new DisplayModeFourClickListener(displaySetActivity));
        }
        // The popup fills the width (-1, MATCH_PARENT) and wraps its height (-2, WRAP_CONTENT),
        // and soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE. Being focusable and
        // outside-touchable lets a tap outside close it, and disabled clipping lets it extend past
        // the screen bounds.
        displaySetActivity.popupWindow.setContentView(popupView);
        displaySetActivity.popupWindow.setSoftInputMode(16);
        displaySetActivity.popupWindow.setWidth(-1);
        displaySetActivity.popupWindow.setHeight(-2);
        displaySetActivity.popupWindow.setOutsideTouchable(true);
        displaySetActivity.popupWindow.setFocusable(true);
        displaySetActivity.popupWindow.setClippingEnabled(false);
        // Type 2 is RELATIVE_TO_PARENT, so the view moves from one full parent height below its
        // place (y 1.0) up to its place (y 0.0). The move takes 200 ms and accelerates.
        TranslateAnimation translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 1.0f, 2, 0.0f);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        // The popup is shown only if it is not already showing, and updateType is first called
        // with the current currType. Gravity 81 is BOTTOM | CENTER_HORIZONTAL (80 + 1), and
        // ll_main is used only to reach its window. The window alpha drops to 0.5 until the
        // dismiss listener restores it.
        if (!displaySetActivity.popupWindow.isShowing()) {
            displaySetActivity.updateType(displaySetActivity.currType);
            StringBuilder currTypeLog = AppHelpers.newBuilderWithString("currType ");
            currTypeLog.append(displaySetActivity.currType);
            AppLogger.Logger.warn(currTypeLog.toString());
            displaySetActivity.popupWindow.showAtLocation(displaySetActivity.<View>findViewById(R.id.ll_main), 81, 0, 0);
            popupView.startAnimation(translateAnimation);
            displaySetActivity.setWindowAlpha(0.5f);
        }
        // The dismiss listener is registered on every click, replacing any earlier one, so it
        // covers every way the popup closes.
        displaySetActivity.popupWindow.setOnDismissListener(new DisplayPopupDismissListener(displaySetActivity));
    }
}
