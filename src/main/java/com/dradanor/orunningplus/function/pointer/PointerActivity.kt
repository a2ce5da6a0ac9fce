package com.dradanor.orunningplus.function.pointer

import androidx.appcompat.app.AppCompatActivity

/** The watch-hands screen that the watch settings open; its content comes with its own area (issue 20). */
class PointerActivity : AppCompatActivity()
