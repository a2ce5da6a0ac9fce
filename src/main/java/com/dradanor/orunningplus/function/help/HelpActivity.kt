package com.dradanor.orunningplus.function.help

import androidx.appcompat.app.AppCompatActivity

/** The help screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class HelpActivity : AppCompatActivity()
