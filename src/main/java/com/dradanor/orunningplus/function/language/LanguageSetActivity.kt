package com.dradanor.orunningplus.function.language

import androidx.appcompat.app.AppCompatActivity

/** The language screen that the app and advanced settings open; its content comes with its own area (issue 18). */
class LanguageSetActivity : AppCompatActivity()
