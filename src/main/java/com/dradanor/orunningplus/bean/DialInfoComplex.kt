package com.dradanor.orunningplus.bean

/** The GUI custom-dial server's list (`hetangsmart_dialcustomgui_url`): `errorCode` 0 and the dials' bins. */
data class DialInfoComplex(
    var errorCode: Int = 0,
    var data: List<DialBean> = emptyList(),
) {
    data class DialBean(var name: String = "", var binUrl: String = "", var binSize: Long = 0)
}
