package com.dradanor.orunningplus.function.contact

import androidx.appcompat.app.AppCompatActivity

/** The watch contacts screen that the app, watch and advanced settings open; its content comes with its own area (issue 23). */
class ContactActivity : AppCompatActivity()
