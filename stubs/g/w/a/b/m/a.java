// Stand-in for the Realtek (realsil) DFU SDK's OTA session (vendor SDK, obfuscated g.w.a.b.m.a).
package g.w.a.b.m;

import com.realsil.sdk.dfu.model.OtaModeInfo;
import java.util.List;

/** State of the link to a watch in OTA: the work modes it offers. */
public class a {
    public List<OtaModeInfo> i;
}
