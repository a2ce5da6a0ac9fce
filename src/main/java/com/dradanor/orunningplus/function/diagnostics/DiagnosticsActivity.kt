package com.dradanor.orunningplus.function.diagnostics

import androidx.appcompat.app.AppCompatActivity

/** The diagnostics screen that the Today tab opens; its content is not in the tree (issue 17 fills it). */
class DiagnosticsActivity : AppCompatActivity()
