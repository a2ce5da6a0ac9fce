package com.dradanor.orunningplus.bean

/**
 * The phone's identity that every signed server request sends (filled at the permission step and
 * by the installation id listeners; kept on OSportApplciation.commonServerParameter).
 */
class CommonServerParameter {
    var androidId: String = ""
    var phoneModel: String = ""
    var phoneOsVersion: String = ""
    var btAddress2: String = ""
    var btDevice: String = ""
    var fiId: String = ""
    var lang: String = ""
    var clientType: String = ""

    /** The values under the query names the signed requests use (a fresh map on each read). */
    val valueMap: MutableMap<String, String>
        get() = linkedMapOf(
            "UUID" to androidId, "phoneModel" to phoneModel, "phoneOSVersion" to phoneOsVersion,
            "btaddress" to btAddress2, "btdevice" to btDevice, "FIID" to fiId, "lang" to lang,
            "clientType" to clientType
        )

    override fun toString(): String = "CommonServerParameter$valueMap"
}
