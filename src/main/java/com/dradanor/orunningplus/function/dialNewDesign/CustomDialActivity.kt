package com.dradanor.orunningplus.function.dialNewDesign

import androidx.appcompat.app.AppCompatActivity

/**
 * The custom dial editor (extra "dial_design_dial_id": the dial to edit, none for a new one).
 * Empty here: the dial editors' issue fills it.
 */
class CustomDialActivity : AppCompatActivity()
