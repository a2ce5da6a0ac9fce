package com.dradanor.orunningplus.function.ixdaVio

import androidx.appcompat.app.AppCompatActivity

/** The sport-push screen that the watch settings open; its content comes with its own area (issue 14). */
class IxdaVioActivity : AppCompatActivity()
