package com.dradanor.orunningplus.function.about

import androidx.appcompat.app.AppCompatActivity

/** The about screen that the app, general and advanced settings open; its content comes with its own area (issue 24). */
class AboutActivity : AppCompatActivity()
