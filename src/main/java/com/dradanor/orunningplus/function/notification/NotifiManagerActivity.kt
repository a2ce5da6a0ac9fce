package com.dradanor.orunningplus.function.notification

import androidx.appcompat.app.AppCompatActivity

/** The notification screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class NotifiManagerActivity : AppCompatActivity()
