package com.dradanor.orunningplus.bean

/** The weather-key server's answer: `status` "success" with the key, its expiry and the server time (s). */
data class WeatherKeyBean(
    var status: String? = null,
    var data: Data? = null,
) {
    data class Data(
        var owmKey: String? = null,
        var expiry: String? = null,
        var time: String? = null,
    )
}
