package com.dradanor.orunningplus.function.display

import androidx.appcompat.app.AppCompatActivity

/** The display screen that the app and advanced settings open; its content comes with its own area (issue 18). */
class DisplaySetActivity : AppCompatActivity()
