package com.dradanor.orunningplus.function.advanced

import androidx.appcompat.app.AppCompatActivity

/** The reminder screen (extra RemindType) that the app, watch, health and remind settings open; its content comes with its own area (issue 19). */
class ReminderSetActivity : AppCompatActivity()
