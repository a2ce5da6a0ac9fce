/*
 * Item listener for the second weight wheel: it stores the selected option, converted to text, in
 * the fragment's option2Value.
 */
package app.welcome.listener;

import com.dradanor.orunningplus.function.welcome.WeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

public final class WeightSecondaryValueSelectedListener implements OnItemSelectedListener {
    public final WeightFragment fragment;
    public final List<?> options2List;

    public WeightSecondaryValueSelectedListener(WeightFragment weightFragment, List<?> options2List) {
        this.fragment = weightFragment;
        this.options2List = options2List;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        // The position must be within options2List or get throws. Each element goes through
        // String.valueOf, so its type does not matter.
        this.fragment.option2Value = String.valueOf(this.options2List.get(i));
    }
}
