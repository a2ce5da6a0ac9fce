package com.dradanor.orunningplus.bean

/** The sport-push server's list of sport-mode packages: `errorCode` 0 and each mode's icon and bin. */
data class SportBinItem(
    var errorCode: Int = 0,
    var data: List<DataBean> = emptyList(),
) {
    data class DataBean(var sportUiType: Int = 0, var iconUrl: String = "", var binUrl: String = "")
}
