// Stand-in for the Realtek (realsil) SDK's configure builder (vendor SDK, obfuscated `g.w.a.a.a(..)`).
package g.w.a.a

/** SDK settings: debug, log printing and the log tag. */
class SdkConfig {
    @JvmField var a_4: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: String = ""
}

/** A fresh configuration. */
fun a(base: Any?): SdkConfig = SdkConfig()
