package com.dradanor.orunningplus.function.unit

import androidx.appcompat.app.AppCompatActivity

/** The unit screen that the app and advanced settings open; its content comes with its own area (issue 18). */
class UnitSetActivity : AppCompatActivity()
