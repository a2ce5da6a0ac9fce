package com.dradanor.orunningplus.bean

/** One entry of a sport-mode picker: the sport model (0 = all) and the name shown for it. */
class SportModelItem(var modelType: Int, var modelTypeStr: String)
