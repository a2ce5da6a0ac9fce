/*
 * Switches the direction fragment to the arrangement it stores as 1. It marks the horizontal icon
 * as selected and the vertical one as plain, and records 1 in arrangement. If funcArrange is set,
 * it is then called with argument 0.
 */
package app.dial.custom2;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.dial.model.Orientation;

import kotlin.jvm.functions.Function1;

public final class HorizontalArrangeClickListener implements View.OnClickListener {
    public final DirectionFragment fragment;

    @Override
    public final void onClick(View view) {
        DirectionFragment directionFragment = this.fragment;
        // A tap while arrangement is already 1 does nothing, so repeated taps neither reset the
        // icons nor call the callback again.
        if (directionFragment.arrangement != 1) {
            ((ImageView) directionFragment._$_findCachedViewById(ViewIds.vertical_img))
                    .setImageResource(R.mipmap.arrangement_vertical);
            ((ImageView) directionFragment._$_findCachedViewById(ViewIds.horizontal_img))
                    .setImageResource(R.mipmap.arrangement_horizontal_selected);
            directionFragment.arrangement = 1;
            Function1 funcArrange = directionFragment.funcArrange;
            if (funcArrange != null) {
                Orientation orientation = Orientation.Horizontal;
                funcArrange.invoke(0);
            }
        }
    }

    public HorizontalArrangeClickListener(DirectionFragment directionFragment) {
        this.fragment = directionFragment;
    }
}
