package app.constants

class LocaleConfig {

    companion object {
        /**
         * Each entry is display name, language code, country code, in that order.
         */
        val english = arrayOf("English", "en", "US")
        val polish = arrayOf("Polski", "pl", "PL")
        val danish = arrayOf("Dansk", "da", "DK")
        val german = arrayOf("Deutsch", "de", "DE")
        val russian = arrayOf("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru", "RU")
        val french = arrayOf("Français", "fr", "FR")
        val finnish = arrayOf("Suomi", "fi", "FI")
        val dutch = arrayOf("Nederlands", "nl", "NL")
        val czech = arrayOf("\u010de\u0161tina", "cs", "CZ")
        val romanian = arrayOf("Rom\u00e2n\u0103", "ro", "RO")
        val portuguese = arrayOf("Português", "pt", "PT")
        val swedish = arrayOf("Svenska", "sv", "SE")
        val serbian = arrayOf("\u0421\u0440\u043f\u0441\u043a\u0438", "sr", "RS")
        val slovak = arrayOf("Slov\u00e1k", "sk", "SK")
        val turkish = arrayOf("T\u00fcrk", "tr", "TR")
        val ukrainian = arrayOf("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439", "uk", "UA")
        val spanish = arrayOf("Español", "es", "ES")
        /**
         * Shares language "pt" with portuguese. Only the country code tells them apart.
         */
        val brazilianPortuguese = arrayOf("Português brasileiro", "pt", "BR")
        /**
         * "iw" is the older Hebrew code that java.util.Locale has long used.
         */
        val hebrew = arrayOf("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "iw", "IL")
        val greek = arrayOf("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", "GR")
        val norwegian = arrayOf("Norsk", "nb", "NO")
        val hungarian = arrayOf("Magyar", "hu", "HU")
        val italian = arrayOf("Italiano", "it", "IT")
        val kazakh = arrayOf("\u049b\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456", "kk", "KZ")
        val chinese = arrayOf("\u7b80\u4f53\u4e2d\u6587", "zh", "CN")

        /**
         * The declaration order above does not set this order. Here brazilianPortuguese precedes
         * portuguese, and the trailing comma is allowed.
         */
        public val localeList = listOf<Array<String>>(
            english,
            polish,
            danish,
            german,
            russian,
            french,
            finnish,
            dutch,
            czech,
            romanian,
            brazilianPortuguese,
            portuguese,
            swedish,
            serbian,
            slovak,
            turkish,
            ukrainian,
            spanish,
            hebrew,
            greek,
            norwegian,
            hungarian,
            italian,
            kazakh,
            chinese,

            )

        /**
         * Holds the same array instances as localeList. Changing an element inside one array
         * changes it in both lists.
         */
        public val popularLocales = listOf<Array<String>>(
            english,
            danish,
            finnish,
            swedish,
            norwegian
        )
    }
}
