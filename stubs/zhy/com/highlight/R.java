// Stand-in for the HighLight guide library (zhy.com.highlight), not served by Maven Central.
package zhy.com.highlight;

/** The library's view id, declared among the app's ids. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int high_light_view = com.dradanor.reflexactive.R.id.high_light_view;

        private id() {
        }
    }
}
