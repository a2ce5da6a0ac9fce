package com.dradanor.orunningplus.function.settings

import androidx.appcompat.app.AppCompatActivity

/** The time-format screen that the app and advanced settings open; its content comes with its own area (issue 18). */
class TimeFormatActivity : AppCompatActivity()
