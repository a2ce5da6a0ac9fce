// Stand-in for the Realtek (realsil) DFU SDK's OTA device info (vendor SDK, obfuscated g.w.a.b.n.d_2).
package g.w.a.b.n;

/** What the connected watch reports about its OTA support. */
public class d_2 {
    /** OTA protocol type. */
    public int a_4;
}
