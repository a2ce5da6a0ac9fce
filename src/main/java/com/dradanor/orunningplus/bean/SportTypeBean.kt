package com.dradanor.orunningplus.bean

/** One entry of the Sport tab's sport list: the sport model (100 = the running plan) and whether it is picked. */
class SportTypeBean(var type: Int, var isSelect: Boolean = false)
