package app.protocol.model

import java.util.Date

/** Weather forecast sent to the watch (03/37): the [date] it was made, the [city] and one [Item] a day, today first. */
class FutureWeather {
    var date: Date = Date()
    var city: String? = null
    var items: List<Item?> = ArrayList()

    inner class Item {
        var maxTemp = 0
        var minTemp = 0
        var currTemp = 0
        var weatherCode = 0
    }
}
