/*
 * Closes the weight entry screen when the bound view is clicked by finishing WeightAddActivity;
 * nothing is saved here.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightAddActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final WeightAddActivity activity;

    public CloseClickListener(WeightAddActivity weightAddActivity) {
        this.activity = weightAddActivity;
    }

    @Override
    public final void onClick(View view) {
        WeightAddActivity accessOrRetrieveElement = activity;
        accessOrRetrieveElement.finish();
    }
}
