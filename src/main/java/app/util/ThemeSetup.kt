/*
 * Rebuilds the stored colour themes from the app config. applyTheme reads themeName and clears the
 * DataColorBean records. It then saves the four built-in themes, white, black, gray and babyblue,
 * and saves at most one custom theme, from the branch that matches themeName. Next to that it
 * writes a THEME number through PrefsHelper: 0, 1 and 2 for white, black and gray, 4 for each
 * custom theme, and 2 for any other name. After a call the store holds four or five themes, and no
 * custom theme from an earlier configuration survives.
 */
package app.util

import com.dradanor.orunningplus.bean.DataColorBean
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save
import io.realm.RealmList

object ThemeSetup {
    /**
     * deleteAll runs before any save, so calling this twice still leaves one copy of each built-in
     * theme rather than duplicates.
     */
    fun applyTheme() {
        // When the property is absent the name falls back to gray, which the when below maps to
        // THEME 2 with no custom theme saved.
        val themeName = AppCustomConfig.instance.properties.getProperty("themeName", "gray")

        // The built-in themes are always stored, in place of those of the last start
        DataColorBean().deleteAll()
        // The also block runs the setters on the new bean and returns it, so save writes the
        // configured record. setThemeImages takes an image address, the theme name twice and a hex
        // colour. setThemeColors takes a RealmList of colours plus three more.
        val white = DataColorBean().also { theme ->
            theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/white.webp", "white", "white", "#ffffff")
            theme.setNavTextColor("#000000")
            theme.setNavImageColor("")
            theme.setChangeImageColor("")
            theme.setLightWhiteBackColor("#f5f5f5")
            theme.setThemeColors(
                RealmList("#ffffff"),
                "#7f7f7f", "#000000", "#ffffff"
            )
            // setMainAndTabbarColors takes four colours. Every built-in except babyblue passes
            // #00c996 as the first.
            theme.setMainAndTabbarColors(
                "#00c996", "#ffffff", "#00c996", "#7f7f7f"
            )
        }.save()

        val black = DataColorBean().also { theme ->
            theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "black", "black", "#000000")
            theme.setNavTextColor("#ffffff")
            theme.setNavImageColor("#d5d5d5")
            theme.setChangeImageColor("ffffff")
            theme.setLightWhiteBackColor("#292a2f")
            theme.setThemeColors(
                RealmList("#000000"),
                "#aaaaaa", "#ffffff", "#000000"
            )
            theme.setMainAndTabbarColors(
                "#00c996", "#000000", "#ffffff", "#ffffff"
            )
        }.save()

        // gray passes two colours to RealmList. The other built-in themes pass one.
        val gray = DataColorBean().also { theme ->
            theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/gray.webp", "gray", "gray", "#7b8ea0")
            theme.setNavTextColor("#ffffff")
            theme.setNavImageColor("#ffffff")
            theme.setChangeImageColor("#ffffff")
            theme.setLightWhiteBackColor("#96a2b0")
            theme.setThemeColors(
                RealmList("#607286", "#92a0b0"),
                "#ffffff", "#ffffff", "#5d6268"
            )
            theme.setMainAndTabbarColors(
                "#00c996", "#7b8ea0", "#ffffff", "#ffffff"
            )
        }.save()

        // babyblue is saved like the others, but no branch selects it. A themeName of babyblue
        // reaches else and stores 2, and no branch stores 3.
        val babyblue = DataColorBean().also { theme ->
            theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/babyblue.png", "babyblue", "babyblue", "#19c0f7")
            theme.setNavTextColor("#ffffff")
            theme.setNavImageColor("#ffffff")
            theme.setChangeImageColor("#ffffff")
            theme.setLightWhiteBackColor("#cef7f4")
            theme.setThemeColors(
                RealmList("#cef7f4"),
                "#7f7f7f", "#000000", "#ffffff"
            )
            theme.setMainAndTabbarColors(
                "#19c0f7", "#19c0f7",
                "#ffffff", "#ffffff"
            )
        }.save()

        // Custom themes are only stored when they are the configured one
        when (themeName) {
            "white" -> PrefsHelper.putValue("THEME", 0)
            "black" ->  PrefsHelper.putValue("THEME", 1)
            "gray" ->  PrefsHelper.putValue("THEME", 2)
            "lipsySmart" -> {
                // Matching is exact and case-sensitive. lipsySmart selects this branch, while
                // LipsySmart would fall to else and store 2.
                PrefsHelper.putValue("THEME", 4)
                // This reuses the black theme's image. The saved name LipsySmart differs in case
                // from the key that selected it.
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "LipsySmart", "LipsySmart", "#eed3cc")
                    theme.setNavTextColor("#000000")
                    theme.setNavImageColor("#000000")
                    theme.setChangeImageColor("#eed3cc")
                    theme.setLightWhiteBackColor("#eed3cc")
                    theme.setThemeColors(
                        RealmList("#eed3cc"),
                        "#7f7f7f", "#000000", "#f0dcd5"
                    )
                    theme.setMainAndTabbarColors(
                        "#00c996", "#eed3cc", "#00c996", "#7f7f7f"
                    )
                }.save()
            }
            "MissguidedSmart" -> {
                // Every custom branch stores the same value 4, so THEME alone does not tell which
                // custom theme is active. Only the single saved custom record does.
                PrefsHelper.putValue("THEME", 4)
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "missguidedSmart", "missguidedSmart", "#f4d4d7")
                    theme.setNavTextColor("#000000")
                    theme.setNavImageColor("#000000")
                    theme.setChangeImageColor("#f4d4d7")
                    theme.setLightWhiteBackColor("#f4d4d7")
                    theme.setThemeColors(
                        RealmList("#f4d4d7"),
                        "#000000", "#000000", "#f6dcdf"
                    )
                    theme.setMainAndTabbarColors(
                        "#000000", "#eed3cc",
                        "#000000", "#7f7f7f"
                    )
                }.save()
            }
            "tikkersBlue" -> {
                // tikkersBlue reuses the gray image, while the other custom themes reuse the black
                // one.
                PrefsHelper.putValue("THEME", 4)
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/gray.webp", "tikkersBlue", "tikkersBlue", "#f4d000")
                    theme.setNavTextColor("#ffffff")
                    theme.setNavImageColor("#ffffff")
                    theme.setChangeImageColor("#ffffff")
                    theme.setLightWhiteBackColor("#008ebe")
                    theme.setThemeColors(
                        RealmList("#008ebe"),
                        "#ffffff", "#ffffff", "#008ebe"
                    )
                    theme.setMainAndTabbarColors(
                        "#00c996", "#f4d000",
                        "#ffffff", "#ffffff"
                    )
                }.save()
            }
            "BenShermanSmart" -> {
                // As in the other custom branches, the theme name appears twice in setThemeImages,
                // and the record is saved after the built-ins, so it is the fifth theme in the
                // store.
                PrefsHelper.putValue("THEME", 4)
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "BenShermanSmart", "BenShermanSmart", "#14284d")
                    theme.setNavTextColor("#ffffff")
                    theme.setNavImageColor("#ffffff")
                    theme.setChangeImageColor("ffffff")
                    theme.setLightWhiteBackColor("#14284d")
                    theme.setThemeColors(
                        RealmList("#14284d"),
                        "#ffffff", "#ffffff", "#1a2e51"
                    )
                    theme.setMainAndTabbarColors(
                        "#ffffff", "#14284d", "#ffffff", "#ffffff"
                    )
                }.save()
            }
            "Avonsmart" -> {
                // Like gray, this theme passes two colours to RealmList.
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "Avonsmart", "Avonsmart", "#ffffff")
                    theme.setNavTextColor("#000000")
                    theme.setNavImageColor("#000000")
                    theme.setChangeImageColor("#000000")
                    theme.setLightWhiteBackColor("#c61e8e")
                    theme.setThemeColors(
                        RealmList("#a080b2", "#e196bd"),
                        "#ffffff", "#ffffff", "#ffffff"
                    )
                    theme.setMainAndTabbarColors(
                        "#ffffff", "#74318e",
                        "#c61e8e", "#000000"
                    )
                }.save()
                // Avonsmart is the only branch that stores THEME after saving its record. The
                // other custom branches store it first.
                PrefsHelper.putValue("THEME", 4)
            }
            "BenchSmart" -> {
                // Same pattern as the other custom branches: THEME 4, then one saved record named
                // after the branch.
                PrefsHelper.putValue("THEME", 4)
                val customTheme = DataColorBean().also { theme ->
                    theme.setThemeImages("https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/black.png", "BenchSmart", "BenchSmart", "#000000")
                    theme.setNavTextColor("#ff6609")
                    theme.setNavImageColor("#e25f10")
                    theme.setChangeImageColor("#e25f10")
                    theme.setLightWhiteBackColor("#000000")
                    theme.setThemeColors(
                        RealmList("#000000"),
                        "#e25f10", "#e25f10", "#1a1a1a"
                    )
                    theme.setMainAndTabbarColors(
                        "#00c996", "#000000",
                        "#ff6609", "#ff6609"
                    )
                }.save()
            }
            else ->{
                // Any name with no branch, including a custom name in the wrong case, stores 2,
                // the same value as gray, and adds no custom theme.
                PrefsHelper.putValue("THEME", 2)
            }
        }
    }
}
