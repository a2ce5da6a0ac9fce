package com.dradanor.orunningplus.bean

/** One choice of a picker row (a share background or text colour, by resource id [resId]) and whether it is picked. */
class ItemSelectBean(@JvmField val resId: Int, var selected: Boolean = false)
