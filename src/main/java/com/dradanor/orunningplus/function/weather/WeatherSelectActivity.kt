package com.dradanor.orunningplus.function.weather

import androidx.appcompat.app.AppCompatActivity

/** The weather screen that the Settings list opens (SettingsPresenter); its content is not in the tree. */
class WeatherSelectActivity : AppCompatActivity()
