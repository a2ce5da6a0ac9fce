package com.dradanor.orunningplus.function.goal

import androidx.appcompat.app.AppCompatActivity

/** The daily goal screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class GoalActivity : AppCompatActivity()
