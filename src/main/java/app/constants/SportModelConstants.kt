package app.constants

class SportModelConstants {

    companion object {

        /**
         * Values are not ascending, so index 2 holds 5 and index 3 holds 3.
         */
        val  typeIds = intArrayOf(1,2,5,3)

        /** EventBus message type: the statistics screen's sport mode was changed (message: the model, 0 = all). */
        const val SPORT_MODE_CHANGED = "SPORT_MODE_CHANGED"

        /** The models whose records show a pace (walking, running, indoor running, hiking, cross-country); others show a speed. */
        val modelList = listOf(1, 2, 3, 4, 5)

    }
}
