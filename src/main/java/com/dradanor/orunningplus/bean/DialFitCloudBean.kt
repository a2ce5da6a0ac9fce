package com.dradanor.orunningplus.bean

/** The FITCLOUD dial server's list of watch faces: `errorCode` 0 and each face's bin. */
data class DialFitCloudBean(
    var errorCode: Int = 0,
    var data: List<DataBean> = emptyList(),
) {
    data class DataBean(var name: String = "", var imgUrl: String = "", var binUrl: String = "", var binSize: Int = 0)
}
