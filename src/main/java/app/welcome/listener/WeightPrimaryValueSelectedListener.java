/*
 * Item listener for the first weight wheel: it stores the selected option, converted to text, in
 * the fragment's option1Value.
 */
package app.welcome.listener;

import com.dradanor.orunningplus.function.welcome.WeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

public final class WeightPrimaryValueSelectedListener implements OnItemSelectedListener {
    public final WeightFragment fragment;
    public final List<?> options1List;

    public WeightPrimaryValueSelectedListener(WeightFragment weightFragment, List<?> options1List) {
        this.fragment = weightFragment;
        this.options1List = options1List;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        // String.valueOf accepts any element type, so the list may hold numbers or strings. A null
        // element becomes the text "null".
        this.fragment.option1Value = String.valueOf(this.options1List.get(i));
    }
}
