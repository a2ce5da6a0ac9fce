/*
 * Provides one shared, stateless item-click handler for a quick-adapter list. The handler only
 * logs whether the clicked row's switch is checked and changes no state.
 */
package app.advanced.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.util.AppLogger;

public final class SwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public static final SwitchItemClickListener INSTANCE = new SwitchItemClickListener();


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row must contain a SwitchButton with id sb_item. Otherwise the cast fails, or the
        // lookup yields null and isChecked throws.
        SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.sb_item);
        AppLogger.Logger.log(" switchButton.isChecked  " + switchButton.isChecked());
    }
}
