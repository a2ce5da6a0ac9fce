// Stand-in for androidx.viewbinding (PermissionX's dialog binding needs it), not served by Maven Central.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of the layout it was inflated from. */
public interface ViewBinding {
    View getRoot();
}
