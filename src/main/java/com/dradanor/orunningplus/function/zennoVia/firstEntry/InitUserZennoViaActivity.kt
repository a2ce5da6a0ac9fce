package com.dradanor.orunningplus.function.zennoVia.firstEntry

import androidx.appcompat.app.AppCompatActivity

/** The women's-health first entry that the advanced settings open; its content comes with its own area (issue 16). */
class InitUserZennoViaActivity : AppCompatActivity()
