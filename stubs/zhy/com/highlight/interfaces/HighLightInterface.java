// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

/** The callbacks a guide reports to. */
public interface HighLightInterface {
    /** The anchor has been laid out, so target positions can be measured. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }

    interface OnClickCallback {
        void onClick();
    }
}
