package app.settings.listener;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Builds a highlight overlay around rl_smartWatch_novel from the object held in the shared
 * ObjectRef.
 */
public final class HighlightGuideListener implements HighLightInterface.OnLayoutCallback {
   public final ObjectRef highLightRef;
   
   public HighlightGuideListener(final ObjectRef highLightRef) {
      this.highLightRef = highLightRef;
   }
   
   @Override
   public final void onLayouted() {
      final ObjectRef highLightRef = this.highLightRef;
      final int flag = SettingsFragment.flag;
      Intrinsics.checkNotNullParameter(highLightRef, "$mHightLight");
      final HighLight highLight = (HighLight)highLightRef.element;
      // A null element adds no entry and shows nothing. The tip sits 100 below the target, whose
      // light has no inset and a blur of 15; a target with no size is skipped.
      if (highLight != null) {
         highLight.addHighLight(R.id.rl_smartWatch_novel, R.layout.info_known, new OnBottomPosCallback(100.0f),
               new RectLightShape(0.0f, 0.0f, 15.0f, 0.0f, 0.0f));
         highLight.show();
      }
   }
}
