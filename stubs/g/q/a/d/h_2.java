// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's connect-manager constants (g.q.a.d.h_2).
package g.q.a.d;

public final class h_2 {
    /** Log tag of the BR/EDR connect manager. */
    public static final String a_4 = "BrEdrConnectManager";

    private h_2() {
    }
}
