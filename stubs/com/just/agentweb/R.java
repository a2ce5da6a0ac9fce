// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central.
package com.just.agentweb;

/** The library resources the app reads through AgentWeb's R: its white colour. */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int white = android.R.color.white;

        private color() {
        }
    }
}
