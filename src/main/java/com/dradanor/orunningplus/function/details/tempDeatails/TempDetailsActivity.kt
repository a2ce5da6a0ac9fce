package com.dradanor.orunningplus.function.details.tempDeatails

import androidx.appcompat.app.AppCompatActivity

/** The body-temperature day screen that the Today cards open; its content is not in the tree (issue 12 fills it). */
class TempDetailsActivity : AppCompatActivity()
