package com.dradanor.orunningplus.function.breast

import androidx.appcompat.app.AppCompatActivity

/** The breast-check screen that the health settings open; its content comes with its own area (issue 14). */
class BreastDetectionActivity : AppCompatActivity()
