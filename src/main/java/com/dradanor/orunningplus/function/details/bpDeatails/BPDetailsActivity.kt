package com.dradanor.orunningplus.function.details.bpDeatails

import androidx.appcompat.app.AppCompatActivity

/** The blood-pressure day screen that the Today cards open; its content is not in the tree (issue 12 fills it). */
class BPDetailsActivity : AppCompatActivity()
