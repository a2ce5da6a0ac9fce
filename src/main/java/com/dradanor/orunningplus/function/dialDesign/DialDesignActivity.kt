package com.dradanor.orunningplus.function.dialDesign

import androidx.appcompat.app.AppCompatActivity

/** The square dial designer: filled by its own job of the dial editors' issue. */
class DialDesignActivity : AppCompatActivity()
