package app.dial.custom2;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.dial.model.Orientation;

import kotlin.jvm.functions.Function1;

/**
 * Switches the direction page to the vertical layout. arrangement 0 stands for vertical here.
 */
public final class VerticalArrangeClickListener implements View.OnClickListener {
    public final DirectionFragment fragment;

    @Override
    public final void onClick(View view) {
        DirectionFragment directionFragment = this.fragment;
        // Nothing happens when the layout is already vertical, so the icons and callback react
        // only to a real change.
        if (directionFragment.arrangement != 0) {
            ((ImageView) directionFragment._$_findCachedViewById(ViewIds.vertical_img))
                    .setImageResource(R.mipmap.arrangement_vertical_selected);
            ((ImageView) directionFragment._$_findCachedViewById(ViewIds.horizontal_img))
                    .setImageResource(R.mipmap.arrangement_horizontal);
            directionFragment.arrangement = 0;
            Function1 funcArrange = directionFragment.funcArrange;
            if (funcArrange != null) {
                Orientation orientation = Orientation.Vertical;
                // The callback gets 1 from this button and 0 from the horizontal one. It is
                // optional and skipped when unset.
                funcArrange.invoke(1);
            }
        }
    }

    public VerticalArrangeClickListener(DirectionFragment directionFragment) {
        this.fragment = directionFragment;
    }
}
