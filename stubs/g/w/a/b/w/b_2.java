// Stand-in for the Realtek (realsil) DFU SDK's connect parameters (vendor SDK, obfuscated g.w.a.b.w.b_2).
package g.w.a.b.w;

/** Which watch to connect and how often to retry. */
public class b_2 {
    /** Watch address. */
    public String a_4;
    /** Whether to reconnect by itself. */
    public boolean b;
    /** Connect attempts. */
    public int c;
}
