// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's connect settings (g.q.a.a.a); the SDK is not served.
package g.q.a.a;

/** Settings handed to a BR/EDR connect manager; the stand-in has none to set. */
public class a {
    /** The default settings. */
    public static a a() {
        return new a();
    }
}
