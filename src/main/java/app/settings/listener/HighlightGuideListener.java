package app.settings.listener;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.reflexactive.R;

import java.util.Iterator;

import app.view.ViewHelpers;
import n.r.c.Intrinsics;
import n.r.c.ObjectRef;

import zhy.com.highlight.view.HightLightView;

/**
 * Builds a highlight overlay around rl_smartWatch_novel from the object held in the shared
 * ObjectRef.
 */
public final class HighlightGuideListener implements v.a.a.d.a.b_2 {
   public final ObjectRef highLightRef;
   
   public HighlightGuideListener(final ObjectRef highLightRef) {
      this.highLightRef = highLightRef;
   }
   
   @Override
   public final void a() {
      final ObjectRef highLightRef = this.highLightRef;
      final int flag = SettingsFragment.flag;
      Intrinsics.f(highLightRef, "$mHightLight");
      final v.a.a.b_2 highLight = (v.a.a.b_2)highLightRef.element;
      // A null element adds no entry but still reaches the display step below.
      if (highLight != null) {
         final v.a.a.e.a posCallback = new v.a.a.e.b_2(100.0f);
         final v.a.a.f.b_2 lightShape = new v.a.a.f.b_2(0.0f, 0.0f, 15.0f, 0.0f, 0.0f);
         final View rl_smartWatch_novel = ((ViewGroup)highLight.a).findViewById(R.id.rl_smartWatch_novel);
         final ViewGroup viewGroup = (ViewGroup)highLight.a;
         final RectF rectF = new RectF(ViewHelpers.getLocationInView(viewGroup, rl_smartWatch_novel));
         // An empty rect, for example before layout, adds no entry for this view.
         if (!rectF.isEmpty()) {
            final v.a.a.b_2.e_2 posInfo = new v.a.a.b_2.e_2();
            posInfo.a = R.layout.info_known;
            posInfo.b = rectF;
            posInfo.d = rl_smartWatch_novel;
            final v.a.a.b_2.c_2 marginInfo = new v.a.a.b_2.c_2();
            // Passes the free space right of and below the view: in a 1080x1920 container with
            // right 1000 and bottom 400, that is 80 and 1520.
            posCallback.a(viewGroup.getWidth() - rectF.right, viewGroup.getHeight() - rectF.bottom, rectF, marginInfo);
            posInfo.c = marginInfo;
            posInfo.e = posCallback;
            posInfo.f = lightShape;
            highLight.b.add(posInfo);
         }
      }
      final v.a.a.b_2 currentHighLight = (v.a.a.b_2)highLightRef.element;
      if (currentHighLight != null) {
         if (currentHighLight.a() != null) {
            currentHighLight.g = (currentHighLight.d = currentHighLight.a()).i;
         }
         else if (!currentHighLight.b.isEmpty()) {
            // -872415232 is 0xCC000000, a translucent black mask
            final HightLightView hightLightView = new HightLightView(currentHighLight.c, currentHighLight, -872415232, currentHighLight.b, currentHighLight.g);
            hightLightView.setId(v.a.a.c_2.high_light_view);
            // A FrameLayout container takes the overlay as its last child, drawn above the rest.
            if (currentHighLight.a instanceof FrameLayout) {
               ((ViewGroup)currentHighLight.a).addView(hightLightView, ((ViewGroup)currentHighLight.a).getChildCount(), new ViewGroup.LayoutParams(-1, -1));
            }
            else {
               final FrameLayout frameLayout = new FrameLayout(currentHighLight.c);
               // Otherwise the container is swapped for a new FrameLayout; it must leave its old
               // parent before being re-added, or Android throws IllegalStateException.
               final ViewGroup viewGroup2 = (ViewGroup)currentHighLight.a.getParent();
               viewGroup2.removeView(currentHighLight.a);
               viewGroup2.addView(frameLayout, currentHighLight.a.getLayoutParams());
               frameLayout.addView(currentHighLight.a, new ViewGroup.LayoutParams(-1, -1));
               frameLayout.addView(hightLightView);
            }
            if (currentHighLight.e) {
               hightLightView.setOnClickListener(new v.a.a.a(currentHighLight));
            }
            show: {
               if (hightLightView.i) {
                  // In step mode j indexes e: from -1 it moves to 0, at the last index f.c() is
                  // called instead, and out-of-range values reset to 0.
                  if (hightLightView.j >= -1 && hightLightView.j <= hightLightView.e.size() - 1) {
                     if (hightLightView.j == hightLightView.e.size() - 1) {
                        hightLightView.f.c();
                        break show;
                     }
                     hightLightView.j++;
                  }
                  else {
                     hightLightView.j = 0;
                  }
                  hightLightView.k = (v.a.a.b_2.e_2)hightLightView.e.get(hightLightView.j);
                  hightLightView.removeAllViews();
                  hightLightView.a(hightLightView.k);
                  final v.a.a.b_2 owner = hightLightView.f;
                  if (owner != null) {
                     if (!owner.g) {
                        throw new IllegalArgumentException("only for isNext mode,please invoke enableNext() first");
                     }
                     if (owner.a() != null) {
                        owner.a().getCurentViewPosInfo();
                     }
                  }
               }
               else {
                  // Outside step mode every entry is drawn at once.
                  final Iterator iterator = hightLightView.e.iterator();
                  while (iterator.hasNext()) {
                     hightLightView.a((v.a.a.b_2.e_2)iterator.next());
                  }
               }
            }
            currentHighLight.d = hightLightView;
         }
      }
   }
}
