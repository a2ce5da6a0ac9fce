package com.dradanor.orunningplus.function.agps

import androidx.appcompat.app.AppCompatActivity

/** The AGPS screen that the app, watch, general and advanced settings open; its content comes with its own area (issue 24). */
class AGPSActivity : AppCompatActivity()
