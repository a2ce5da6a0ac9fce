package app.constants

class WeatherCodeMapper {

    companion object {

        // 晴天
        val clearCodes = intArrayOf(800)

        // 多云
        val cloudCodes = intArrayOf(
            801,
            802,
            803,
            804,
            701,
            711,
            721,
            731, 741, 751, 761, 771, 781, 762
        )

        // 雨天
        val rainCodes = intArrayOf(
            500,
            501,
            502,
            503,
            504,
            511,
            520,
            521,
            522,
            531,
            300,
            301,
            302,
            310,
            311,
            312,
            313,
            314,
            321,
            200, 201, 202, 210, 211, 212, 221, 230, 231, 232
        )

        // 雪天
        val snowCodes = intArrayOf(
            600,
            601,
            602,
            611,
            612,
            615,
            616,
            620,
            621,
            622
        )

        /**
         * "Partly Cloudy" counts as sunny, yet "Cloudy" in the dust list is its substring. Exact
         * and contains matching give different results.
         */
        val sunnyDescriptions = listOf<String>(
            "Sunny Intervals",
            "No Rain",
            "Clearing",
            "Sunny Periods",
            "Partly Cloudy",
            "Partly Bright","Mild","Bright","Sunny","Fair","Fine","Clear","Dry","Hot","Warm","Cool"
        )

        /**
         * This group also includes fog, overcast, cloud and wind terms, not just dust.
         */
        val dustDescriptions = listOf<String>(
            "Sandstorm",
            "Duststorm",
            "Sand",
            "Dust",
            "Fog",
            "Mist","Smoke","Haze","Overcast",
            "Cloudy",
            "Mostly Cloudy",
            "Windy",
            "Squall",
            "Stormy",
            "Gale"
        )

        /**
         * Includes "Humid" and "Volcanic Ash" along with the precipitation terms.
         */
        val rainDescriptions = listOf<String>(
            "Thunderstorms",
            "Thundershowers",
            "Storm",
            "Lightning",
            "Showers",
            "Heavy Showers",
            "Rainshower", "Occasional Showers","Scattered Showers","Isolated Showers","Light Showers","Freezing Rain","Rain","Drizzle","Light Rain","Wet","Humid","Volcanic Ash"

        )
         /**
          * "Snow" appears twice, which does not change membership checks. "Cold" and "Chilly" map
          * here too.
          */
         val snowDescriptions =  listOf<String>(
            "Hail",
            "Blowing",
            "Snow",
            "Blizzard",
            "Snowdrift",
            "Snowstorm",
             "Snow Showers","Flurries","Snow","Heavy Snow","Snowfall", "Light Snow","Sleet","Freezing","Frost","Cold","Chilly"
        )
    }
}
