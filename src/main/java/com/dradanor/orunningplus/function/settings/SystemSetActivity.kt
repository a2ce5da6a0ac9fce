package com.dradanor.orunningplus.function.settings

import androidx.appcompat.app.AppCompatActivity

/** The advanced settings screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class SystemSetActivity : AppCompatActivity()
