package com.dradanor.orunningplus.bean

/** The custom-dial server's style list (`hetangsmart_dialcustom_url`): `errorCode` 0 and the styles' bins. */
data class FitCloudDialCustomInfo(
    var errorCode: Int = 0,
    var data: List<DialBean> = emptyList(),
) {
    data class DialBean(var styleName: String = "", var binUrl: String = "", var binSize: Int = 0)
}
