package com.dradanor.orunningplus.function.googleFit

import androidx.appcompat.app.AppCompatActivity

/** The Google Fit screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class GoogleFitActivity : AppCompatActivity()
