package app.settings.listener;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import app.util.AppLogger;

/**
 * Stateless singleton; a() only writes a fixed log message and changes nothing.
 */
public final class UnitChangeListener implements v.a.a.d.a.a_2 {
   public static final UnitChangeListener INSTANCE;
   
   static {
      INSTANCE = new UnitChangeListener();
   }
   
   @Override
   public final void a() {
      final int flag = SettingsFragment.flag;
      AppLogger.Logger.log("输出EVENT_CHANGE_UNIT_FORMATEVENT_CHANGE_UNIT_FORMAT");
   }
}
