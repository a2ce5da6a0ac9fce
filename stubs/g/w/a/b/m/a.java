// Stand-in for the Realtek (realsil) DFU SDK's OTA session (vendor SDK, obfuscated g.w.a.b.m.a).
package g.w.a.b.m;

import g.w.a.b.n.e_2;
import java.util.List;

/** State of the link to a watch in OTA: the work modes it offers. */
public class a {
    public List<e_2> i;
}
