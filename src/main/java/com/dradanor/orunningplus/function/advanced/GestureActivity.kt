package com.dradanor.orunningplus.function.advanced

import androidx.appcompat.app.AppCompatActivity

/** The gesture screen that the watch and advanced settings open; its content comes with its own area (issue 19). */
class GestureActivity : AppCompatActivity()
