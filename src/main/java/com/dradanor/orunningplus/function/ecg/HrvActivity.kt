package com.dradanor.orunningplus.function.ecg

import androidx.appcompat.app.AppCompatActivity

/** The HRV screen that the Today ECG row opens; its content is not in the tree (issue 12 fills it). */
class HrvActivity : AppCompatActivity()
