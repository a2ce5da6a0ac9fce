// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight.interfaces;

/** The callbacks a guide reports to. */
public interface HighLightInterface {
    /** The anchor has been laid out, so target positions can be measured. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    interface OnClickCallback {
        void onClick();
    }
}
