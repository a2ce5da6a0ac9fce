/*
 * Forwards a click to the direction fragment's funcScale callback with the value 0. It calls
 * funcScale without a null check, so the callback must be assigned before the view can be clicked.
 */
package app.dial.custom2;

import android.view.View;

import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment;

import kotlin.jvm.functions.Function1;

public final class DirectionScaleFirstClickListener implements View.OnClickListener {
    public final DirectionFragment fragment;

    @Override
    public final void onClick(View view) {
        DirectionFragment directionFragment = this.fragment;
        Function1 funcScale = directionFragment.funcScale;
        funcScale.invoke(0);
    }

    public DirectionScaleFirstClickListener(DirectionFragment directionFragment) {
        this.fragment = directionFragment;
    }
}
