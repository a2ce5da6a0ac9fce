/*
 * Click handler for a reminder row's on/off switch. It flips a shared boolean holder, swaps the
 * switch icon to match, and reports the new state with the row's bean to the adapter's switch
 * listener.
 */
package app.ui.remind;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.main.remind.RemindAdapter;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Ref;

public final class RemindSwitchClickListener implements View.OnClickListener {

    /**
     * A mutable Kotlin boolean holder. Whoever created it keeps the same instance, so the flipped
     * value is visible outside this listener.
     */
    public final Ref.BooleanRef checked;
    public final RemindAdapter adapter;
    public final ImageView switchIcon;
    public final RemindBean bean;

    public RemindSwitchClickListener(Ref.BooleanRef checked, RemindAdapter adapter, ImageView switchIcon, RemindBean bean) {
        this.checked = checked;
        this.adapter = adapter;
        this.switchIcon = switchIcon;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef checked = this.checked;
        // Flip the switch state and show the matching icon
        checked.element = !checked.element;
        // Branches on the value after flipping: true shows the selected icon, false the default
        // one.
        if (checked.element) {
            this.switchIcon.setImageResource(R.mipmap.reminder_switch_selected);
        } else {
            this.switchIcon.setImageResource(R.mipmap.reminder_switch_default);
        }
        // Read on each click. With no listener set, the icon still changes but nothing is
        // reported.
        RemindAdapter.OnSwitchClickListener listener = this.adapter.onSwitchClickListener;
        if (listener != null) {
            listener.onSwitch(checked.element, this.bean);
        }
    }
}
