package com.dradanor.orunningplus.bean

import java.util.Date

/** One month of the History tab's month strip: a day of that month and whether it is the one shown. */
class SportMonthBean(var date: Date, var isSelect: Boolean = false)
