package com.dradanor.orunningplus.function.zennoVia

import androidx.appcompat.app.AppCompatActivity

/** The cycle calendar that the Today women's-health card opens; its content is not in the tree (issue 16 fills it). */
class CalenderPhysiologyActivity : AppCompatActivity()
