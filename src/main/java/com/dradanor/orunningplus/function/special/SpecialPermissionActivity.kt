package com.dradanor.orunningplus.function.special

import androidx.appcompat.app.AppCompatActivity

/** The special permission screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class SpecialPermissionActivity : AppCompatActivity()
