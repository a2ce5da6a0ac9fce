package com.dradanor.orunningplus.function.zennoVia

import androidx.appcompat.app.AppCompatActivity

/** The women's-health settings screen that the Settings tab, health and advanced settings open; its content comes with its own area (issue 16). */
class PhysiologyGoalsSettingActivity : AppCompatActivity()
