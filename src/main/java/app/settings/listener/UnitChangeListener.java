/*
 * Gives the highlight overlay a click callback that needs no setup. INSTANCE lets callers share
 * one object instead of constructing their own.
 */
package app.settings.listener;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.util.AppLogger;
import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * Stateless singleton; onClick() only writes a fixed log message and changes nothing.
 */
public final class UnitChangeListener implements HighLightInterface.OnClickCallback {
   /**
    * Built once when the class is initialized.
    */
   public static final UnitChangeListener INSTANCE;
   
   static {
      INSTANCE = new UnitChangeListener();
   }
   
   @Override
   public final void onClick() {
      final int flag = SettingsFragment.flag;
      AppLogger.Logger.log("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
   }
}
