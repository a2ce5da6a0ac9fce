/*
 * Shared click handler for list items that logs the checked state of the switch inside the clicked
 * row.
 */
package app.settings.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class SwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Created once when the class is initialized and then shared by reference.
    */
   public static final SwitchItemClickListener INSTANCE;
   
   static {
      INSTANCE = new SwitchItemClickListener();
   }
   
   @Override
   public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
      final int flag = SettingsFragment.flag;
      // A row without R.id.sb_item gives null here, and the isChecked() call then throws.
      final SwitchButton switchButton = (SwitchButton)view.findViewById(R.id.sb_item);
      // For a checked switch the logged line reads " switchButton.isChecked  true".
      final StringBuilder sb = AppHelpers.newBuilderWithString(" switchButton.isChecked  ");
      sb.append(switchButton.isChecked());
      AppLogger.Logger.log(sb.toString());
   }
}
