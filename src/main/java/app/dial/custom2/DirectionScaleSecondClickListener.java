/*
 * Forwards a click to the direction fragment's funcScale callback with the value 1. There is no
 * null check, so funcScale must be assigned before the view is clickable.
 */
package app.dial.custom2;

import android.view.View;

import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment;

import kotlin.jvm.functions.Function1;

public final class DirectionScaleSecondClickListener implements View.OnClickListener {
    public final DirectionFragment fragment;

    @Override
    public final void onClick(View view) {
        DirectionFragment directionFragment = this.fragment;
        Function1 funcScale = directionFragment.funcScale;
        funcScale.invoke(1);
    }

    public DirectionScaleSecondClickListener(DirectionFragment directionFragment) {
        this.fragment = directionFragment;
    }
}
