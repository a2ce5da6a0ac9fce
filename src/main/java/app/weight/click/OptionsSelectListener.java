/*
 * Turns a weight picked in the options picker into kilograms, stores it on WeightAddActivity and
 * shows the picked text in the weight view. The activity's weightUnit decides how the columns are
 * read: unit 1 takes the first column from options3 as pounds, unit 2 reads options3 as stones and
 * the second index as pounds 0 to 13, and any other unit joins the first two lists' entries as
 * kilogram text. The value is stored and refreshWeight is called before the text view is set.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import java.util.ArrayList;
import java.util.List;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class OptionsSelectListener implements OnOptionsSelectListener {

    public final String optionType;
    public final String title;
    public final List options1;
    public final List options2;
    public final WeightAddActivity activity;
    public final List options3;

    public OptionsSelectListener(String optionType, String title, List options1, List options2, WeightAddActivity weightAddActivity, List options3) {
        this.optionType = optionType;
        this.title = title;
        this.options1 = options1;
        this.options2 = options2;
        this.activity = weightAddActivity;
        this.options3 = options3;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        String optionText2 = optionType;
        String stringBuilder = title;
        List accessOrRetrieveElement2 = this.options1;
        List accessOrRetrieveElement3 = this.options2;
        WeightAddActivity accessOrRetrieveElement4 = this.activity;
        List options3Text = this.options3;

        String optionText = AppHelpers.newBuilderFiveStrings("OnOptionsSelectListener  optionType  ",optionText2,"  title  ",stringBuilder,"  optionType  ").append(optionText2).append("   options1 ").append(options1).append("   options2 ").append(options2).append("   options3 ")
                .append(options3).append(' ').toString();
        AppLogger.Logger.log(optionText);
        Object stoneValue = null;
        Object firstValue;
        if (accessOrRetrieveElement2 != null) {
            firstValue = accessOrRetrieveElement2.get(options1);
        } else {
            firstValue = null;
        }
        Object secondValue;
        if (accessOrRetrieveElement3 != null) {
            secondValue = accessOrRetrieveElement3.get(options2);
        } else {
            secondValue = null;
        }
        if(accessOrRetrieveElement4.weightUnit == 1){
            if(options3Text != null){
                firstValue = options3Text.get(options1);
            }else{
                firstValue = null;
            }
        }
        optionText = "" + firstValue + secondValue;

        // For stones the pounds come from a local list of "0" to "13", so options2 above 13
        // throws. The text is stones, a dot and pounds: an options3 entry "11" with index 5 gives
        // "11.5".
        if(accessOrRetrieveElement4.weightUnit == 2){
            ArrayList arrayList = new ArrayList();
            for (int i2 = 0; i2 < 14; i2++) {
                arrayList.add(String.valueOf(i2));
            }
            if(options3Text != null){
                stoneValue = options3Text.get(options1);
            }
            secondValue = (String) arrayList.get(options2);
            optionText = stoneValue + "." + secondValue;
            firstValue = stoneValue;
        }

        // 单位转换成kg
        float weightValue = 70f;
        try {
            weightValue= Float.parseFloat(optionText);
            //lb转换成kg
            if(accessOrRetrieveElement4.weightUnit == 1){
                // 154 lb gives about 69.86 kg.
                weightValue= Float.parseFloat(optionText)/2.2045856f;
            }
            //斯通转换成kg
            if(accessOrRetrieveElement4.weightUnit == 2){
                // Example: 11 st 5 lb is (11*14+5)*0.45359236, about 72.12 kg; this replaces the
                // value parsed from "11.5" just above.
                if(Float.parseFloat(String.valueOf(secondValue)) > 9
                        || Float.parseFloat(String.valueOf(secondValue)) < -9){
                    weightValue= (Float.parseFloat(String.valueOf(firstValue))*14 + Float.parseFloat(String.valueOf(secondValue)))*0.45359236f;
                }else {
                    weightValue= (Float.parseFloat(String.valueOf(firstValue))*14 + Float.parseFloat(String.valueOf(secondValue)))*0.45359236f;
                }
            }
        }catch (Exception e){
            // Any parse failure is logged, and weightValue keeps its last assignment.
            AppHelpers.concatExceptionAndCallback("体重转换异常  ", e,AppLogger.Logger);
        }
        AppLogger.Logger.log("体重转换存储kg= " + AppHelpers.newBuilderWithString("输出weightValue==").append(weightValue).append("+$+").append("选择的值为").append(optionText).toString());

        // WeightSaveClickListener later saves this kilogram value, while the text view shows the
        // picked text unconverted.
        accessOrRetrieveElement4.weightValue = weightValue;
        accessOrRetrieveElement4.refreshWeight();

        ((ThemeTextView) accessOrRetrieveElement4._$_findCachedViewById(ViewIds.tv_kg_start)).setText(String.valueOf(optionText));
        DataColorBean themeColor = accessOrRetrieveElement4.getThemeColor();
        if (themeColor != null) {
            themeColor.getNavImageColor();
        }
    }
}
