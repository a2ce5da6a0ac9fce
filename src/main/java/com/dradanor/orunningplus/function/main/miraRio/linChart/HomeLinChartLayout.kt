package com.dradanor.orunningplus.function.main.miraRio.linChart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The sleep chart panel of the MiraRio home page (lc_specific_sleep), shown or collapsed by
 * ToggleSleepChartListener.
 */
class HomeLinChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
