package app.settings.list

/** What the Settings list's presenter offers its view: the rows (SettingItemsProvider). */
interface SettingsPresenterContract : SettingItemsProvider
