// Stand-in for the Realtek (realsil) DFU SDK's OTA work-mode / bank info (vendor SDK, obfuscated g.w.a.b.n.e_2).
package g.w.a.b.n;

/** One OTA work mode (bank) the watch offers. */
public class e_2 {
    /** Mode number. */
    public int a;

    public e_2(int mode) {
        this.a = mode;
    }
}
